/*
 * These tests drive one shared main page through the graph feature in a fixed order, and each test
 * relies on the page state the one before it left. The class starts the app once and connects two
 * loggers. It then checks that the graph shows each logger's downloaded readings and that wheel
 * zoom keeps the time under the pointer. Next it saves the graph, is refused a reserved name and
 * declines an overwrite, then disconnects and reopens the saved file from the scan page. Last, it
 * reconnects one logger and runs the zoom animation.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import java.io.File;
import java.nio.file.Files;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.*;

/** Graph from the overview downloads each logger's memory and draws it; a saved graph opens again from the scan page. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class GraphTest {
    /**
     * Static so that every ordered test acts on the same page instance, with its current page,
     * connected profiles and graph data.
     */
    static b4xmainpage page;

    @BeforeAll
    static void open() throws Exception {
        page = App.start(null);
        // Two loggers are connected before any test; the first test's count of 4 series rests on
        // this.
        App.connect(2);
    }

    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    static void graph() throws Exception {
        // The click runs on the FX thread, and the page change is then polled for rather than
        // assumed to be done when the click returns.
        App.fx(() -> page._overview_pages_clv_itemclick(page._overview_graph, ""));
        App.until("the graph page", () -> page._currentpage == page._graph_page);
    }

    /** Answers the dialog shown now (or next), after checking its text. */
    static void answer(String text, int response) throws Exception {
        // The dialog's text is taken and the given response is pressed in one step. The text is
        // then used as the failure message, so a wrong dialog shows what it said.
        String shown = App.message(response);
        assertTrue(shown.contains(text), shown);
    }

    @Test
    @Order(1)
    void graphDrawsEveryLoggersReadings() throws Exception {
        graph();
        App.fx(() -> {
            assertEquals(4, page._graphview._series.size(), "2 loggers x 2 active channels");
            for (graph._series_type s : page._graphview._series) {
                // Each series points back to its logger's profile through ProfileIndex; the start
                // time and interval come from element 0 of that profile's settings list.
                b4xmainpage._logger_profile_type p = (b4xmainpage._logger_profile_type) page._loggerprofiles.Get(s.ProfileIndex);
                loggersettings ls = page._loggersettings;
                double sf = (Double) ls._getlistvalue(p.AllSettings, ls._seconds_1970, 0);
                int in = (int) anywheresoftware.b4a.BA.ObjectToNumber(ls._getlistvalue(p.AllSettings, ls._interval, 0));
                // Two active channels share the logger's readings, so each series holds at least
                // half of NumReadings; for example, 100 readings gives at least 50 per series.
                assertTrue(s.Values.size() >= p.NumReadings / 2, s.SerialNumber);
                for (int k = 0; k < s.Values.size(); k++) {
                    // Sample k is placed at start + k × interval; with a start of 1700000000 and
                    // 60 s, k = 2 gives 1700000120.
                    double t = sf + k * in;
                    assertEquals(t, s.Times.get(k), 1e-6);
                    // the stand-in's temperature channel: 21.5 + 2.5 sin(2 pi t / 3600 + slot), as float32
                    assertEquals((float) (21.5 + 2.5 * Math.sin(2 * Math.PI * t / 3600 + s.Slot)), s.Values.get(k), 1e-4);
                }
            }
        });
    }

    @Test
    @Order(2)
    void wheelZoomsAtThePointer() throws Exception {
        App.fx(() -> {
            graph g = page._graphview;
            Pane plot = (Pane) page._graph_main_panel.getObject();
            // The pointer sits a quarter of the way across the plot, and t0 is the time at that x.
            // For example, with a view of 0 to 4000 and a width of 800, x = 200 gives t0 = 1000.
            double x = plot.getWidth() / 4, t0 = g._viewx0 + x / plot.getWidth() * (g._viewx1 - g._viewx0), span = g._viewx1 - g._viewx0;
            Point2D p = plot.localToScene(x, 50);
            // The move event comes first so the graph records where the pointer is before the
            // wheel event arrives.
            Event.fireEvent(plot, new MouseEvent(MouseEvent.MOUSE_MOVED, p.getX(), p.getY(), p.getX(), p.getY(), MouseButton.NONE, 0,
                    false, false, false, false, false, false, false, false, false, false, null));
            Event.fireEvent(plot, new ScrollEvent(ScrollEvent.SCROLL, p.getX(), p.getY(), p.getX(), p.getY(), false, false, false, false,
                    false, false, 0, 40, 0, 40, ScrollEvent.HorizontalTextScrollUnits.NONE, 0, ScrollEvent.VerticalTextScrollUnits.NONE, 0, 0, null));
            assertTrue(g._viewx1 - g._viewx0 < span * 0.9, "zoomed in");
            // After the zoom, the same x must map to the same t0, within a millionth of the old
            // span.
            assertEquals(t0, g._viewx0 + x / plot.getWidth() * (g._viewx1 - g._viewx0), span * 1e-6, "time under the pointer kept");
        });
    }

    @Test
    @Order(3)
    void savedGraphOpensFromTheScanPage() throws Exception {
        File dir = new File(App.fx(() -> page._getstoragedir(true)));
        String data = App.fx(() -> page._graphview.GetData());
        // The next file chooser returns this path; config.json is refused as a reserved name, so
        // nothing is written.
        FileChooserWrapper.testAnswer = new File(dir, "config.json").getPath();
        App.fx(() -> page._graph_save_button_click());
        answer("Reserved filename. File not written.", B4XViewWrapper.XUI.DialogResponse_Positive);
        File f = new File(dir, "run.json");
        FileChooserWrapper.testAnswer = f.getPath();
        App.fx(() -> page._graph_save_button_click());
        answer("File written: " + f.getPath(), B4XViewWrapper.XUI.DialogResponse_Positive);
        // The written file holds exactly what GetData returned before the save.
        assertEquals(data, Files.readString(f.toPath()));
        // Saving to run.json a second time asks to overwrite; the negative answer leads to a "File
        // Not Written" notice.
        App.fx(() -> page._graph_save_button_click());
        answer("File Exists. Overwrite?", B4XViewWrapper.XUI.DialogResponse_Negative);
        answer("File Not Written", B4XViewWrapper.XUI.DialogResponse_Positive);
        // back to the overview, disconnect, and open the file with no logger connected
        App.fx(() -> page._graph_back_button_click());
        answer("Ensure file is saved before returning", B4XViewWrapper.XUI.DialogResponse_Positive);
        App.until("the overview", () -> page._currentpage == page._overview_page);
        // Leaving the overview disconnects every device, and the test waits until no profiles
        // remain.
        App.fx(() -> page._overview_back_button_click());
        answer("This action will disconnect all devices", B4XViewWrapper.XUI.DialogResponse_Positive);
        App.until("no logger", () -> page._loggerprofiles.getSize() == 0);
        // Clearing the graph first means the data compared below can only have come from the file.
        App.fx(() -> page._graphview.clearGraph());
        // The chooser still answers run.json, so the scan page opens the file saved above.
        App.fx(() -> page._scan_open_button_click());
        App.until("the graph page", () -> page._currentpage == page._graph_page);
        assertEquals(data, App.fx(() -> page._graphview.GetData()));
        App.fx(() -> page._graph_back_button_click());
        App.until("the scan page", () -> page._currentpage == page._scan_page);
        // Reset so that later file choosers no longer get the preset answer.
        FileChooserWrapper.testAnswer = null;
    }

    @Test
    @Order(4)
    void graphShowsOnlyTheConnectedLoggers() throws Exception {
        // the opened file's series (two loggers) give way to the one logger connected now
        App.connect(1);
        // The graph is rebuilt from the single logger now connected, and that logger should
        // contribute its two channels under ProfileIndex 0. The total series size goes into the
        // failure message.
        graph();
        App.fx(() -> assertEquals(2, page._graphview._series.stream().filter(s -> s.ProfileIndex == 0).count(), "" + page._graphview._series.size()));
    }

    @Test
    @Order(5)
    void zoomAnimationReachesTheLastPalette() throws Exception {
        theme t = page._apptheme;
        java.util.List<String> applied = new java.util.ArrayList<>();
        BA.ResumableSub r = App.fx(() -> {
            // Starts from the second-to-last palette so that the animation's next palette should
            // be the last one.
            page._setthemename(t._getpalettename(t._num_themes - 2));
            page._applytheme();
            Pane root = (Pane) page._rootpanel.getObject();
            // An invalidation listener fires only once until the value is read again, so reading
            // the background here lets each later palette change be recorded.
            root.backgroundProperty().addListener(o -> {
                root.getBackground(); // valid again, so that the next palette is seen too
                applied.add(page._themename);
            });
            return page._animategraphzoom().getObject();
        });
        // A state of -1 marks the animation as finished.
        App.until("the animation to end", () -> r.state == -1);
        assertEquals(t._getpalettename(t._num_themes - 1), applied.get(0));
    }
}
