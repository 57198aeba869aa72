package b4j.example;

import anywheresoftware.b4j.objects.Form;
import javafx.application.Application;
import javafx.stage.Stage;

/** The program's start: opens the main window and hands it to b4xpages. */
public class main {
    public static Form mainWindow;

    public static void main(String[] args) {
        Application.launch(App.class, args);
        System.exit(0);
    }

    public static class App extends Application {
        @Override
        public void start(Stage stage) throws Exception {
            main.start(stage);
        }
    }

    /** Also the entry for tests, on the JavaFX thread. */
    public static void start(Stage stage) throws Exception {
        mainWindow = new Form(stage);
        b4xpages.start(mainWindow);
    }
}
