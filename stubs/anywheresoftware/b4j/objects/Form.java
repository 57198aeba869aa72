// Stand-in for the runtime's Form: the program's main window, wrapping a JavaFX Stage.
package anywheresoftware.b4j.objects;

import javafx.stage.Stage;

public class Form {
    public final Stage stage;

    public Form(Stage stage) {
        this.stage = stage;
    }
}
