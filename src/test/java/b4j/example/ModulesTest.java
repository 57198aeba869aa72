/*
 * These tests exercise the units, graph and prefs modules directly, without the page. Units
 * converts only within one quantity and reports defaults and names. Graph builds series from
 * transfer packets, then saves and reloads them through GetData and loadJson. Prefs writes its
 * settings as JSON to a temporary file and reads them back into a new instance. The transfer
 * helper builds packets and the series helper finds one series in the saved JSON.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** units, graph and prefs used the way the page uses them. */
class ModulesTest {

    @Test
    void unitsConvertWithinOneQuantity() throws Exception {
        units u = new units();
        u._initialize(null);
        assertEquals(4, u._logger_thermocouple);
        assertEquals(5, u._logger_process_signal);
        assertEquals(6, u._getchannelcount());
        // 255 is the channel type used for an unused slot, as in the transfer helper below.
        assertFalse(u.isAvailable(255));
        // °C -> °F / K, hPa -> inHg / kPa, inH2O -> Pa, % -> ppm, mA -> % of 4-20 mA
        assertEquals(212, (float) u._convert(100f, 0, 1), 1e-3);
        assertEquals(373.15, (float) u._convert(100f, 0, 2), 1e-3);
        assertEquals(0, (float) u._convert(32f, 1, 0), 1e-4);
        assertEquals(29.921, (float) u._convert(1013.25f, 4, 7), 1e-3);
        assertEquals(101.325, (float) u._convert(1013.25f, 4, 5), 1e-4);
        assertEquals(249.0889, (float) u._convert(1f, 11, 9), 1e-3);
        assertEquals(10000, (float) u._convert(1f, 14, 13), 1e-3);
        // For 4–20 mA, 12 mA gives (12 − 4) / 16 × 100 = 50 %.
        assertEquals(50, (float) u._convert(12f, 15, 16), 1e-4);
        // different quantities: unchanged
        assertEquals(21.5, (float) u._convert(21.5f, 0, 4), 1e-6);
        // With no prefs loaded, each channel type's current unit is its default, and the default
        // is also first in its unit list.
        for (int ct = 0; ct < u._getchannelcount(); ct++) {
            int def = u._getdefaultunit(ct);
            assertEquals(def, u._getunitvalue(ct));
            assertEquals(def, (int) anywheresoftware.b4a.BA.ObjectToNumber(u._getunitsforchannel(ct).Get(0)));
        }
        assertEquals(3, u._getunitsforchannel(0).getSize());
        assertEquals("°F", u._getunitname(1, true));
        assertEquals("Relative Humidity", u._getunitname(1, false));
        assertEquals("Temperature (°C)", u.getUnitLabel(0, true));
        assertEquals("hPa", u._getchannelunitname(2, true));
        assertEquals("Degrees Celsius (°C)", u._getunitdisplay(0, true));
        assertEquals(5, u._getsampleinterval(1));
    }

    /**
     * Packs the floats as 4 little-endian bytes each into FullGraph, so two floats give 8 entries.
     */
    private static graph._graph_transfer_type transfer(int profile, float[] floats, boolean asBytes, int... slots) {
        graph._graph_transfer_type t = new graph._graph_transfer_type();
        t.Initialize();
        t.FullGraph.Initialize();
        ByteBuffer bb = ByteBuffer.allocate(floats.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (float f : floats) bb.putFloat(f);
        // With asBytes false, each signed byte is stored as a Float of its value (-128 to 127),
        // which is the download path's form.
        for (byte b : bb.array()) t.FullGraph.Add(asBytes ? (Object) b : (Object) (float) b);
        for (int s : slots) t.ActiveChannels[s] = true;
        // Slot 0 carries channel type 0 and slot 2 channel type 1; every other slot is 255.
        t.ChannelTypes = new int[]{0, 255, 1, 255, 255, 255, 255, 255};
        Arrays.fill(t.Equation, -1);
        Arrays.fill(t.Spare, -1);
        t.Interval = 60;
        t.SecondsFrom1970 = 1.7e9;
        t.ProfileIndex = profile;
        t.SerialNumber = "LGR-RHT-0000" + profile;
        return t;
    }

    /**
     * Parses GetData afresh on each call and returns null when no series matches the profile and
     * slot.
     */
    private static JSONObject series(graph g, int profile, int slot) throws Exception {
        JSONArray all = new JSONObject(g.GetData()).getJSONArray("Series");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            if (s.getInt("ProfileIndex") == profile && s.getInt("Slot") == slot) return s;
        }
        return null;
    }

