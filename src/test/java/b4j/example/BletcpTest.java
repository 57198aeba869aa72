/*
 * Tests bletcp on its own, without the main page. It starts the helper, scans, connects to every
 * logger listed in blemanager-loggers.json, and asks the first logger for its settings with "S A".
 * bletcp raises its events on the Callback object, which collects the devices found, the connected
 * ids and the text notifications. Each of the 38 replies is then parsed with loggersettings for
 * its element. The finally block stops the helper even when an assertion fails.
 */
package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;
import javafx.application.Platform;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** bletcp against the helper stand-in stubs/blemanager: scan, connect, and the 38 settings of "S A". */
public class BletcpTest {
    /**
     * SVC is passed as the service, RX is the characteristic written to, and TX and HEX are
     * subscribed. Only TX bytes are collected as text.
     */
    static final String TX = "e093f3b6-00a3-a9e5-9eca-40026e0edc24", RX = "e093f3b7-00a3-a9e5-9eca-40036e0edc24",
            HEX = "e093f3b8-00a3-a9e5-9eca-40046e0edc24", SVC = "e093f3b5-00a3-a9e5-9eca-40016e0edc24";

    /** The callback module bletcp raises its Manager_* events on. */
    public static class Callback {
        public final ArrayList<String[]> found = new ArrayList<>();
        public final ArrayList<String> texts = new ArrayList<>();
        public String[] connected;

        public void _manager_devicefound(String[] d) {
            // A device is kept only when its name starts with LGR and only on its first report.
            // Repeated advertisements of the same name are ignored.
            if (d[0].startsWith("LGR") && found.stream().noneMatch(f -> f[0].equals(d[0]))) found.add(d);
        }

        public void _manager_allconnected(String[] ids) {
            // The field stays null until the event arrives, and the test polls it for a non-null
            // value.
            connected = ids;
        }

        public void _manager_dataavailable(String id, Map data) {
            // Data for other characteristics in the map is ignored. TX bytes are decoded as UTF-8
            // and stored as the id, a space and the text.
            byte[] b = (byte[]) data.Get(TX);
            if (b != null) texts.add(id + " " + new String(b, StandardCharsets.UTF_8));
        }
    }

    @Test
    void scanConnectAndReadSettings() throws Exception {
        try {
            Platform.startup(() -> {});
        } catch (IllegalStateException alreadyStarted) {
        }
        // The data file is looked for in the working directory first, then under stubs.
        Path data = Files.exists(Path.of("blemanager-loggers.json")) ? Path.of("blemanager-loggers.json")
                : Path.of("stubs", "blemanager-loggers.json");
        JSONArray loggers = new JSONObject(Files.readString(data)).getJSONArray("loggers");
        // TreeSets make the comparisons below ignore order and duplicates.
        TreeSet<String> names = new TreeSet<>(), ids = new TreeSet<>();
        for (int i = 0; i < loggers.length(); i++) {
            names.add(loggers.getJSONObject(i).getString("SN"));
            ids.add(loggers.getJSONObject(i).getString("id"));
        }
        Callback cb = new Callback();
        bletcp ble = new bletcp();
        loggersettings ls = new loggersettings();
        App.fx(() -> {
            // The FxBA uses cb as its event target, and "Manager" is the prefix of the event subs
            // raised on it.
            ble._initialize(new FxBA("b4j.example", "b4j.example.BletcpTest", cb), cb, "Manager");
            ls._initialize(null);
            ble._startscan(); // before the helper is up: not written, and no later write waits on it
            // The early scan must not leave the shell in its processing state.
            assertNotEquals(ble._shell_processing, ble._shell.Busy);
            ble._start();
        });
        try {
            App.until("the socket", () -> ble._socket.State == ble._socket_state_connected);
            App.fx(() -> ble._startscan());
            App.until("the scan", () -> cb.found.size() == names.size());
            TreeSet<String> seen = new TreeSet<>();
            cb.found.forEach(f -> seen.add(f[0]));
            assertEquals(names, seen);
            // The second field of each found device is what connect takes. The connected ids are
            // compared with the id values in the file.
            String[] found = cb.found.stream().map(f -> f[1]).toArray(String[]::new);
            App.fx(() -> ble._connect(found));
            App.until("AllConnected", () -> cb.connected != null);
            assertEquals(ids, new TreeSet<>(Arrays.asList(cb.connected)));

            String id = cb.connected[0];
            App.fx(() -> {
                ble._setnotify(id, SVC, TX, true, false, false);
                ble._setnotify(id, SVC, HEX, true, true, false);
                // The lambda returns the write's result so that fx's Callable form is used.
                return ble._write(id, SVC, RX, "S A");
            });
            App.until("38 settings", () -> cb.texts.size() >= 38);
            Thread.sleep(200);
            // After reaching 38 the test waits 200 ms more, so any extra reply would make the
            // count fail.
            assertEquals(38, (int) App.fx(() -> cb.texts.size()));
            for (int k = 0; k < 38; k++) {
                String t = cb.texts.get(k);
                assertTrue(t.startsWith(id + " "), t);
                // Element k is mapped to its setting, and the text after the id and space is
                // parsed. A null result means the text did not parse for that setting.
                Object v = ls._parsesettingvalue(ls._getsettingandindex(k).Setting, t.substring(id.length() + 1));
                assertNotNull(v, "element " + k + ": " + t);
                // The first element is the logger's name, which must be one of the SN values in
                // the file.
                if (k == 0) assertTrue(names.contains(v), t);
            }
        } finally {
            App.fx(() -> ble._stop());
            // The test ends only when the helper process has gone dormant.
            App.until("the helper to exit", () -> ble._shell.State == ble._shell_state_dormant);
        }
    }
}
