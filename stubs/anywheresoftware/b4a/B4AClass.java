// Replacement for the runtime's class base: every generated class extends B4AClass.ImplB4AClass.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
