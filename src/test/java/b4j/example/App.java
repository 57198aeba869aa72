package b4j.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.stage.Stage;

/** Starts the program as main joins it (with the helper stand-in) for the job tests, and drives it on the JavaFX thread. */
public class App {
    public static b4xmainpage page;

    public interface Step {
        void run() throws Exception;
    }

    /** Starts the program with its preferences in a new temporary folder (or in the given home), up to the scan page. */
    public static b4xmainpage start(String home) throws Exception {
        open(home);
        fx(() -> page._welcome_pressevent(page._cliprect.getLeft() + 1, page._cliprect.getTop() + 1));
        return page;
    }

    /** Starts the program as main joins it and waits for the helper: the welcome page is shown. */
    public static b4xmainpage open(String home) throws Exception {
        System.setProperty("user.home", home != null ? home : Files.createTempDirectory("pl-home").toString());
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
        }
        Platform.setImplicitExit(false);
        fx(() -> main.start(new Stage()));
        page = (b4xmainpage) b4xpages.mainPage;
        until("the helper to be connected", () -> page._bletcp._socket.State == page._bletcp._socket_state_connected);
        return page;
    }

    /** Scans, selects the first n loggers found, connects, and waits for the overview. */
    public static void connect(int n) throws Exception {
        fx(() -> page._scan_multipurpose_button_click());
        until("loggers found", () -> page._scanneddevices.getSize() >= n);
        fx(() -> page._scan_multipurpose_button_click());
        until("the scan to stop", () -> page._bletcp._getstate() == page._bletcp._state_default);
        fx(() -> {
            for (int i = 0; i < n; i++) page._scan_device_clv_itemclick(i, "");
            page._scan_multipurpose_button_click();
        });
        until("the overview", () -> page._currentpage == page._overview_page);
    }

    /** Stops the helper as closing does, and closes the window. */
    public static void stop() throws Exception {
        if (page == null) return;
        fx(() -> page._cleanupdeviceslist());
        until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant);
        fx(() -> main.mainWindow.stage.close());
        page = null;
    }

    public static void fx(Step s) throws Exception {
        fx(() -> {
            s.run();
            return null;
        });
    }

    public static <T> T fx(Callable<T> c) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        return f.get(20, TimeUnit.SECONDS);
    }

    public static void until(String what, Callable<Boolean> c) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !fx(c); Thread.sleep(50))
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
    }
}
