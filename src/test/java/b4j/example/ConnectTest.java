/*
 * Ordered tests share one program run from its start to its close. They cover scanning and
 * selection, cancelling a connect, loading and the overview, returning to the scan page, a logger
 * switched off mid-session, Bluetooth off, and closing the window. Each test leaves the scan page,
 * the list and the helper in the state the next one starts from, so @Order fixes their sequence.
 * whenLoading catches the loading page, which can show only briefly, by listening to the root
 * panel's children rather than polling.
 */
package b4j.example;

import static b4j.example.App.*;
import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.Shell;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.control.DialogPane;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import org.junit.jupiter.api.*;

/** Scan, connect, loading, overview, disconnect and close, from the program's start against the helper stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConnectTest {
    @BeforeAll
    static void up() throws Exception {
        // Only the welcome page is passed, with no connect, so the tests below drive scanning and
        // connecting themselves.
        start(null);
    }

    @AfterAll
    static void down() throws Exception {
        stop();
    }

    static String button() throws Exception {
        return fx(() -> page._scan_multipurpose_button.getText());
    }

    /** Runs trigger, and then on the FX thread just after the loading page shows (it may show only briefly). */
    static void whenLoading(Step trigger, Step then) throws Exception {
        Pane root = (Pane) page._rootpanel.getObject();
        CompletableFuture<Void> done = new CompletableFuture<>();
        // Fires on every change to the root's children, but acts only once the current page is the
        // loading page.
        ListChangeListener<Node> l = new ListChangeListener<>() {
            public void onChanged(Change<? extends Node> c) {
                if (page._currentpage != page._loading_page) return;
                // The listener removes itself so that the follow-up step runs only once.
                root.getChildren().removeListener(this);
                // The follow-up is deferred with runLater instead of running inside the change
                // notification. Any failure goes into done, so done.get rethrows it on the test
                // thread.
                Platform.runLater(() -> {
                    try {
                        then.run();
                        done.complete(null);
                    } catch (Throwable t) {
                        done.completeExceptionally(t);
                    }
                });
            }
        };
        // The listener is added before the trigger runs, so no page change is missed.
        fx(() -> root.getChildren().addListener(l));
        trigger.run();
        done.get(20, TimeUnit.SECONDS);
    }

    @Test
    @Order(0)
    void textOnAViewTooSmallShrinksOnlySoFar() throws Exception {
        fx(() -> {
            B4XCanvas c = new B4XCanvas();
            c.Initialize(page.ba, XUI.CreatePanel(page.ba, ""));
            // The text is drawn into a 20-by-0 box. The test only needs these calls to return
            // without throwing.
            page._drawfittedtext("Logger 1234", 20, 0, c);
            page._drawfittedtext2("Temperature Logger", 20, 0, c);
            page._createactionitem(0, 0);
        });
    }

    @Test
    @Order(1)
    void scanFindsEachLoggerOnceAndSelects() throws Exception {
        // Pressing with nothing selected starts a scan, and the button then reads Stop scan.
        click();
        assertEquals("Stop scan", button());
        until("four loggers", () -> page._scanneddevices.getSize() == 4);
        Thread.sleep(2500); // the stand-in advertises every logger again meanwhile
        // After the repeated advertisements the list still has four rows, so no logger is added
        // twice.
        assertEquals(4, fx(() -> page._scan_device_clv._getsize()));
        fx(() -> page._scan_device_clv_itemclick(0, ""));
        assertTrue(fx(() -> ((b4xmainpage._scanned_device_type) page._scanneddevices.Get(0)).Selected));
        // Selecting a row during the scan leaves the button as it is.
        assertEquals("Stop scan", button());
        fx(() -> {
            page._scan_device_clv_itemclick(0, "");
            page._scan_device_clv_itemclick(2, "");
            // Deselect clears every selection, including row 2 picked just before.
            page._scan_deselect_button_click();
        });
        click();
        until("the scan to stop", App::idle);
        assertEquals("Scan", button());
        // a fifth logger reported by the helper: five selected are more than _max_devices
        fx(() -> page._manager_devicefound(new String[] {"LGR-TMP-00009999", "AA:BB:CC:DD:EE:09", "-90"}));
        click(0, 1, 2, 3, 4);
        // Selecting five rows is refused at once, so the helper is still idle when the message
        // shows.
        assertTrue(fx(App::idle));
        assertEquals("Maximum 4 devices.", message());
        fx(() -> page._scan_deselect_button_click());
        assertEquals("Scan", button());
    }

    @Test
    @Order(2)
    void cancelWhileConnecting() throws Exception {
        // Pressing with row 0 selected starts a connect, and the button becomes Cancel.
        click(0);
        assertEquals("Cancel", button());
        click();
        until("the cancel to end", App::idle);
        // The 1 s wait checks that the page does not move on to loading after the cancel.
        Thread.sleep(1000);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        assertEquals("Connect", button());
        fx(() -> page._scan_deselect_button_click());
    }

    @Test
    @Order(3)
    void connectLoadsAndShowsOverview() throws Exception {
        scan(4);
        // While loading shows, its label holds digits followed by a percent sign.
        whenLoading(() -> click(0, 1, 2, 3), () -> assertTrue(page._loading_percentage_label.getText().matches("[0-9]+%")));
        until("the overview", App::loaded);
        fx(() -> {
            assertEquals(4, page._loggerprofiles.getSize());
            b4xmainpage._logger_profile_type p = (b4xmainpage._logger_profile_type) page._loggerprofiles.Get(0);
            assertEquals("AA:BB:CC:DD:EE:01", p.Id);
            assertEquals(page._loggersettings._num_elements, p.AllSettings.getSize());
            // The first stored setting is the logger's name.
            assertEquals("LGR-TMP-00001234", p.AllSettings.Get(0));
            assertEquals(3.95f, p.Battery, 1e-6);
            assertEquals(7.02f, page._batterypercent(3.67f), 0.01f, "3.65-3.71 V band");
            assertEquals("1.0.4", p.FirmwareVer);
            assertTrue(p.NumReadings > 0 && p.Logging);
            assertEquals("4 Devices", page._overview_title_label.getText());
            assertEquals(page._num_overview_fields, page._overview_device_clv._getsize());
            assertEquals(4, page._overview_pages_clv._getsize());
            page._overview_right_button_click();
            // The right button moves the overview summary to index 1.
            assertEquals(1, (int) page._overview_summary_index);
        });
        fx(() -> {
            page._requestloggerdata(page._command_settings, "AA:BB:CC:DD:EE:09", page._loggersettings._num_elements);
            // Asking for data from an id that is not connected adds no tracker.
            assertEquals(-1, page._findtrackerindex("AA:BB:CC:DD:EE:09"), "no reply awaited from a logger not connected");
        });
        // The reload passes through the loading page, and whenLoading only waits for it to show.
        whenLoading(() -> reload(page::_overview_reload_button_click), () -> {});
        // The fourth logger's settings are complete again after the reload.
        fx(() -> assertEquals(page._loggersettings._num_elements,
                ((b4xmainpage._logger_profile_type) page._loggerprofiles.Get(3)).AllSettings.getSize()));
    }

    @Test
    @Order(4)
    void overviewBackAndLoadingCancelReturnToScan() throws Exception {
        fx(() -> page._overview_back_button_click());
        // Answering the prompt with the positive button goes on to disconnect every logger.
        assertEquals("This action will disconnect all devices", message());
        until("the disconnect", App::idle);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        // The dialog has closed.
        assertNull(dialog());
        // the user presses Cancel as soon as the loading page shows
        whenLoading(() -> {
            fx(() -> page._scan_deselect_button_click());
            scan(1);
            click(0);
        }, page::_loading_cancel_button_click);
        Thread.sleep(1000);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        // Cancelling on the loading page keeps the logger connected, and the button offers
        // Disconnect, which the next press uses.
        assertEquals("Disconnect", button());
        click();
        until("the disconnect", App::idle);
        fx(() -> page._scan_deselect_button_click());
    }

    @Test
    @Order(5)
    void loggerPoweredOffReturnsToScanWithWarning() throws Exception {
        connect(4);
        // "P" is written straight to the fourth logger's RX characteristic. The link it then loses
        // makes the page disconnect every logger.
        fx(() -> page._bletcp._write("AA:BB:CC:DD:EE:04", page._custom_service, page._rx_characteristic, "P"));
        until("the scan page", () -> page._currentpage == page._scan_page);
        assertEquals("Warning: all devices were disconnected. Check TX power and proximity.", message());
        assertTrue(fx(App::idle));
        // connecting the powered-off logger fails: back on the scan page, nothing connected
        fx(() -> page._scan_deselect_button_click());
        click(3);
        until("the connect", () -> !idle()); // the stand-in takes 1 s to connect
        until("the failed connect", App::idle);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        // The failed connect leaves no logger profile.
        assertEquals(0, (int) fx(() -> page._loggerprofiles.getSize()));
        fx(() -> page._scan_deselect_button_click());
        scan(3);
        Thread.sleep(2000);
        // A new scan finds only the three loggers still on.
        assertEquals(3, (int) fx(() -> page._scanneddevices.getSize()));
    }

    @Test
    @Order(6)
    void bluetoothOffShowsItsMessage() throws Exception {
        // the helper stand-in started again with the adapter switched off
        fx(() -> page._bletcp._stop());
        // The helper must have exited before its shell is replaced.
        until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant);
        page._bletcp._shell.SH = new Shell() {
            @Override
            public void Initialize(String event, String executable, List args) {
                List a = new List();
                a.Initialize();
                a.Add("BLEMANAGER_BLUETOOTH=off");
                a.Add(executable);
                for (int i = 0; i < args.getSize(); i++) a.Add(args.Get(i));
                // The replacement runs env with BLEMANAGER_BLUETOOTH=off ahead of the original
                // executable and arguments, so the helper starts with that variable set.
                super.Initialize(event, "env", a);
            }
        };
        page._bletcp._socket.State = page._bletcp._socket_state_disconnected; // as when the process ends
        fx(() -> page._bletcp._start());
        until("the helper", () -> page._bletcp._socket.State == page._bletcp._socket_state_connected);
        click();
        // This message comes as a JavaFX alert rather than the page's dialog, and alert() finds
        // it.
        until("the message", () -> alert() != null);
        assertTrue(fx(App::idle));
        fx(() -> {
            assertEquals("Enable Bluetooth in Settings. ", alert().getContentText());
            ((javafx.scene.control.Button) alert().lookupButton(javafx.scene.control.ButtonType.OK)).fire();
        });
        assertEquals("Scan", button());
    }

    static DialogPane alert() {
        // Searches every showing window for a scene that holds a DialogPane, and returns null when
        // there is none.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w.getScene().getRoot().lookup(".dialog-pane") instanceof DialogPane d) return d;
        return null;
    }

    @Test
    @Order(7)
    void closingStopsTheHelperAndCloses() throws Exception {
        Stage stage = main.mainWindow.stage;
        fx(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        // The first close request is answered with the negative button, and the window must stay
        // open.
        assertEquals("Close App?", message(XUI.DialogResponse_Negative));
        assertTrue(fx(stage::isShowing));
        fx(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        message();
        until("the window to close", () -> !stage.isShowing());
        // Closing must also leave no child process whose command line contains blemanager.
        until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant
                && ProcessHandle.current().children().noneMatch(p -> p.info().commandLine().orElse("").contains("blemanager")));
        // With page null, the stop() run after all tests returns at once.
        page = null;
    }
}
