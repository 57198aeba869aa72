package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.concurrent.Callable;
import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import org.junit.jupiter.api.*;

/** Issue 10: the logger actions through the page's subs; what reached each logger is read back by the next `S A`. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ActionsTest {
    static b4xmainpage p;

    @BeforeAll
    static void open() throws Exception {
        p = App.start(null);
        App.connect(4);
        loaded();
    }

    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    /** Waits until every logger is read in full (the overview shows before the last one is). */
    static void loaded() throws Exception {
        App.until("every logger read", () -> {
            for (int d = 0; d < p._loggerprofiles.getSize(); d++) {
                b4xmainpage._logger_profile_type lp = (b4xmainpage._logger_profile_type) p._loggerprofiles.Get(d);
                if (lp.FirmwareVer.isEmpty() || lp.AllSettings.getSize() != p._loggersettings._num_elements) return false;
            }
            return p._notificationtrackers.getSize() == 0;
        });
    }

    /** Overview → Actions → the action's page. */
    static void openAction(int action) throws Exception {
        App.fx(() -> {
            p._overview_pages_clv_itemclick(p._overview_actions, "");
            assertEquals(p._actions_page, p._currentpage);
            p._actions_main_clv_itemclick(action, "");
        });
    }

    static void text(B4XViewWrapper field, String s) throws Exception {
        App.fx(() -> ((TextField) field.getObject()).setText(s));
    }

    /** Waits for the queue to be answered and the actions list, then goes back to the overview, which reloads. */
    static void sentAndReloaded() throws Exception {
        App.until("the commands to be answered", () -> p._pendingcommands.getSize() == 0 && p._notificationtrackers.getSize() == 0);
        App.until("the actions list", () -> p._currentpage == p._actions_page);
        toOverview();
    }

    static void toOverview() throws Exception {
        App.fx(() -> p._actions_back_button_click());
        Thread.sleep(600); // the reload asks the loggers 100 ms apart
        loaded();
    }

    /** A setting of logger dev as the page's last `S A` read it. */
    static Object setting(int dev, int setting, int i) throws Exception {
        return p._loggersettings._getlistvalue(((b4xmainpage._logger_profile_type) p._loggerprofiles.Get(dev)).AllSettings, setting, i);
    }

    static void untilSetting(String what, Callable<Boolean> c) throws Exception {
        App.until(what, () -> {
            try {
                return c.call();
            } catch (Exception e) {
                return false; // read under way
            }
        });
    }

    /** Checks the message shown, and closes it. */
    static void expectMessage(String text) throws Exception {
        String shown = App.fx(() -> {
            assertNotNull(b4xdialog.lastShown, "a message shown");
            StringBuilder sb = new StringBuilder();
            for (Node n : main.mainWindow.stage.getScene().getRoot().lookupAll(".label")) sb.append(((Labeled) n).getText()).append('\n');
            b4xdialog.lastShown.pressButton(B4XViewWrapper.XUI.DialogResponse_Positive);
            return sb.toString();
        });
        assertTrue(shown.contains(text), shown);
    }

    static boolean intervalEverywhere(int interval) throws Exception {
        for (int d = 0; d < 4; d++)
            if (!Integer.valueOf(interval).equals(setting(d, p._loggersettings._interval, 0))) return false;
        return true;
    }

    @Test
    @Order(1)
    void clear() throws Exception {
        openAction(p._action_clear);
        text(p._clear_interval_textfield, "0");
        App.fx(() -> p._clear_proceed_button_click());
        expectMessage("Enter an interval between 1 and 65535.");
        text(p._clear_interval_textfield, "90");
        App.fx(() -> p._clear_proceed_button_click());
        expectMessage("Please confirm that you wish to clear all connected loggers.");
        App.fx(() -> {
            p._clear_swf_switch_panel_pressevent();
            p._clear_confirm_switch_panel_pressevent();
            p._clear_proceed_button_click();
            assertFalse(p._clearconfirmed, "a later clear needs a fresh confirmation");
        });
        sentAndReloaded();
        untilSetting("interval 90, stop-when-full on and memory cleared on every logger", () -> {
            for (int d = 0; d < 4; d++)
                if (!Boolean.TRUE.equals(setting(d, p._loggersettings._stop_full, 0)) || ((b4xmainpage._logger_profile_type) p._loggerprofiles.Get(d)).NumReadings > 8) return false;
            return intervalEverywhere(90);
        });
    }

    @Test
    @Order(2)
    void activeChannels() throws Exception {
        openAction(p._action_active_channels);
        App.fx(() -> {
            p._ac_device_clv_itemclick(0, "");
            assertEquals(8, p._ac_channel_clv._getsize());
            p._ac_channel_clv_itemclick(2, ""); // type 255: no channel fitted, not selectable
            assertFalse((Boolean) p._channelselected2.Get(2));
            p._ac_channel_clv_itemclick(1, "");
            p._ac_proceed_button_click();
        });
        expectMessage("Please confirm that you wish to clear the selected logger.");
        App.fx(() -> {
            p._ac_confirm_switch_panel_pressevent();
            p._ac_proceed_button_click();
        });
        sentAndReloaded();
        untilSetting("only channel 2 active", () -> java.util.Arrays.equals(new boolean[] {false, true, false, false, false, false, false, false},
                (boolean[]) setting(0, p._loggersettings._active_chan, 0)));
    }

    @Test
    @Order(3)
    void calibrate() throws Exception {
        openAction(p._action_calibrate);
        App.fx(() -> p._calibrate_device_clv_itemclick(1, ""));
        text(p._calibrate_channel_textfield, "8");
        text(p._calibrate_zero_textfield, "2");
        text(p._calibrate_point_textfield, "50");
        text(p._calibrate_span_textfield, "x");
        App.fx(() -> p._calibrate_proceed_button_click());
        expectMessage("Channel number out of range.");
        text(p._calibrate_channel_textfield, "1");
        App.fx(() -> p._calibrate_proceed_button_click());
        expectMessage("Enter a span value.");
        text(p._calibrate_span_textfield, "100");
        App.fx(() -> p._calibrate_proceed_button_click());
        sentAndReloaded();
        // the code sends the span as SA
        untilSetting("ZE 2, CA 50, SA 100 on channel 2 of logger 2", () -> Integer.valueOf(2).equals(setting(1, p._loggersettings._zerosetting, 1))
                && Integer.valueOf(50).equals(setting(1, p._loggersettings._calibration, 1)) && Integer.valueOf(100).equals(setting(1, p._loggersettings._samplesaveraging, 1)));
    }

    @Test
    @Order(4)
    void memorySize() throws Exception {
        openAction(p._action_memory_size);
        App.fx(() -> {
            p._ms_device_clv_itemclick(2, "");
            p._ms_device_clv_itemclick(3, "");
        });
        text(p._ms_sizes_textfield, "64");
        App.fx(() -> p._ms_proceed_button_click());
        expectMessage("The number of sectors should be between 2 and 63.");
        text(p._ms_sizes_textfield, "8");
        App.fx(() -> {
            p._ms_confirm_switch_panel_pressevent();
            p._ms_proceed_button_click();
        });
        sentAndReloaded();
        untilSetting("16384 bytes on loggers 3 and 4 only", () -> Integer.valueOf(16384).equals(setting(2, p._loggersettings._mem_size, 0))
                && Integer.valueOf(16384).equals(setting(3, p._loggersettings._mem_size, 0)) && Integer.valueOf(65536).equals(setting(0, p._loggersettings._mem_size, 0)));
    }

    @Test
    @Order(5)
    void clearWhileALoggerIsReadAgain() throws Exception {
        openAction(p._action_clear);
        text(p._clear_interval_textfield, "30");
        // proceed while the first logger is being read again (the overview reload's step): its commands wait for that read
        App.fx(() -> {
            p._clear_confirm_switch_panel_pressevent();
            b4xmainpage._logger_profile_type lp = (b4xmainpage._logger_profile_type) p._loggerprofiles.Get(0);
            lp.AllSettings.Clear();
            p._requestloggerdata(p._command_settings, lp.Id, p._loggersettings._num_elements);
            p._clear_proceed_button_click();
        });
        sentAndReloaded();
        untilSetting("interval 30 on every logger", () -> intervalEverywhere(30));
    }

    @Test
    @Order(6)
    void backLeavesEveryActionPageUnselected() throws Exception {
        openAction(p._action_clear);
        for (int a = p._action_clear; a <= p._action_memory_size; a++) {
            int action = a;
            App.fx(() -> {
                p._actions_main_clv_itemclick(action, "");
                if (action == p._action_clear) p._clear_confirm_switch_panel_pressevent();
                if (action == p._action_active_channels) p._ac_device_clv_itemclick(0, "");
                if (action == p._action_power_off) p._po_confirm_switch_panel_pressevent();
                if (action == p._action_calibrate) p._calibrate_device_clv_itemclick(0, "");
                if (action == p._action_memory_size) p._ms_device_clv_itemclick(0, "");
                String[] back = {"_clear_back_button_click", "_ac_back_button_click", "_po_back_button_click", "_calibrate_back_button_click", "_ms_back_button_click"};
                b4xmainpage.class.getMethod(back[action]).invoke(p);
                assertEquals(p._actions_page, p._currentpage);
                assertFalse(p._deviceselected.IndexOf(true) >= 0 || p._clearconfirmed || p._poweroffconfirmed || p._activechannelsconfirmed || p._memorysizeconfirmed);
            });
        }
        toOverview();
    }

    @Test
    @Order(7)
    void powerOff() throws Exception {
        openAction(p._action_power_off);
        App.fx(() -> p._po_proceed_button_click());
        expectMessage("Please confirm you wish to power off all listed devices.");
        App.fx(() -> {
            p._po_confirm_switch_panel_pressevent();
            p._po_proceed_button_click();
            assertFalse(p._poweroffconfirmed, "a later power-off needs a fresh confirmation");
        });
        // every logger gets its P; the first link loss reported makes the code disconnect all and show the scan page with a warning
        App.until("the scan page", () -> p._currentpage == p._scan_page && p._loggerprofiles.getSize() == 0);
        expectMessage("Warning: all devices were disconnected.");
        Thread.sleep(500); // the code's own "disconnect" goes out first
        App.fx(() -> {
            for (int i = 0; i < p._scanneddevices.getSize(); i++) p._scan_device_clv_itemclick(i, "");
            p._scan_multipurpose_button_click();
        });
        App.until("the scan", () -> p._bletcp._getstate() == p._bletcp._state_scanning);
        Thread.sleep(2500);
        App.fx(() -> {
            assertEquals(0, p._scanneddevices.getSize(), "powered-off loggers don't advertise");
            p._scan_multipurpose_button_click();
        });
    }
}
