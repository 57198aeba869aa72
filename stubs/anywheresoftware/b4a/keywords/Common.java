// Replacement for the runtime's keywords class; every member is static (the code reaches it through a null field).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final String QUOTE = "\"";
    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();

    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "sleep-timer");
        t.setDaemon(true);
        return t;
    });

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static int DipToCurrent(int length) {
        return length;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
    }

    public static boolean IsNumber(String text) {
        return text != null && text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    /**
     * Formats with US symbols whatever the default locale is, so the decimal point is always a
     * dot, unlike the real keyword, which follows the system's locale.
     */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_UP);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingSize(3);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static double Ceil(double number) {
        return Math.ceil(number);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    private static Object call(BA ba, Object component, String sub, Object... args) {
        BA target = component instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) component).ba : null;
        return BA.callSubOn(component, sub, target, args);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return call(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return call(ba, component, sub, argument);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        return call(ba, component, sub, argument1, argument2);
    }

    /** Parks rs until the event arrives (from sender, when given); it resumes with the event's parameters. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    /** Resumes rs on the JavaFX application thread after the given milliseconds. */
    public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
        timer.schedule(() -> BA.post(() -> BA.resumeNow(ba, rs, null)), Math.max(0, milliseconds), TimeUnit.MILLISECONDS);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
        BA.complete(rs, returnValue);
    }
}
