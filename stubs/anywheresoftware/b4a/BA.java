// Replacement for the runtime's BA class: sub lookup by name, events, resumable subs and value conversions.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import javafx.application.Platform;

public class BA {
    public HashMap<String, Method> htSubs;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final ConcurrentHashMap<Class<?>, HashMap<String, Method>> subCache = new ConcurrentHashMap<>();
    /** Resumable subs parked by WaitFor: {event (lower case), ba, rs, sender}. FX thread only. */
    private static final ArrayList<Object[]> waiting = new ArrayList<>();
    private final Object target;

    public BA(Object target) {
        this.target = target;
    }

    public abstract static class ResumableSub {
        public int state;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    public Object eventTarget() {
        return target;
    }

    public static HashMap<String, Method> subsOf(Class<?> cls) {
        return subCache.computeIfAbsent(cls, c -> {
            HashMap<String, Method> m = new HashMap<>();
            for (Method method : c.getMethods())
                if (method.getName().startsWith("_")) m.putIfAbsent(method.getName().toLowerCase(), method);
            return m;
        });
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = subsOf(cls);
    }

    public boolean subExists(String event) {
        return findSub(event) != null;
    }

    private Method findSub(String sub) {
        if (target == null) return null;
        HashMap<String, Method> subs = htSubs != null ? htSubs : subsOf(target.getClass());
        return subs.get("_" + sub.toLowerCase());
    }

    /** Calls the sub named `sub` (any case) on target; null if it has none. */
    public static Object callSubOn(Object target, String sub, Object sender, Object... params) {
        if (target == null) return null;
        Method m = subsOf(target.getClass()).get("_" + sub.toLowerCase());
        return m == null ? null : invoke(target, m, sender, params);
    }

    private static Object invoke(Object target, Method m, Object sender, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            args[i] = adapt(types[i], params != null && i < params.length ? params[i] : null);
        senderHolder.set(sender);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object adapt(Class<?> t, Object v) {
        if (!t.isPrimitive()) return v;
        if (t == boolean.class) return v != null && ObjectToBoolean(v);
        if (t == char.class) return v == null ? '\0' : ObjectToChar(v);
        double d = v == null ? 0 : ObjectToNumber(v);
        if (t == int.class) return (int) d;
        if (t == long.class) return (long) d;
        if (t == float.class) return (float) d;
        if (t == short.class) return (short) d;
        if (t == byte.class) return (byte) d;
        return d;
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        Method m = findSub(event);
        if (m == null) {
            if (throwErrorIfMissing) throw new RuntimeException("Sub not found: " + event);
            return null;
        }
        return invoke(target, m, sender, params);
    }

    /** On the FX thread: resumes a sub parked by WaitFor for this event (and sender), else calls the sub. */
    public Object raiseEvent(Object sender, String event, Object... params) {
        String key = event.toLowerCase();
        for (Iterator<Object[]> it = waiting.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(key) && (w[3] == null || sender == null || w[3] == sender)) {
                it.remove();
                resumeNow((BA) w[1], (ResumableSub) w[2], params);
                return null;
            }
        }
        return raiseEvent2(sender, false, event, false, params);
    }

    public void raiseEventFromDifferentThread(Object sender, String event, Object... params) {
        post(() -> raiseEvent(sender, event, params));
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.add(new Object[]{event.toLowerCase(), ba, rs, sender});
    }

    /** Resumes whoever waits for "complete" on a ResumableSubWrapper holding rs. */
    public static void complete(ResumableSub rs, Object value) {
        post(() -> {
            for (Iterator<Object[]> it = waiting.iterator(); it.hasNext(); ) {
                Object[] w = it.next();
                if (w[0].equals("complete") && w[3] instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w[3]).getObjectOrNull() == rs) {
                    it.remove();
                    resumeNow((BA) w[1], (ResumableSub) w[2], new Object[]{value});
                    return;
                }
            }
        });
    }

    public static void resumeNow(BA ba, ResumableSub rs, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs r on the JavaFX application thread, starting the toolkit if needed. */
    public static void post(Runnable r) {
        try {
            Platform.runLater(r);
        } catch (IllegalStateException notStarted) {
            try {
                Platform.startup(r);
            } catch (IllegalStateException started) {
                Platform.runLater(r);
            }
        }
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(float value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Float.toString(value);
    }

    public static String NumberToString(double value) {
        return value == Math.rint(value) && Math.abs(value) < 1e15 ? Long.toString((long) value) : Double.toString(value);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double) return NumberToString((Double) o);
        if (o instanceof Float) return NumberToString((Float) o);
        return String.valueOf(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Index of the first case equal to value (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number
                    ? ((Number) value).doubleValue() == ((Number) c).doubleValue() : java.util.Objects.equals(value, c))
                return i;
        }
        return -1;
    }
}
