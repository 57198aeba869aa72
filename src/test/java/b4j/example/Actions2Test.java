/*
 * Drives four action pages (transmit power, process signal, thermocouple and flashlight) by
 * calling the page's event subs on the JavaFX thread through App.fx. Input comes from text typed
 * into fields and from synthetic mouse clicks on picker panels. A test that sends commands waits
 * in sentAndReloaded until the loggers answer and are read again, then checks what they stored
 * through setting(). All tests share one program with four loggers connected, started once by
 * App.Connected. No method order is set, so a test must not rely on choices left by another.
 */
package b4j.example;

import static b4j.example.App.*;
import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import org.junit.jupiter.api.Test;

/** Transmit power, process signal, thermocouple and flashlight through the page's subs; the loggers' settings are read back by the next `S A`. */
public class Actions2Test extends App.Connected {
    /** (Overview →) Actions → the action's page. */
    static void openAction(int action, int shown) throws Exception {
        // The qualified call reaches App's one-argument version: it passes through Overview only
        // when Actions is not already shown, then clicks the action's row. The assertion checks
        // that the row leads to the expected page.
        App.openAction(action);
        assertEquals(shown, page._currentpage);
    }

    /** A click on the right or left half of a picker. */
    static void pick(B4XViewWrapper picker, boolean right) throws Exception {
        fx(() -> {
            Pane n = (Pane) picker.getObject();
            // The event takes scene coordinates, so the point is converted from the picker's own
            // space. With a width of 200, the picker then sees x 150 for a right click and x 50
            // for a left one, at half its height.
            Point2D s = n.localToScene(n.getWidth() * (right ? 0.75 : 0.25), n.getHeight() / 2);
            // After the click count of 1 come nine false flags (modifier keys, buttons held,
            // synthesized, popup trigger), then stillSincePress set to true and no pick result.
            Event.fireEvent(n, new MouseEvent(MouseEvent.MOUSE_CLICKED, s.getX(), s.getY(), s.getX(), s.getY(), MouseButton.PRIMARY, 1,
                    false, false, false, false, false, false, false, false, false, true, null));
        });
    }

    static String setting(int d, int setting) throws Exception {
        // Reads the value at index 0 of the setting in logger d's last read settings, and formats
        // it as the loggersettings module does. For the span and equation settings, the assertions
        // show eight values joined by dashes.
        return fx(() -> page._loggersettings._formatsettingvalue(setting, page._loggersettings._getlistvalue(profile(d).AllSettings, setting, 0)));
    }

    @Test
    void transmitPowerSetsSelectedLoggers() throws Exception {
        openAction(page._action_transmit_power, page._transimit_power_page);
        // All four connected loggers are listed.
        assertEquals(4, (int) fx(() -> page._tx_device_clv._getsize()));
        fx(() -> {
            // Rows 0 and 3 are selected. Row 1 stays unselected and keeps its earlier value, -4,
            // checked after the reload.
            page._tx_device_clv_itemclick(0, "");
            page._tx_device_clv_itemclick(3, "");
        });
        text(page._tx_power_textfield, "7");
        fx(() -> page._tx_proceed_button_click());
        // A value of 7 is above the allowed top of 6. message() waits for the dialog and presses
        // its positive button.
        assertTrue(message().contains("between -17 and 6 dBm."));
        text(page._tx_power_textfield, "-12");
        fx(() -> page._tx_proceed_button_click());
        // The value -12 is accepted. The next step waits for the answers, returns to the overview
        // and reads every logger again.
        sentAndReloaded();
        assertEquals("-12", setting(0, page._loggersettings._tx_power));
        assertEquals("-4", setting(1, page._loggersettings._tx_power));
        assertEquals("-12", setting(3, page._loggersettings._tx_power));
    }

