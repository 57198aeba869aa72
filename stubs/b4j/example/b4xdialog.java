// Stand-in for the library module b4xdialog: a modal overlay with a message (or a template) and up to three buttons.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /** The dialog shown last, so that a test can answer it with pressButton. */
    public static b4xdialog lastShown;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public boolean modal = false;
    public int defaultBackColor = 0xFF404040;
    public int dialogBackColor = defaultBackColor;
    public int cornerRadius = 0;
    private B4XViewWrapper parent;
    private StackPane overlay;
    private b4xinputtemplate template;
    private BA.ResumableSub rs;

    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.b4xdialog", this);
        parent = _parent;
        return "";
    }

    /**
     * The content here can only be a string shown in a white label. The real B4XDialog Show also
     * accepts a view as its content.
     */
    public Common.ResumableSubWrapper _show(String _message, String _yes, String _no, String _cancel) throws Exception {
        Label l = new Label(_message);
        l.setWrapText(true);
        l.setTextFill(Color.WHITE);
        return open(l, _yes, _no, _cancel);
    }

    public Common.ResumableSubWrapper showWithTemplate(b4xinputtemplate _template, String _yes, String _no, String _cancel) throws Exception {
        template = _template;
        Common.ResumableSubWrapper r = open((Node) _template._mbase.getObject(), _yes, _no, _cancel);
        // The text field takes the keys and Return presses the first button, as in any input dialog.
        javafx.scene.control.TextField t = (javafx.scene.control.TextField) _template._textfield1.getObject();
        t.setOnAction(e -> pressButton(B4XViewWrapper.XUI.DialogResponse_Positive));
        t.requestFocus();
        return r;
    }

    private Common.ResumableSubWrapper open(Node content, String yes, String no, String cancel) {
        HBox buttons = new HBox(8);
        buttons.setAlignment(Pos.CENTER_RIGHT);
        String[] texts = {yes, no, cancel};
        int[] answers = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative, B4XViewWrapper.XUI.DialogResponse_Cancel};
        for (int i = 0; i < 3; i++) {
            if (texts[i] == null || texts[i].isEmpty()) continue;
            Button b = new Button(texts[i]);
            int answer = answers[i];
            b.setOnAction(e -> pressButton(answer));
            buttons.getChildren().add(b);
        }
        VBox box = new VBox(12, content, buttons);
        box.setPadding(new Insets(16));
        box.setMaxSize(Region.USE_PREF_SIZE, Region.USE_PREF_SIZE);
        box.setPrefWidth(Math.min(340, Math.max(200, parent.getWidth() - 40)));
        B4XViewWrapper boxView = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), box);
        boxView.SetColorAndBorder(dialogBackColor, 0, 0, cornerRadius);
        overlay = new StackPane(box);
        Pane p = (Pane) parent.getObject();
        overlay.prefWidthProperty().bind(p.widthProperty());
        overlay.prefHeightProperty().bind(p.heightProperty());
        if (modal) overlay.setStyle("-fx-background-color: rgba(0,0,0,0.35);");
        p.getChildren().add(overlay);
        rs = new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
            }
        };
        lastShown = this;
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rs);
    }

    /** Closes the dialog; whoever waits for it gets the response (XUI.DialogResponse_*). */
    public void pressButton(int response) {
        ((Pane) parent.getObject()).getChildren().remove(overlay);
        if (template != null) template.text = ((javafx.scene.control.TextField) template._textfield1.getObject()).getText();
        if (lastShown == this) lastShown = null;
        Common.ReturnFromResumableSub(rs, response);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
