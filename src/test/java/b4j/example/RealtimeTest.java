package b4j.example;

import static org.junit.jupiter.api.Assertions.*;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import javafx.collections.ListChangeListener;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.*;
import org.junit.jupiter.api.*;

/** Realtime page: TMP, TCL and SIG loggers polled live; °F chosen for temperature, an equation saved for the SIG input. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RealtimeTest {
    static b4xmainpage p;
    /** Value line of every card drawn, by list position: time drawn and text. */
    static final Map<Integer, List<Object[]>> shown = new ConcurrentHashMap<>();

    @BeforeAll
    static void open() throws Exception {
        Path home = Files.createTempDirectory("pl-home"), dir = home.resolve(".local/share/pl");
        Files.createDirectories(dir);
        // units: temperature in °F (1); bank 0 (SP input 0), equation 3 (EQ of the SIG logger): (x - 20) * 3, minus filter
        Files.writeString(dir.resolve("config.json"), "{\"units\":{\"0\":1,\"1\":3,\"2\":4,\"3\":9,\"4\":13,\"5\":15},"
                + "\"ps_equations\":[[0,3,\"Test\",\"Current\",\"X\",-20.0,3.0,2]]}");
        p = App.start(home.toString());
        App.connect(3);
    }

    @AfterAll
    static void close() throws Exception {
        App.stop();
    }

    /** Stand-in reading (stubs/blemanager): base + amp * sin(2 pi t / 3600 + slot). */
    static double standIn(double base, double amp, int slot, long ms) {
        return base + amp * Math.sin(2 * Math.PI * ms / 1000.0 / 3600.0 + slot);
    }

    /** Records the value text of each card as the page adds it. */
    static void watchCards() throws Exception {
        VBox list = (VBox) ((ScrollPane) p._rn_main_clv._sv.getObject()).getContent();
        list.getChildren().addListener((ListChangeListener<Node>) c -> {
            while (c.next())
                for (Node n : c.getAddedSubList())
                    shown.computeIfAbsent(list.getChildren().indexOf(n), k -> new CopyOnWriteArrayList<>())
                            .add(new Object[] {System.currentTimeMillis(), lastText((Pane) n)});
        });
    }

    /** The last text drawn on a card's canvas, from the canvas's command buffer (before a pulse hands it on). */
    static String lastText(Pane card) {
        try {
            Object buf = field(Canvas.class, "current").get(card.getChildren().get(0)), last = null;
            Object[] objs = (Object[]) field(buf.getClass(), "objs").get(buf);
            for (int i = 0; i < (int) field(buf.getClass(), "writeobjpos").get(buf); i++)
                if (objs[i] instanceof String) last = objs[i];
            return (String) last;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static int draws(int card) {
        return shown.getOrDefault(card, List.of()).size();
    }

    static Object[] last(int card) {
        List<Object[]> l = shown.get(card);
        return l.get(l.size() - 1);
    }

    static void checkCard(int card, String unit, double expected, double tol, long ms) {
        String text = (String) last(card)[1];
        assertTrue(text.endsWith(" " + unit), text);
        double v = Double.parseDouble(text.substring(0, text.length() - unit.length() - 1));
        assertEquals(expected, v, tol, "card " + card + " at " + ms);
    }

    @Test
    @Order(1)
    void readingsOfTwoLoggersReachTheirCardsInTheChosenUnit() throws Exception {
        App.fx(() -> {
            p._overview_pages_clv_itemclick(p._overview_realtime, "");
            watchCards();
            // every logger here has a 1 s sample interval
            assertTrue(p._polltimer.getEnabled());
            assertEquals(1000, p._polltimer.getInterval());
        });
        App.until("three passes", () -> draws(4) >= 3);
        for (int card = 0; card < 5; card++) // the first pass is ignored: its readings show as "..."
            assertEquals(card < 4 ? "... °F" : "... X", shown.get(card).get(0)[1]);
        // TMP (cards 0, 1) and TCL (cards 2, 3) each measure two temperature slots, shown in °F
        for (int card : new int[] {0, 1, 2, 3}) {
            long ms = (long) last(card)[0];
            checkCard(card, "°F", standIn(21.5, 2.5, card % 2, ms) * 9 / 5 + 32, 0.03, ms);
        }
        assertEquals(5, App.fx(() -> p._rn_main_clv._getsize()));
    }

    @Test
    @Order(2)
    void processSignalGoesThroughItsEquation() throws Exception {
        App.until("a SIG reading", () -> draws(4) >= 3);
        long ms = (long) last(4)[0];
        // (12 + 4 sin(..) - 20) * 3 is negative: the minus filter keeps it
        checkCard(4, "X", (standIn(12, 4, 0, ms) - 20) * 3, 0.08, ms);
    }

    @Test
    @Order(3)
    void graphFedLiveAndSettingsBothReturnToRealtime() throws Exception {
        App.fx(() -> p._rn_graph_button_click());
        assertEquals(p._graph_page, p._currentpage);
        int before = App.fx(() -> samples());
        App.until("the graph fed while it is shown", () -> samples() >= before + 2 * 5);
        // back while a pass is in flight: the cards come back with the readings of that pass so far
        App.until("a pass in flight", () -> {
            if (p._pendingcommands.getSize() == 0) return false;
            p._graph_back_button_click();
            assertEquals(p._realtime_numbers_page, p._currentpage);
            VBox list = (VBox) ((ScrollPane) p._rn_main_clv._sv.getObject()).getContent();
            assertEquals(p._channellist.getSize(), list.getChildren().size());
            long ms = System.currentTimeMillis();
            for (int card = 0; card < list.getChildren().size(); card++) {
                shown.put(card, new CopyOnWriteArrayList<>(List.<Object[]>of(new Object[] {ms, lastText((Pane) list.getChildren().get(card))})));
                if (card < 4) checkCard(card, "°F", standIn(21.5, 2.5, card % 2, ms) * 9 / 5 + 32, 0.03, ms);
                else checkCard(card, "X", (standIn(12, 4, 0, ms) - 20) * 3, 0.08, ms);
            }
            return true;
        });
        App.fx(() -> {
            p._rn_settings_button_click();
            assertEquals(p._app_settings_page, p._currentpage);
        });
        Thread.sleep(2500);
        App.fx(() -> {
            assertEquals(p._app_settings_page, p._currentpage);
            p._as_back_button_click();
            assertEquals(p._realtime_numbers_page, p._currentpage);
            shown.clear();
            watchCards();
        });
        App.until("cards updated again", () -> draws(1) >= 3);
        long ms = (long) last(1)[0];
        checkCard(1, "°F", standIn(21.5, 2.5, 1, ms) * 9 / 5 + 32, 0.03, ms);
    }

    static int samples() throws Exception {
        return new org.json.JSONObject(p._graphview.GetData()).getJSONArray("Series").toList().stream()
                .mapToInt(s -> ((List<?>) ((Map<?, ?>) s).get("Values")).size()).sum();
    }

    @Test
    @Order(4)
    void leavingThePageStopsPolling() throws Exception {
        // leave while a pass is in flight: readings still queued
        App.fx(() -> p._rn_back_button_click());
        App.until("a pass in flight", () -> {
            if (p._pendingcommands.getSize() == 0) return false;
            b4xdialog.lastShown.pressButton(B4XViewWrapper.XUI.DialogResponse_Positive);
            return true;
        });
        App.until("the overview", () -> p._currentpage == p._overview_page);
        Thread.sleep(2000);
        App.fx(() -> {
            assertFalse(p._polltimer.getEnabled());
            assertEquals(p._overview_page, p._currentpage);
            assertEquals(0, p._pendingcommands.getSize());
        });
    }
}
