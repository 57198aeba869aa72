package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.PixelReader;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/** The program starts as main joins it: the welcome page draws, and a click on its button shows the scan page. */
public class StartTest {
    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    @Test
    void startShowsWelcomeThenScan() throws Exception {
        b4xmainpage page = App.open(null);
        Pane welcome = (Pane) page._welcome_background_panel.getObject();
        App.fx(() -> {
            assertSame(main.mainWindow.stage.getScene(), welcome.getScene(), "welcome page shown");
            assertEquals("PL Console", main.mainWindow.stage.getTitle());
            Canvas c = (Canvas) welcome.getChildren().stream().filter(n -> n instanceof Canvas).findFirst().orElseThrow();
            PixelReader px = c.snapshot(null, null).getPixelReader();
            int x = (int) (page._cliprect.getLeft() + page._cliprect.getWidth() / 2), y = (int) (page._cliprect.getTop() + page._cliprect.getHeight() / 2);
            // the launch button is drawn over the background: the picture is not one colour
            assertNotEquals(px.getArgb(x, (int) page._cliprect.getTop() - 30), px.getArgb(x, y), "welcome page drawn");
            // a click outside the button leaves the welcome page, a click on it opens the scan page
            for (double cy : new double[] {page._cliprect.getTop() - 30, y}) {
                Point2D p = welcome.localToScene(x, cy);
                Event.fireEvent(welcome, new MouseEvent(MouseEvent.MOUSE_CLICKED, p.getX(), p.getY(), p.getX(), p.getY(),
                        MouseButton.PRIMARY, 1, false, false, false, false, false, false, false, false, false, true, null));
                assertEquals(cy == y, page._currentpage == page._scan_page);
            }
            assertSame(main.mainWindow.stage.getScene(), ((javafx.scene.Node) page._scan_multipurpose_button.getObject()).getScene(), "scan page shown");
        });
    }
}
