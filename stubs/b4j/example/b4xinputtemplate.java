// Stand-in for the library module b4xinputtemplate: a title label and a text field shown by b4xdialog.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

/**
 * Input is never validated here. The real B4XInputTemplate can check the text against a pattern
 * and disable the OK button until the text matches.
 */
public class b4xinputtemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _lbltitle = null;
    public B4XViewWrapper _textfield1 = null;
    public String text = "";

    public String _initialize(BA _ba) throws Exception {
        ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.b4xinputtemplate", this);
        Label l = new Label();
        l.setWrapText(true);
        l.setTextFill(Color.WHITE);
        TextField t = new TextField();
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l);
        _textfield1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), t);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new VBox(8, l, t));
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