    @Test
    void graphDecodesTransferBytesAndRoundTrips() throws Exception {
        graph g = new graph();
        g._initialize(null);
        // download path: bytes as Float objects; slots 0 and 2 active, two sample sets
        g._addtransfer(transfer(0, new float[]{21.5f, 40f, 22.25f, 41.5f}, false, 0, 2));
        // realtime path: bytes as Byte objects, one set, then a live sample for slot 0
        g._addtransfer(transfer(1, new float[]{-3.5f}, true, 0));
        // A NaN sample is kept as a position and saved as null in the JSON.
        g._addsample(1, 0, Float.NaN);
        g._addsample(1, 0, 7.75f);
        g.setTitle("Cellar");

        JSONObject s0 = series(g, 0, 0), s2 = series(g, 0, 2), r = series(g, 1, 0);
        assertEquals(3, new JSONObject(g.GetData()).getJSONArray("Series").length());
        assertEquals("[21.5,22.25]", s0.getJSONArray("Values").toString());
        assertEquals("[40,41.5]", s2.getJSONArray("Values").toString());
        // The second sample's time is start + 1 × 60.
        assertEquals(1.7e9 + 60, s2.getJSONArray("Times").getDouble(1));
        assertEquals(1, s2.getInt("ChannelType"));
        assertEquals("[-3.5,null,7.75]", r.getJSONArray("Values").toString());

        // the same logger again replaces its series; loadJson restores what GetData gave
        g._addtransfer(transfer(0, new float[]{1f, 2f}, false, 0, 2));
        assertEquals("[1]", series(g, 0, 0).getJSONArray("Values").toString());
        String saved = g.GetData();
        graph h = new graph();
        h._initialize(null);
        h.loadJson(saved);
        // Neither redrawing nor resetting the view may change the saved data.
        h._updategraph();
        h._reset();
        assertEquals(saved, h.GetData());
        assertEquals("Cellar", new JSONObject(h.GetData()).getString("Title"));
        h.clearGraph();
        assertEquals(0, new JSONObject(h.GetData()).getJSONArray("Series").length());
    }

    @Test
    void prefsRoundTripThroughFile(@TempDir Path dir) throws Exception {
        prefs p = new prefs();
        p._initialize(null);
        assertFalse(p._haspref(p._pref_units));
        assertNull(p._getprefmap(p._pref_units));
        assertNull(p._readlist(p._pref_ps_equations));
        assertNull(p._getstring(p._pref_theme_name));
        Map<String, Object> unitsMap = new LinkedHashMap<>();
        unitsMap.put("0", 1);
        unitsMap.put("2", 7);
        p._setpref(p._pref_units, unitsMap);
        p.putString(p._pref_theme_name, "Crimson Ash Dark");
        // One equation row of 8 mixed entries: numbers, text and decimals.
        p._writelist(p._pref_ps_equations, Arrays.asList(Arrays.asList(3, 5, "Tank level", "Level", "m", -4.0, 0.25, 1)));
        Path file = dir.resolve("config.json");
        // Settings are written as JSON text and read back by a second instance.
        Files.writeString(file, p.getSettingsJson());

        prefs q = new prefs();
        q._initialize(null);
        q.loadText(Files.readString(file));
        assertTrue(q._haspref(q._pref_units));
        Map<?, ?> m = q._getprefmap(q._pref_units);
        // ObjectToNumber compares by value, whatever numeric type reading the JSON gave.
        assertEquals(7, anywheresoftware.b4a.BA.ObjectToNumber(m.get("2")));
        assertEquals("Crimson Ash Dark", q._getstring(q._pref_theme_name));
        java.util.List<?> eq = (java.util.List<?>) q._readlist(q._pref_ps_equations).get(0);
        // All 8 entries of the row survive the file round trip, with text and decimals intact.
        assertEquals(8, eq.size());
        assertEquals("Tank level", eq.get(2));
        assertEquals(-4.0, anywheresoftware.b4a.BA.ObjectToNumber(eq.get(5)));
        assertEquals(0.25, anywheresoftware.b4a.BA.ObjectToNumber(eq.get(6)));
    }
}
