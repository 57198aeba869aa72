/*
 * Runs the logger actions in a fixed order, because each test leaves the loggers' settings and the
 * current page for the next one. A test types into fields and calls the page's subs, checks each
 * validation or confirmation message through message(), then waits in sentAndReloaded until every
 * logger has been read again. setting() and intervalEverywhere read back what each logger stored.
 * The first clear sets interval 90 and a later clear sets 30. powerOff runs last because it leaves
 * every logger switched off and the page back on the scan page.
 */
package b4j.example;

import static b4j.example.App.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.IntStream;
import org.junit.jupiter.api.*;

/** The logger actions through the page's subs; what reached each logger is read back by the next `S A`. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ActionsTest extends App.Connected {
    /** A setting of logger dev as the page's last `S A` read it. */
    static Object setting(int dev, int setting, int i) throws Exception {
        // Returns the raw stored value rather than its text. The interval is an Integer, stop_full
        // a Boolean and active_chan a boolean array of eight. For calibrate, index i selects the
        // channel value. Callers run it inside fx so the list is read on the JavaFX thread.
        return page._loggersettings._getlistvalue(profile(dev).AllSettings, setting, i);
    }

    static boolean intervalEverywhere(int interval) throws Exception {
        for (int d = 0; d < 4; d++)
            if (!Integer.valueOf(interval).equals(setting(d, page._loggersettings._interval, 0))) return false;
        return true;
    }

    @Test
    @Order(1)
    void clear() throws Exception {
        openAction(page._action_clear);
        text(page._clear_interval_textfield, "0");
        fx(() -> page._clear_proceed_button_click());
        // An interval of 0 is below the range of 1 to 65535, so nothing is sent.
        assertEquals("Enter an interval between 1 and 65535.", message());
        text(page._clear_interval_textfield, "90");
        fx(() -> page._clear_proceed_button_click());
        // With a valid interval but the confirm switch not pressed, the page asks for confirmation
        // instead of sending.
        assertEquals("Please confirm that you wish to clear all connected loggers.", message());
        fx(() -> {
            page._clear_swf_switch_panel_pressevent();
            page._clear_confirm_switch_panel_pressevent();
            page._clear_proceed_button_click();
            assertFalse(page._clearconfirmed, "a later clear needs a fresh confirmation");
        });
        sentAndReloaded();
        assertTrue(fx(() -> {
            for (int d = 0; d < 4; d++)
                if (!Boolean.TRUE.equals(setting(d, page._loggersettings._stop_full, 0)) || profile(d).NumReadings > 8) return false;
            return intervalEverywhere(90);
        }), "interval 90, stop-when-full on and memory cleared on every logger");
    }

    @Test
    @Order(2)
    void activeChannels() throws Exception {
        openAction(page._action_active_channels);
        fx(() -> {
            page._ac_device_clv_itemclick(0, "");
            // The selected logger has eight channel rows.
            assertEquals(8, page._ac_channel_clv._getsize());
            page._ac_channel_clv_itemclick(2, ""); // type 255: no channel fitted, not selectable
            // The click on the row without a fitted channel left its flag false.
            assertFalse((Boolean) page._channelselected2.Get(2));
            page._ac_channel_clv_itemclick(1, "");
            // Proceeding before the confirm switch is pressed only brings up the confirmation
            // prompt that follows.
            page._ac_proceed_button_click();
        });
        assertEquals("Please confirm that you wish to clear the selected logger.", message());
        fx(() -> {
            page._ac_confirm_switch_panel_pressevent();
            page._ac_proceed_button_click();
        });
        sentAndReloaded();
        // Only the clicked row, index 1, ends up active, so every channel not clicked is switched
        // off.
        assertArrayEquals(new boolean[] {false, true, false, false, false, false, false, false},
                (boolean[]) fx(() -> setting(0, page._loggersettings._active_chan, 0)), "only channel 2 active");
    }

    @Test
    @Order(3)
    void calibrate() throws Exception {
        openAction(page._action_calibrate);
        fx(() -> page._calibrate_device_clv_itemclick(1, ""));
        text(page._calibrate_channel_textfield, "8");
        text(page._calibrate_zero_textfield, "2");
        text(page._calibrate_point_textfield, "50");
        text(page._calibrate_span_textfield, "x");
        fx(() -> page._calibrate_proceed_button_click());
        // Both the channel and the span are invalid here, and the channel error is the one
        // reported. The channel is therefore checked before the span is read.
        assertEquals("Channel number out of range.", message());
        text(page._calibrate_channel_textfield, "1");
        fx(() -> page._calibrate_proceed_button_click());
        // Channel 1 is now accepted, and the span x is rejected next.
        assertEquals("Enter a span value.", message());
        text(page._calibrate_span_textfield, "100");
        fx(() -> page._calibrate_proceed_button_click());
        sentAndReloaded();
        // the code sends the span as SA
        assertEquals("2 50 100", fx(() -> setting(1, page._loggersettings._zerosetting, 1) + " " + setting(1, page._loggersettings._calibration, 1)
                + " " + setting(1, page._loggersettings._samplesaveraging, 1)), "ZE, CA, SA on channel 2 of logger 2");
    }

    @Test
    @Order(4)
    void memorySize() throws Exception {
        openAction(page._action_memory_size);
        fx(() -> {
            page._ms_device_clv_itemclick(2, "");
            page._ms_device_clv_itemclick(3, "");
        });
        text(page._ms_sizes_textfield, "64");
        fx(() -> page._ms_proceed_button_click());
        // 64 sectors is above the top of 63.
        assertEquals("The number of sectors should be between 2 and 63.", message());
        // 8 sectors is accepted. The check below shows it as 16384 bytes on each selected logger,
        // while logger 0 keeps 65536.
        text(page._ms_sizes_textfield, "8");
        fx(() -> {
            page._ms_confirm_switch_panel_pressevent();
            page._ms_proceed_button_click();
        });
        sentAndReloaded();
        assertEquals("65536 16384 16384", fx(() -> setting(0, page._loggersettings._mem_size, 0) + " " + setting(2, page._loggersettings._mem_size, 0)
                + " " + setting(3, page._loggersettings._mem_size, 0)), "16384 bytes on loggers 3 and 4 only");
    }

    @Test
    @Order(5)
    void clearWhileALoggerIsReadAgain() throws Exception {
        openAction(page._action_clear);
        text(page._clear_interval_textfield, "30");
        // proceed while the first logger is being read again (the overview reload's step): its commands wait for that read
        fx(() -> {
            page._clear_confirm_switch_panel_pressevent();
            b4xmainpage._logger_profile_type lp = profile(0);
            // Emptying the stored settings and asking for them again puts logger 0 into the same
            // read the overview reload makes. The clear's commands must then wait behind that
            // read.
            lp.AllSettings.Clear();
            page._requestloggerdata(page._command_settings, lp.Id, page._loggersettings._num_elements);
            page._clear_proceed_button_click();
        });
        sentAndReloaded();
        // Interval 30 on logger 0 too shows its queued commands went out after the read ended.
        assertTrue(fx(() -> intervalEverywhere(30)), "interval 30 on every logger");
    }

    @Test
    @Order(6)
    void backLeavesEveryActionPageUnselected() throws Exception {
        openAction(page._action_clear);
        // back[] is indexed by the action value itself. The loop therefore needs the five actions
        // numbered 0 to 4 in the array's order.
        for (int a = page._action_clear; a <= page._action_memory_size; a++) {
            // The loop variable is copied into an effectively final local so the lambda can use
            // it.
            int action = a;
            fx(() -> {
                page._actions_main_clv_itemclick(action, "");
                // Each page gets one selection or confirmation, so that going back has something
                // to undo.
                if (action == page._action_clear) page._clear_confirm_switch_panel_pressevent();
                if (action == page._action_active_channels) page._ac_device_clv_itemclick(0, "");
                if (action == page._action_power_off) page._po_confirm_switch_panel_pressevent();
                if (action == page._action_calibrate) page._calibrate_device_clv_itemclick(0, "");
                if (action == page._action_memory_size) page._ms_device_clv_itemclick(0, "");
                String[] back = {"_clear_back_button_click", "_ac_back_button_click", "_po_back_button_click", "_calibrate_back_button_click", "_ms_back_button_click"};
                // The matching back sub is found by name and called on the page.
                b4xmainpage.class.getMethod(back[action]).invoke(page);
                assertEquals(page._actions_page, page._currentpage);
                // After going back, no logger may stay selected and none of the four confirmation
                // flags may stay set.
                assertFalse(page._deviceselected.IndexOf(true) >= 0 || page._clearconfirmed || page._poweroffconfirmed || page._activechannelsconfirmed || page._memorysizeconfirmed);
            });
        }
        // The last back leaves Actions for the overview, which reads every logger again. reload
        // waits for that to finish.
        reload(() -> page._actions_back_button_click());
    }

    @Test
    @Order(7)
    void powerOff() throws Exception {
        openAction(page._action_power_off);
        fx(() -> page._po_proceed_button_click());
        // Without the confirm switch the page only asks, and nothing is sent.
        assertEquals("Please confirm you wish to power off all listed devices.", message());
        fx(() -> {
            page._po_confirm_switch_panel_pressevent();
            page._po_proceed_button_click();
            assertFalse(page._poweroffconfirmed, "a later power-off needs a fresh confirmation");
        });
        // every logger gets its P; the first link loss reported makes the code disconnect all and show the scan page with a warning
        until("the scan page", () -> page._currentpage == page._scan_page && page._loggerprofiles.getSize() == 0);
        assertTrue(message().startsWith("Warning: all devices were disconnected."));
        Thread.sleep(500); // the code's own "disconnect" goes out first
        // Selects every row still listed and presses the button, then waits for the helper to
        // report that it is scanning.
        click(fx(() -> IntStream.range(0, page._scanneddevices.getSize()).toArray()));
        until("the scan", () -> page._bletcp._getstate() == page._bletcp._state_scanning);
        // The scan runs for 2.5 s so that any logger still advertising would show up.
        Thread.sleep(2500);
        fx(() -> {
            assertEquals(0, page._scanneddevices.getSize(), "powered-off loggers don't advertise");
            // A second press ends the scan.
            page._scan_multipurpose_button_click();
        });
    }
}
