// Replacement for the runtime's object wrapper base: holds one wrapped object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    /**
     * Gives null when empty, unlike the runtime's wrapper, which throws until an object is set.
     */
    public T getObject() {
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings("unchecked")
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbsObjectWrapper && object != null && object == ((AbsObjectWrapper<?>) o).object;
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
