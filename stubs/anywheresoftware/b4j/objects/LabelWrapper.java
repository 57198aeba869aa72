// Stand-in for the runtime's JavaFX Label wrapper.
package anywheresoftware.b4j.objects;

public class LabelWrapper extends NodeWrapper<javafx.scene.control.Label> {
}
