package b4j.example;

import static b4j.example.App.*;
import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.Shell;
import javafx.application.Platform;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;
import org.junit.jupiter.api.*;

/** Scan, connect, loading, overview, disconnect and close, from the program's start against the helper stand-in. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConnectTest {
    @BeforeAll
    static void up() throws Exception {
        start(null);
    }

    @AfterAll
    static void down() throws Exception {
        stop();
    }

    static String button() throws Exception {
        return fx(() -> page._scan_multipurpose_button.getText());
    }

    static boolean idle() throws Exception {
        return page._bletcp._getstate() == page._bletcp._state_default;
    }

    static void click(int... items) throws Exception {
        fx(() -> {
            for (int i : items) page._scan_device_clv_itemclick(i, "");
            page._scan_multipurpose_button_click();
        });
    }

    /** Text of the page's dialog, or null. */
    static String dialog() throws Exception {
        return fx(() -> b4xdialog.lastShown == null ? null : find((Parent) page._rootpanel.getObject()));
    }

    static String find(Parent p) {
        for (Node n : p.getChildrenUnmodifiable()) {
            String s = n instanceof Label && n.getParent().getParent() instanceof StackPane ? ((Label) n).getText()
                    : n instanceof Parent ? find((Parent) n) : null;
            if (s != null) return s;
        }
        return null;
    }

    static void answer(int response) throws Exception {
        fx(() -> b4xdialog.lastShown.pressButton(response));
    }

    static void scan(int n) throws Exception {
        click();
        until("loggers found", () -> page._scanneddevices.getSize() >= n);
        click();
        until("the scan to stop", ConnectTest::idle);
    }

    /** The overview with every logger's data in (it also shows between two loggers' requests). */
    static boolean loaded() {
        for (int i = 0; i < page._loggerprofiles.getSize(); i++)
            if (((b4xmainpage._logger_profile_type) page._loggerprofiles.Get(i)).FirmwareVer.isEmpty()) return false;
        return page._currentpage == page._overview_page && page._notificationtrackers.getSize() == 0;
    }

    @Test
    @Order(1)
    void scanFindsEachLoggerOnceAndSelects() throws Exception {
        click();
        assertEquals("Stop scan", button());
        until("four loggers", () -> page._scanneddevices.getSize() == 4);
        Thread.sleep(2500); // the stand-in advertises every logger again meanwhile
        assertEquals(4, fx(() -> page._scan_device_clv._getsize()));
        fx(() -> page._scan_device_clv_itemclick(0, ""));
        assertTrue(fx(() -> ((b4xmainpage._scanned_device_type) page._scanneddevices.Get(0)).Selected));
        assertEquals("Stop scan", button());
        fx(() -> {
            page._scan_device_clv_itemclick(0, "");
            page._scan_device_clv_itemclick(2, "");
            page._scan_deselect_button_click();
        });
        click();
        until("the scan to stop", ConnectTest::idle);
        assertEquals("Scan", button());
        // a fifth logger reported by the helper: five selected are more than _max_devices
        fx(() -> page._manager_devicefound(new String[] {"LGR-TMP-00009999", "AA:BB:CC:DD:EE:09", "-90"}));
        click(0, 1, 2, 3, 4);
        assertEquals("Maximum 4 devices.", dialog());
        assertTrue(fx(ConnectTest::idle));
        answer(XUI.DialogResponse_Positive);
        fx(() -> page._scan_deselect_button_click());
        assertEquals("Scan", button());
    }

    @Test
    @Order(2)
    void cancelWhileConnecting() throws Exception {
        click(0);
        assertEquals("Cancel", button());
        click();
        until("the cancel to end", ConnectTest::idle);
        Thread.sleep(1000);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        assertEquals("Connect", button());
        fx(() -> page._scan_deselect_button_click());
    }

    @Test
    @Order(3)
    void connectLoadsAndShowsOverview() throws Exception {
        scan(4);
        click(0, 1, 2, 3);
        until("the loading page", () -> page._currentpage == page._loading_page);
        assertTrue(fx(() -> page._loading_percentage_label.getText()).matches("[0-9]+%"));
        until("the overview", ConnectTest::loaded);
        fx(() -> {
            assertEquals(4, page._loggerprofiles.getSize());
            b4xmainpage._logger_profile_type p = (b4xmainpage._logger_profile_type) page._loggerprofiles.Get(0);
            assertEquals("AA:BB:CC:DD:EE:01", p.Id);
            assertEquals(page._loggersettings._num_elements, p.AllSettings.getSize());
            assertEquals("LGR-TMP-00001234", p.AllSettings.Get(0));
            assertEquals(3.95f, p.Battery, 1e-6);
            assertEquals("1.0.4", p.FirmwareVer);
            assertTrue(p.NumReadings > 0 && p.Logging);
            assertEquals("4 Devices", page._overview_title_label.getText());
            assertEquals(page._num_overview_fields, page._overview_device_clv._getsize());
            assertEquals(4, page._overview_pages_clv._getsize());
            page._overview_right_button_click();
            assertEquals(1, (int) page._overview_summary_index);
            page._overview_reload_button_click();
        });
        until("the reload", () -> page._currentpage == page._loading_page);
        until("the overview again", ConnectTest::loaded);
        fx(() -> assertEquals(page._loggersettings._num_elements,
                ((b4xmainpage._logger_profile_type) page._loggerprofiles.Get(3)).AllSettings.getSize()));
    }

    @Test
    @Order(4)
    void overviewBackAndLoadingCancelReturnToScan() throws Exception {
        fx(() -> page._overview_back_button_click());
        assertEquals("This action will disconnect all devices", dialog());
        answer(XUI.DialogResponse_Positive);
        until("the disconnect", ConnectTest::idle);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        assertNull(dialog());
        // the user presses Cancel as soon as the loading page shows
        Pane root = (Pane) page._rootpanel.getObject();
        boolean[] cancelled = {false};
        ListChangeListener<Node> l = c -> {
            if (page._currentpage == page._loading_page && !cancelled[0]) {
                cancelled[0] = true;
                Platform.runLater(() -> assertDoesNotThrow(() -> page._loading_cancel_button_click()));
            }
        };
        fx(() -> root.getChildren().addListener(l));
        fx(() -> page._scan_deselect_button_click());
        scan(1);
        click(0);
        until("the loading page", () -> cancelled[0]);
        fx(() -> root.getChildren().removeListener(l));
        Thread.sleep(1000);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        assertEquals("Disconnect", button());
        click();
        until("the disconnect", ConnectTest::idle);
        fx(() -> page._scan_deselect_button_click());
    }

    @Test
    @Order(5)
    void loggerPoweredOffReturnsToScanWithWarning() throws Exception {
        connect(4);
        until("every logger's data", ConnectTest::loaded);
        fx(() -> page._bletcp._write("AA:BB:CC:DD:EE:04", page._custom_service, page._rx_characteristic, "P"));
        until("the scan page", () -> page._currentpage == page._scan_page);
        assertEquals("Warning: all devices were disconnected. Check TX power and proximity.", dialog());
        answer(XUI.DialogResponse_Positive);
        assertTrue(fx(ConnectTest::idle));
        // connecting the powered-off logger fails: back on the scan page, nothing connected
        fx(() -> page._scan_deselect_button_click());
        click(3);
        until("the failed connect", ConnectTest::idle);
        assertEquals(page._scan_page, (int) fx(() -> page._currentpage));
        assertEquals(0, (int) fx(() -> page._loggerprofiles.getSize()));
        fx(() -> page._scan_deselect_button_click());
        scan(3);
        Thread.sleep(2000);
        assertEquals(3, (int) fx(() -> page._scanneddevices.getSize()));
    }

    @Test
    @Order(6)
    void bluetoothOffShowsItsMessage() throws Exception {
        // the helper stand-in started again with the adapter switched off
        fx(() -> page._bletcp._stop());
        until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant);
        page._bletcp._shell.SH = new Shell() {
            @Override
            public void Initialize(String event, String executable, List args) {
                List a = new List();
                a.Initialize();
                a.Add("BLEMANAGER_BLUETOOTH=off");
                a.Add(executable);
                for (int i = 0; i < args.getSize(); i++) a.Add(args.Get(i));
                super.Initialize(event, "env", a);
            }
        };
        page._bletcp._socket.State = page._bletcp._socket_state_disconnected; // as when the process ends
        fx(() -> page._bletcp._start());
        until("the helper", () -> page._bletcp._socket.State == page._bletcp._socket_state_connected);
        click();
        until("the message", () -> alert() != null);
        assertTrue(fx(ConnectTest::idle));
        fx(() -> {
            assertEquals("Enable Bluetooth in Settings. ", alert().getContentText());
            ((javafx.scene.control.Button) alert().lookupButton(javafx.scene.control.ButtonType.OK)).fire();
        });
        assertEquals("Scan", button());
    }

    static DialogPane alert() {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w.getScene().getRoot().lookup(".dialog-pane") instanceof DialogPane d) return d;
        return null;
    }

    @Test
    @Order(7)
    void closingStopsTheHelperAndCloses() throws Exception {
        Stage stage = main.mainWindow.stage;
        fx(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        assertEquals("Close App?", dialog());
        answer(XUI.DialogResponse_Negative);
        assertTrue(fx(stage::isShowing));
        fx(() -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
        answer(XUI.DialogResponse_Positive);
        until("the window to close", () -> !stage.isShowing());
        until("the helper to exit", () -> page._bletcp._shell.State == page._bletcp._shell_state_dormant
                && ProcessHandle.current().children().noneMatch(p -> p.info().commandLine().orElse("").contains("blemanager")));
        page = null;
    }
}
