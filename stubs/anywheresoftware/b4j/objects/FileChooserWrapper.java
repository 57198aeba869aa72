// Stand-in for the runtime's FileChooser wrapper (JavaFX FileChooser).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import javafx.stage.FileChooser;

public class FileChooserWrapper {
    /** When set (by a test), ShowSave/ShowOpen return it instead of showing the chooser. */
    public static String testAnswer;
    private FileChooser chooser;

    public void Initialize() {
        chooser = new FileChooser();
    }

    public void setInitialDirectory(String dir) {
        chooser.setInitialDirectory(new File(dir));
    }

    public void SetExtensionFilter(String description, List extensions) {
        java.util.List<String> ext = new java.util.ArrayList<>();
        for (Object o : extensions.getObject()) ext.add(String.valueOf(o));
        chooser.getExtensionFilters().setAll(new FileChooser.ExtensionFilter(description, ext));
    }

    /** The chosen path, or "" when cancelled. */
    public String ShowSave(Form owner) {
        return testAnswer != null ? testAnswer : path(chooser.showSaveDialog(owner == null ? null : owner.stage));
    }

    public String ShowOpen(Form owner) {
        return testAnswer != null ? testAnswer : path(chooser.showOpenDialog(owner == null ? null : owner.stage));
    }

    private static String path(File f) {
        return f == null ? "" : f.getAbsolutePath();
    }
}
