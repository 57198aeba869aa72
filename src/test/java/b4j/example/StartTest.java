package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.PixelReader;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

/** The program starts as main joins it: the welcome page draws, and a click on its button shows the scan page. */
public class StartTest {
    static <T> T fx(Callable<T> c) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable e) {
                f.completeExceptionally(e);
            }
        });
        return f.get(20, TimeUnit.SECONDS);
    }

    static Node view(String field) throws Exception {
        Field f = b4xpages.mainPage.getClass().getField(field);
        return (Node) ((anywheresoftware.b4a.AbsObjectWrapper<?>) f.get(b4xpages.mainPage)).getObject();
    }

    @Test
    void startShowsWelcomeThenScan() throws Exception {
        // until the merged page is in the build there is nothing to start
        org.junit.jupiter.api.Assumptions.assumeTrue(StartTest.class.getResource("b4xmainpage.class") != null);
        System.setProperty("user.home", Files.createTempDirectory("plc-home").toString());
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
        }
        Platform.setImplicitExit(false);
        fx(() -> {
            main.start(new Stage());
            return null;
        });
        Thread.sleep(500);
        Pane welcome = (Pane) fx(() -> view("_welcome_background_panel"));
        fx(() -> {
            assertSame(main.mainWindow.stage.getScene(), welcome.getScene(), "welcome page shown");
            Canvas c = (Canvas) welcome.getChildren().stream().filter(n -> n instanceof Canvas).findFirst().orElseThrow();
            assertEquals(welcome.getWidth(), c.getWidth(), 1);
            PixelReader px = c.snapshot(null, null).getPixelReader();
            int w = (int) c.getWidth(), h = (int) c.getHeight();
            // the button at the bottom is drawn over the background: the picture is not one colour
            assertNotEquals(px.getArgb(w / 2, h / 3), px.getArgb(w / 2, h - 41), "welcome page drawn");
            // a click inside the button at the bottom of the panel opens the scan page
            Point2D p = welcome.localToScene(w / 2.0, h - 16 - 25);
            Event.fireEvent(welcome, new MouseEvent(MouseEvent.MOUSE_CLICKED, p.getX(), p.getY(), p.getX(), p.getY(),
                    MouseButton.PRIMARY, 1, false, false, false, false, false, false, false, false, false, true, null));
            return null;
        });
        Thread.sleep(300);
        fx(() -> {
            assertNull(welcome.getScene(), "welcome page gone");
            assertSame(main.mainWindow.stage.getScene(), view("_scan_multipurpose_button").getScene(), "scan page shown");
            main.mainWindow.stage.close();
            return null;
        });
    }
}
