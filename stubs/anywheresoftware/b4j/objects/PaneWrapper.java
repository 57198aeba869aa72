// Stand-in for the runtime's JavaFX Pane wrapper.
package anywheresoftware.b4j.objects;

public class PaneWrapper<T extends javafx.scene.layout.Pane> extends NodeWrapper<T> {
    public static class ConcretePaneWrapper extends PaneWrapper<javafx.scene.layout.Pane> {
    }
}