    @Test
    void processSignalSetsSupplyInputTimingAndEquation() throws Exception {
        openAction(page._action_process_signal, page._process_signal_page);
        fx(() -> {
            page._ps_device_clv_itemclick(0, "");   // a temperature logger: not selectable
            page._ps_device_clv_itemclick(2, "");
            // The selection list holds one flag per logger, so only the third logger will receive
            // the commands.
            assertEquals("[false, false, true, false]", page._deviceselected.getObject().toString());
        });
        // Two clicks on the right half of the supply picker step it forward twice. A click on the
        // left half of the input picker steps it back once.
        pick(page._ps_supply_panel, true);
        pick(page._ps_supply_panel, true);
        pick(page._ps_input_panel, false);
        pick(page._ps_timing_panel, true);
        assertEquals("7.5 Volts|4-20 mA|1 Second", page._ps_supply_strings[page._ps_supply_index] + "|"
                + page._ps_input_strings[page._ps_input_index] + "|" + page._ps_timing_strings[page._ps_timing_index]);
        text(page._ps_equation_textfield, "1.5");
        fx(() -> page._ps_proceed_button_click());
        // The equation field accepts only a whole number, so 1.5 brings this message and nothing
        // is sent.
        assertTrue(message().contains("Incorrect equation number."));
        text(page._ps_equation_textfield, "2");
        fx(() -> page._ps_preview_button_click());
        // The preview shows the description held at [3][2] in the equation bank. That is input 3,
        // as in the element-0 breakdown below, and equation 2.
        assertTrue(message().contains("Equation Preview\n" + page._equationbank[3][2].Description));
        fx(() -> page._ps_proceed_button_click());
        sentAndReloaded();
        // supply 2 | input 3 << 4 | timing 1 << 6 = 114 in element 0; the logger's other elements kept
        assertEquals("114-9-0-0-0-0-0-0", setting(2, page._loggersettings._span));
        // The equation number typed, 2, is stored in the first value.
        assertEquals("2-0-0-0-0-0-0-0", setting(2, page._loggersettings._equation));
        // Logger 0 could not be selected, so its span is still all zeros.
        assertEquals("0-0-0-0-0-0-0-0", setting(0, page._loggersettings._span));
    }

    @Test
    void thermocoupleSetsTypeAndLeavesProcessSignalChoices() throws Exception {
        fx(() -> {
            // The process-signal choices get values the thermocouple page must leave alone. They
            // are checked after the page is prepared again.
            page._ps_supply_index = 5;
            page._ps_input_index = 2;
            page._ps_timing_index = 3;
        });
        openAction(page._action_thermocouple, page._thermocouple_page);
        fx(() -> {
            page._thermocouple_device_clv_itemclick(0, "");   // not a thermocouple logger
            page._thermocouple_device_clv_itemclick(1, "");
        });
        // One click on the left half gives Type R, and three clicks on the right half then reach
        // Type T.
        pick(page._thermocouple_type_panel, false);
        assertEquals("Type R", page._thermocouple_type_strings[page._thermocouple_type_index]);
        for (int i = 0; i < 3; i++) pick(page._thermocouple_type_panel, true);
        assertEquals("Type T", page._thermocouple_type_strings[page._thermocouple_type_index]);
        // Preparing the thermocouple page a second time must not reset the process-signal indexes
        // set above.
        fx(() -> page.preparePage(page._thermocouple_page));
        assertEquals("5 2 3", page._ps_supply_index + " " + page._ps_input_index + " " + page._ps_timing_index);
        fx(() -> page._thermocouple_proceed_button_click());
        sentAndReloaded();
        // Only the selected logger 1 gets a new span, and logger 0 stays at zeros.
        assertEquals("2-5-0-0-0-0-0-0", setting(1, page._loggersettings._span));
        assertEquals("0-0-0-0-0-0-0-0", setting(0, page._loggersettings._span));
    }

    @Test
    void flashlightOpensAndReturnsSendingNothing() throws Exception {
        openAction(page._action_flashlight, page._flashlight_page);
        fx(() -> {
            assertEquals("Flashlight", page._flashlight_title_label.getText());
            assertFalse(page._flashlight_description_label.getText().isEmpty());
            assertEquals(4, page._flashlight_device_clv._getsize());
            // Opening the page queues no command, so no sentAndReloaded is needed. The page is
            // left on Actions, and App.openAction then skips the overview step.
            assertEquals(0, page._pendingcommands.getSize());
            page._flashlight_back_button_click();
            assertEquals(page._actions_page, page._currentpage);
            // Going back leaves no reply pending from any logger.
            assertEquals(0, page._notificationtrackers.getSize());
        });
    }
}
