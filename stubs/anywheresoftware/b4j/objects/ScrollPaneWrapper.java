// Stand-in for the runtime's JavaFX ScrollPane wrapper.
package anywheresoftware.b4j.objects;

public class ScrollPaneWrapper extends NodeWrapper<javafx.scene.control.ScrollPane> {
}
