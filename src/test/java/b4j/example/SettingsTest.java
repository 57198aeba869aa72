/*
 * Drives the settings pages by calling the main page's handlers on the JavaFX thread through
 * App.fx, then checks the current page, list sizes, labels and colours. Saved values are read back
 * from config.json under the temporary home. restart then starts a new app on that home to show
 * that the values load again. The four tests share one app and one home and run in the sequence
 * their Order annotations give.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import javafx.scene.control.Label;
import org.json.JSONObject;
import org.junit.jupiter.api.*;

/** App Settings from the scan page, the overview and the realtime page: Look, Units, Update, PS equations. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class SettingsTest {
    static Path home;
    /**
     * Main page of the running app; restart replaces it, and the lambdas read this field when they
     * run, so after a restart they act on the new page.
     */
    static b4xmainpage p;

    @BeforeAll
    static void open() throws Exception {
        home = Files.createTempDirectory("pl-home");
        p = App.start(home.toString());
    }

    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    /**
     * Parses the config file the app wrote under home; Files.readString throws if it has not been
     * written yet.
     */
    static JSONObject config() throws Exception {
        return new JSONObject(Files.readString(home.resolve(".local/share/pl/config.json")));
    }

    /**
     * Stops the app and starts another on the same home, so the new page loads what the old one
     * saved.
     */
    static void restart() throws Exception {
        App.stop();
        p = App.start(home.toString());
    }

    @Test
    @Order(1)
    void lookAppliesPaletteEverywhereAndNextStartUsesIt() throws Exception {
        // App.fx hands back the lambda's result, here the palette name, for checks made after the
        // FX block.
        String name = App.fx(() -> {
            p._scan_settings_button_click();
            assertEquals(p._app_settings_page, p._currentpage);
            assertEquals(4, p._as_pages_clv._getsize());
            p._as_pages_clv_itemclick(p._app_settings_look, "");
            assertEquals(p._look_page, p._currentpage);
            assertEquals(p._apptheme._num_themes, p._look_palette_clv._getsize());
            p._look_palette_clv_itemclick(3, "");
            // Picking row 3 restyles the Look page at once: the title's style holds palette 3's
            // primary text colour as hex.
            assertTrue(((Label) p._look_title_label.getObject()).getStyle().contains(p._apptheme._getcolorhex(3, p._apptheme._primary_text)), "look page themed");
            p._look_back_button_click();
            p._as_back_button_click();
            assertEquals(p._scan_page, p._currentpage, "back returns to the scan page");
            // The root panel lies outside the Look page, yet it now has palette 3's primary
            // background, so the palette reaches the other pages too.
            assertEquals(p._apptheme._getnamedcolor(p._apptheme._getpalettename(3), p._apptheme._primary_background), p._rootpanel.getColor());
            return p._apptheme._getpalettename(3);
        });
        // The name is in config.json before any stop, so the click itself saved it.
        assertEquals(name, config().getString("theme_name"));
        restart();
        App.fx(() -> {
            assertEquals(name, p._themename);
            assertEquals(p._apptheme._getnamedcolor(name, p._apptheme._primary_background), p._rootpanel.getColor());
        });
    }

    @Test
    @Order(2)
    void updateShowsVersionAndHandsUrlToDesktop() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush sends each println to the buffer at once, so the polling check sees the URL as
        // soon as it is logged.
        System.setOut(new PrintStream(log, true));
        try {
            App.fx(() -> {
                p._scan_settings_button_click();
                p._as_pages_clv_itemclick(p._app_settings_update, "");
                assertEquals("Current Version: " + p._app_version, p._update_current_version_label.getText());
                assertEquals(p._app_upgrade_url, p._update_url_label.getText());
                p._update_open_browser_button_click();
            });
            // no browser here: the desktop handler logs the URL it was handed
            App.until("the URL at the desktop handler", () -> log.toString().contains(p._app_upgrade_url));
        } finally {
            // Restored in finally, so a failed wait does not leave later output going into the
            // buffer.
            System.setOut(out);
        }
        App.fx(() -> {
            p._update_back_button_click();
            p._as_back_button_click();
            assertEquals(p._scan_page, p._currentpage);
        });
    }

    @Test
    @Order(3)
    void psEquationEditedCommittedAndKeptAcrossStarts() throws Exception {
        App.fx(() -> {
            p._scan_settings_button_click();
            p._as_pages_clv_itemclick(p._app_settings_ps_equations, "");
            assertEquals(64, p._ps_eq_main_clv._getsize());
            float w = (float) p._ps_eq_config_panel.getWidth();
            // Both presses land in the top-right corner of the config panel; the checks on
            // _equationbank[2][5] rely on the two presses leaving bank 2 selected.
            p._ps_eq_config_panel_pressevent(w - 1, 1);
            p._ps_eq_config_panel_pressevent(w - 1, 1); // bank 2: 10 Volts
            p._ps_eq_main_clv_itemclick(0, "");
            // Row 0 is refused with a message, and the selection goes back to -1.
            assertEquals("Equation zero cannot be changed.", App.message());
            assertEquals(-1, p._selectedequation);
            p._ps_eq_main_clv_itemclick(5, "");
            assertEquals("Unmodified Voltage 0-10 V", p._ps_eq_description_textfield.getText());
            p._ps_eq_description_textfield.setText("Tank level");
            p._ps_eq_type_textfield.setText("Level");
            p._ps_eq_unit_textfield.setText("m");
            // A non-numeric offset, so the first commit fails while the other fields are valid.
            p._ps_eq_offset_textfield.setText("abc");
            p._ps_eq_multiplier_textfield.setText("0.5");
            // Pressing the filter panel's right edge sets the filter that reads 1 after the
            // restart.
            p._ps_eq_filter_panel_pressevent((float) p._ps_eq_filter_panel.getWidth() - 1, 1);
            p._ps_eq_commit_button_click();
            assertEquals("Offset field should be a number.", App.message());
            // Nothing from the refused commit reaches the bank, not even the valid description.
            assertEquals("Unmodified Voltage 0-10 V", p._equationbank[2][5].Description, "refused edit not stored");
            p._ps_eq_offset_textfield.setText("-1.5");
            p._ps_eq_commit_button_click();
            assertEquals("Equation 5 set for 10 Volts bank.", App.message());
            p._ps_eq_help_button_click();
            assertEquals(p._ps_eq_help_page, p._currentpage);
            assertTrue(p._ps_eq_h_description_label.getText().startsWith("A process signal equation"));
            p._ps_eq_h_back_button_click();
            assertEquals(p._ps_equations_page, p._currentpage);
            p._ps_eq_back_button_click();
            p._as_back_button_click();
        });
        // The commit has already saved the description: the first entry of ps_equations holds it
        // at index 2.
        assertEquals("Tank level", config().getJSONArray("ps_equations").getJSONArray(0).getString(2));
        restart();
        App.fx(() -> {
            b4xmainpage._ps_equation_type e = p._equationbank[2][5];
            // All six fields survive the restart: the offset and multiplier as typed, and the
            // filter from the panel press.
            assertEquals("Tank level|Level|m|-1.5|0.5|1", e.Description + "|" + e.VarType + "|" + e.Unit + "|" + e.Offset + "|" + e.Multiplier + "|" + e.Filter);
        });
    }

    @Test
    @Order(4)
    void unitSavedFromRealtimeAndShownThere() throws Exception {
        App.connect(1);
        App.fx(() -> {
            p._overview_pages_clv_itemclick(p._overview_settings, "");
            p._as_back_button_click();
            assertEquals(p._overview_page, p._currentpage, "back returns to the overview");
            p._overview_pages_clv_itemclick(p._overview_realtime, "");
            p._rn_settings_button_click();
        });
        Thread.sleep(2500); // realtime poll ticks while the settings are open
        App.fx(() -> {
            // The poll ticks did not move the app away from the settings page.
            assertEquals(p._app_settings_page, p._currentpage, "settings stay open");
            p._as_pages_clv_itemclick(p._app_settings_units, "");
            assertEquals(p._configure_units_page, p._currentpage);
            assertEquals(6, p._cu_channel_clv._getsize());
            p._cu_channel_clv_itemclick(0, "");
            assertEquals(3, p._cu_unit_clv._getsize(), "°C, °F, K");
            p._cu_unit_clv_itemclick(1, "");
            assertEquals(1, p._getsavedunit(0));
            p._cu_back_button_click();
            p._as_back_button_click();
            assertEquals(p._realtime_numbers_page, p._currentpage, "back returns to the realtime page");
            p._rn_graph_button_click();
        });
        // config.json keys units by channel number as a string: "0" holds 1.
        assertEquals(1, config().getJSONObject("units").getInt("0"));
        App.until("realtime samples on the graph", () -> !p._graphview._series.isEmpty());
        // setAccessible lets the test call _legend even if the method is not public.
        Method legend = graph.class.getDeclaredMethod("_legend", graph._series_type.class);
        legend.setAccessible(true);
        // The first series' legend ends with the unit chosen in settings, so the graph uses the
        // saved unit.
        assertTrue(App.fx(() -> (String) legend.invoke(p._graphview, p._graphview._series.get(0))).endsWith("Temperature (°F)"));
    }
}
