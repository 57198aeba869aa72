package b4j.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Starts the program as main joins it (with the helper stand-in) for the tests, and drives it on the JavaFX thread. */
public class App {
    public static b4xmainpage page;

    /** Base of the test classes that work with four loggers connected. */
    public abstract static class Connected {
        @BeforeAll
        static void startAndConnect() throws Exception {
            start(null);
            connect(4);
        }

        @AfterAll
        static void stopAll() throws Exception {
            stop();
        }
    }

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

    public static boolean idle() throws Exception {
        return page._bletcp._getstate() == page._bletcp._state_default;
    }

    /** Selects the given rows of the scan page's list, then clicks its button (Scan, Stop scan, Connect, Cancel, Disconnect). */
    public static void click(int... rows) throws Exception {
        fx(() -> {
            for (int i : rows) page._scan_device_clv_itemclick(i, "");
            page._scan_multipurpose_button_click();
        });
    }

    /** Scans until n loggers are found, and stops the scan. */
    public static void scan(int n) throws Exception {
        until("the helper idle", App::idle);
        click();
        until("loggers found", () -> page._scanneddevices.getSize() >= n);
        click();
        until("the scan to stop", App::idle);
    }

    /** Scans, selects the first n loggers found, connects, and waits until each is read in full. */
    public static void connect(int n) throws Exception {
        scan(n);
        click(java.util.stream.IntStream.range(0, n).toArray());
        until("every logger read", () -> loaded() && page._loggerprofiles.getSize() == n);
    }

    /** The overview with every logger read in full (with several loggers it also shows before the last one is asked). */
    public static boolean loaded() {
        if (page._currentpage != page._overview_page) return false;
        for (int i = 0; i < page._loggerprofiles.getSize(); i++)
            if (profile(i).FirmwareVer.isEmpty() || profile(i).AllSettings.getSize() != page._loggersettings._num_elements) return false;
        return page._notificationtrackers.getSize() == 0;
    }

    /** Runs a step that makes the page read every logger again, and waits until each is (its read ends with the firmware version). */
    public static void reload(Step s) throws Exception {
        fx(() -> {
            for (int i = 0; i < page._loggerprofiles.getSize(); i++) profile(i).FirmwareVer = "";
            s.run();
        });
        until("every logger read again", App::loaded);
    }

    public static b4xmainpage._logger_profile_type profile(int d) {
        return (b4xmainpage._logger_profile_type) page._loggerprofiles.Get(d);
    }

    /** Overview → Actions (unless shown) → the action's page. */
    public static void openAction(int action) throws Exception {
        fx(() -> {
            if (page._currentpage != page._actions_page) page._overview_pages_clv_itemclick(page._overview_actions, "");
            assertEquals(page._actions_page, page._currentpage);
            page._actions_main_clv_itemclick(action, "");
        });
    }

    /** Waits until the action's commands are answered, then goes back to the overview, which reads every logger again. */
    public static void sentAndReloaded() throws Exception {
        until("the commands answered", () -> page._pendingcommands.getSize() == 0 && page._notificationtrackers.getSize() == 0);
        until("the actions list", () -> page._currentpage == page._actions_page);
        reload(() -> page._actions_back_button_click());
    }

    public static void text(B4XViewWrapper field, String s) throws Exception {
        fx(() -> ((TextField) field.getObject()).setText(s));
    }

    /** The message of the dialog shown over the page, or null. */
    public static String dialog() throws Exception {
        return fx(() -> {
            for (Node n : ((Pane) page._rootpanel.getObject()).getChildren())
                if (n instanceof StackPane && n.lookup(".label") instanceof Label l) return l.getText();
            return null;
        });
    }

    /** Waits for a dialog, answers it (XUI.DialogResponse_*) and returns its message. */
    public static String message(int response) throws Exception {
        until("a dialog", () -> b4xdialog.lastShown != null);
        String shown = dialog();
        fx(() -> b4xdialog.lastShown.pressButton(response));
        return shown;
    }

    public static String message() throws Exception {
        return message(B4XViewWrapper.XUI.DialogResponse_Positive);
    }

    /** Stops the helper as closing does, and closes the window. */
    public static void stop() throws Exception {
        b4xdialog.lastShown = null;
        FileChooserWrapper.testAnswer = null;
        if (page == null) return;
        try {
            fx(() -> page._cleanupdeviceslist());
            until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant);
        } finally { // after a failure too, so that the next class finds the port free
            ProcessHandle.current().descendants().filter(h -> h.info().commandLine().orElse("").contains("blemanager"))
                    .forEach(h -> {
                        h.destroyForcibly();
                        h.onExit().join();
                    });
            fx(() -> main.mainWindow.stage.close());
            page = null;
        }
    }

    public static void fx(Step s) throws Exception {
        fx(() -> {
            s.run();
            return null;
        });
    }

    /** Runs c on the JavaFX thread (at once when called there). */
    public static <T> T fx(Callable<T> c) throws Exception {
        if (Platform.isFxApplicationThread()) return c.call();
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
        for (long end = System.currentTimeMillis() + 20000; !fx(c); Thread.sleep(20))
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
    }
}
