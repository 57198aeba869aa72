// Stand-in for the library module b4xpages: shows the main page in the main window and raises its page events.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.Form;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class b4xpages extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /** The b4xmainpage instance (for tests that drive the page). */
    public static Object mainPage;
    private static Stage stage;

    /** Creates b4xmainpage, raises B4XPage_Created(root), then B4XPage_Resize on resizes and B4XPage_CloseRequest on closing. */
    public static void start(Form form) throws Exception {
        stage = form.stage;
        Pane root = new Pane();
        Scene scene = new Scene(root, 400, 700);
        stage.setScene(scene);
        stage.show();
        Object page = Class.forName("b4j.example.b4xmainpage").getDeclaredConstructor().newInstance();
        mainPage = page;
        page.getClass().getMethod("_initialize", BA.class).invoke(page, new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.b4xpages", null));
        BA pageBA = ((B4AClass.ImplB4AClass) page).ba;
        pageBA.raiseEvent(null, "B4XPage_Created", AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root));
        scene.widthProperty().addListener((o, a, b) -> pageBA.raiseEvent(null, "B4XPage_Resize", (int) scene.getWidth(), (int) scene.getHeight()));
        scene.heightProperty().addListener((o, a, b) -> pageBA.raiseEvent(null, "B4XPage_Resize", (int) scene.getWidth(), (int) scene.getHeight()));
        stage.setOnCloseRequest(e -> {
            e.consume();
            Object answer = pageBA.raiseEvent(null, "B4XPage_CloseRequest");
            if (!(answer instanceof Common.ResumableSubWrapper)) {
                stage.close();
                return;
            }
            Common.WaitFor("complete", pageBA, new BA.ResumableSub() {
                public void resume(BA ba, Object[] result) {
                    if (result != null && Boolean.TRUE.equals(result[0])) stage.close();
                }
            }, answer);
        });
    }

    /**
     * The page argument is ignored, so the title always goes on the single stage. The real
     * B4XPages keeps a title for each page.
     */
    public static String _settitle(Object _page, String _title) {
        stage.setTitle(_title);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
