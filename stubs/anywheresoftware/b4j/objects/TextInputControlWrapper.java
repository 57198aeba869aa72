// Stand-in for the runtime's JavaFX text input wrappers (TextArea, TextField).
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextInputControl;

public class TextInputControlWrapper<T extends TextInputControl> extends NodeWrapper<T> {
    public static class TextAreaWrapper extends TextInputControlWrapper<javafx.scene.control.TextArea> {
    }

    public static class TextFieldWrapper extends TextInputControlWrapper<javafx.scene.control.TextField> {
    }
}
