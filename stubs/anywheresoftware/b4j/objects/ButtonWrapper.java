// Stand-in for the runtime's JavaFX Button wrapper.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Button;
import javafx.scene.control.Tooltip;

public class ButtonWrapper extends NodeWrapper<Button> {
    public void setTooltipText(String text) {
        getObject().setTooltip(new Tooltip(text));
    }
}
