package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Issue 11: transmit power, process signal, thermocouple and flashlight through the page's subs; the loggers' settings are read back by the next `S A`. */
public class Actions2Test {
    static b4xmainpage p;

    @BeforeAll
    static void open() throws Exception {
        p = App.start(null);
        App.connect(4);
        App.until("every logger read", () -> {
            for (int d = 0; d < 4; d++)
                if (profile(d).FirmwareVer.isEmpty()) return false;
            return p._notificationtrackers.getSize() == 0;
        });
    }

    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    static b4xmainpage._logger_profile_type profile(int d) {
        return (b4xmainpage._logger_profile_type) p._loggerprofiles.Get(d);
    }

    /** (Overview →) Actions → the action's page. */
    static void openAction(int action, int page) throws Exception {
        App.fx(() -> {
            if (p._currentpage != p._actions_page) p._overview_pages_clv_itemclick(p._overview_actions, "");
            p._actions_main_clv_itemclick(action, "");
        });
        assertEquals(page, p._currentpage);
    }

    static void text(B4XViewWrapper field, String s) throws Exception {
        App.fx(() -> ((TextField) field.getObject()).setText(s));
    }

    /** A click on the right or left half of a picker. */
    static void pick(B4XViewWrapper picker, boolean right) throws Exception {
        App.fx(() -> {
            Pane n = (Pane) picker.getObject();
            Point2D s = n.localToScene(n.getWidth() * (right ? 0.75 : 0.25), n.getHeight() / 2);
            Event.fireEvent(n, new MouseEvent(MouseEvent.MOUSE_CLICKED, s.getX(), s.getY(), s.getX(), s.getY(), MouseButton.PRIMARY, 1,
                    false, false, false, false, false, false, false, false, false, true, null));
        });
    }

    /** The message shown, closed. */
    static String message() throws Exception {
        return App.fx(() -> {
            StringBuilder sb = new StringBuilder();
            for (Node n : main.mainWindow.stage.getScene().getRoot().lookupAll(".label")) sb.append(((Labeled) n).getText()).append('\n');
            b4xdialog.lastShown.pressButton(B4XViewWrapper.XUI.DialogResponse_Positive);
            return sb.toString();
        });
    }

    /** Waits for the answers, goes back to the overview (which reloads) and waits for every `S A`. */
    static void sentAndReloaded() throws Exception {
        App.until("the commands answered", () -> p._pendingcommands.getSize() == 0 && p._notificationtrackers.getSize() == 0);
        assertEquals(p._actions_page, p._currentpage);
        App.fx(() -> {
            for (int d = 0; d < 4; d++) profile(d).FirmwareVer = "";   // the reload reads it last
            p._actions_back_button_click();
        });
        App.until("the loggers read again", () -> {
            for (int d = 0; d < 4; d++)
                if (profile(d).FirmwareVer.isEmpty()) return false;
            return p._notificationtrackers.getSize() == 0;
        });
    }

    static String setting(int d, int setting) throws Exception {
        return App.fx(() -> p._loggersettings._formatsettingvalue(setting, p._loggersettings._getlistvalue(profile(d).AllSettings, setting, 0)));
    }

    @Test
    void transmitPowerSetsSelectedLoggers() throws Exception {
        openAction(p._action_transmit_power, p._transimit_power_page);
        assertEquals(4, (int) App.fx(() -> p._tx_device_clv._getsize()));
        App.fx(() -> {
            p._tx_device_clv_itemclick(0, "");
            p._tx_device_clv_itemclick(3, "");
        });
        text(p._tx_power_textfield, "7");
        App.fx(() -> p._tx_proceed_button_click());
        assertTrue(message().contains("between -17 and 6 dBm."));
        text(p._tx_power_textfield, "-12");
        App.fx(() -> p._tx_proceed_button_click());
        sentAndReloaded();
        assertEquals("-12", setting(0, p._loggersettings._tx_power));
        assertEquals("-4", setting(1, p._loggersettings._tx_power));
        assertEquals("-12", setting(3, p._loggersettings._tx_power));
    }

    @Test
    void processSignalSetsSupplyInputTimingAndEquation() throws Exception {
        openAction(p._action_process_signal, p._process_signal_page);
        App.fx(() -> {
            p._ps_device_clv_itemclick(0, "");   // a temperature logger: not selectable
            p._ps_device_clv_itemclick(2, "");
            assertEquals("[false, false, true, false]", p._deviceselected.getObject().toString());
        });
        pick(p._ps_supply_panel, true);
        pick(p._ps_supply_panel, true);
        pick(p._ps_input_panel, false);
        pick(p._ps_timing_panel, true);
        assertEquals("7.5 Volts|4-20 mA|1 Second", p._ps_supply_strings[p._ps_supply_index] + "|"
                + p._ps_input_strings[p._ps_input_index] + "|" + p._ps_timing_strings[p._ps_timing_index]);
        text(p._ps_equation_textfield, "1.5");
        App.fx(() -> p._ps_proceed_button_click());
        assertTrue(message().contains("Incorrect equation number."));
        text(p._ps_equation_textfield, "2");
        App.fx(() -> p._ps_preview_button_click());
        assertTrue(message().contains("Equation Preview\n" + p._equationbank[3][2].Description));
        App.fx(() -> p._ps_proceed_button_click());
        sentAndReloaded();
        // supply 2 | input 3 << 4 | timing 1 << 6 = 114 in element 0; the logger's other elements kept
        assertEquals("114-9-0-0-0-0-0-0", setting(2, p._loggersettings._span));
        assertEquals("2-0-0-0-0-0-0-0", setting(2, p._loggersettings._equation));
        assertEquals("0-0-0-0-0-0-0-0", setting(0, p._loggersettings._span));
    }

    @Test
    void thermocoupleSetsTypeAndLeavesProcessSignalChoices() throws Exception {
        App.fx(() -> {
            p._ps_supply_index = 5;
            p._ps_input_index = 2;
            p._ps_timing_index = 3;
        });
        openAction(p._action_thermocouple, p._thermocouple_page);
        App.fx(() -> {
            p._thermocouple_device_clv_itemclick(0, "");   // not a thermocouple logger
            p._thermocouple_device_clv_itemclick(1, "");
        });
        pick(p._thermocouple_type_panel, false);
        assertEquals("Type R", p._thermocouple_type_strings[p._thermocouple_type_index]);
        for (int i = 0; i < 3; i++) pick(p._thermocouple_type_panel, true);
        assertEquals("Type T", p._thermocouple_type_strings[p._thermocouple_type_index]);
        App.fx(() -> p.preparePage(p._thermocouple_page));
        assertEquals("5 2 3", p._ps_supply_index + " " + p._ps_input_index + " " + p._ps_timing_index);
        App.fx(() -> p._thermocouple_proceed_button_click());
        sentAndReloaded();
        assertEquals("2-5-0-0-0-0-0-0", setting(1, p._loggersettings._span));
        assertEquals("0-0-0-0-0-0-0-0", setting(0, p._loggersettings._span));
    }

    @Test
    void flashlightOpensAndReturnsSendingNothing() throws Exception {
        openAction(p._action_flashlight, p._flashlight_page);
        App.fx(() -> {
            assertEquals("Flashlight", p._flashlight_title_label.getText());
            assertFalse(p._flashlight_description_label.getText().isEmpty());
            assertEquals(4, p._flashlight_device_clv._getsize());
            assertEquals(0, p._pendingcommands.getSize());
            p._flashlight_back_button_click();
            assertEquals(p._actions_page, p._currentpage);
            assertEquals(0, p._notificationtrackers.getSize());
        });
    }
}
