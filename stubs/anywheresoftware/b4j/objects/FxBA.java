// Replacement for the runtime's desktop BA: the BA of one class instance.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

public class FxBA extends BA {
    public FxBA(String packageName, String className, Object instance) {
        super(instance);
    }
}
