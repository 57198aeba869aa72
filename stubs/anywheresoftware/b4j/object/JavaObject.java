// Stand-in for the runtime's JavaObject: calls methods by reflection and makes event handler proxies.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Calls the public method with this name whose parameters accept args. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != a.length) continue;
            Class<?>[] types = m.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < a.length; i++)
                if (a[i] != null && !types[i].isPrimitive() && !types[i].isInstance(a[i])) fits = false;
            if (fits) return m.invoke(getObject(), a);
        }
        throw new NoSuchMethodException(name);
    }

    /** An object implementing the interface whose every call raises `<eventName>_Event(methodName, args)` through ba. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object returnValue) throws Exception {
        Class<?> itf = Class.forName(interfaceName);
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "EventProxy(" + eventName + ")";
            }
            Object r = ba.raiseEvent(proxy, eventName + "_Event", m.getName(), args == null ? new Object[0] : args);
            return r != null ? r : returnValue;
        });
    }
}
