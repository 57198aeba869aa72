// Stand-in for the runtime's JavaFX node wrapper and its mouse event wrapper.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
    public void setStyle(String style) {
        getObject().setStyle(style);
    }

    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
        public double getX() {
            return getObject().getX();
        }

        public double getY() {
            return getObject().getY();
        }

        /** True when the primary button is the one this event is about. */
        public boolean getPrimaryButtonPressed() {
            return getObject().getButton() == MouseButton.PRIMARY;
        }

        public boolean getPrimaryButtonDown() {
            return getObject().isPrimaryButtonDown();
        }
    }
}
