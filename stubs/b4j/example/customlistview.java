// Stand-in for the library module customlistview: a vertical list of item panels in a ScrollPane.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.util.ArrayList;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.ScrollBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _sv = null;
    /**
     * The pressed color is stored but never used, so a clicked item is not highlighted. The real
     * CustomListView colors the pressed item with this value.
     */
    public int _pressedcolor = 0;
    private BA callbackBA;
    private String eventName = "";
    private VBox inner;
    private final ArrayList<Object> values = new ArrayList<>();
    private int lastFirst = -2, lastLast = -2;

    /**
     * The callback argument is ignored. ItemClick and VisibleRangeChanged are raised through _ba
     * instead, while the real CustomListView sends its events to the given callback object.
     */
    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        designerCreateView(new Pane(), _ba, _eventname);
        return "";
    }

    /** Builds the list inside base (a designer Pane); events go to eventName_ItemClick / _VisibleRangeChanged through pageBA. */
    public void designerCreateView(Node base, BA pageBA, String eventName) {
        if (ba == null) ba = new anywheresoftware.b4j.objects.FxBA("b4j.example", "b4j.example.customlistview", this);
        callbackBA = pageBA;
        this.eventName = eventName == null ? "" : eventName;
        values.clear();
        lastFirst = lastLast = -2;
        inner = new VBox();
        ScrollPane sp = new ScrollPane(inner);
        sp.setFitToWidth(true);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        Pane p = (Pane) base;
        sp.prefWidthProperty().bind(p.widthProperty());
        sp.prefHeightProperty().bind(p.heightProperty());
        p.getChildren().setAll(sp);
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper() {
            /** The width beside the vertical scroll bar, kept free whether the bar shows or not, so rows built at it are whole. */
            public double getWidth() {
                sp.applyCss();
                for (Node n : sp.lookupAll(".scroll-bar"))
                    if (((ScrollBar) n).getOrientation() == Orientation.VERTICAL) return Math.max(0, super.getWidth() - n.prefWidth(-1));
                return super.getWidth();
            }
        }, p);
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sp);
        sp.vvalueProperty().addListener((o, a, b) -> javafx.application.Platform.runLater(this::checkVisibleRange));
        sp.viewportBoundsProperty().addListener((o, a, b) -> javafx.application.Platform.runLater(this::checkVisibleRange));
        inner.heightProperty().addListener((o, a, b) -> javafx.application.Platform.runLater(this::checkVisibleRange));
    }

    private Region item(B4XViewWrapper v, double height) {
        Region r = (Region) v.getObject();
        r.setPrefHeight(height);
        r.setMinHeight(height);
        r.setMaxHeight(height);
        return r;
    }

    private void wireClick(Region r) {
        r.setOnMouseClicked(e -> {
            int i = inner.getChildren().indexOf(r);
            if (i >= 0 && callbackBA != null && !eventName.isEmpty())
                callbackBA.raiseEvent(this, eventName + "_ItemClick", i, values.get(i));
        });
    }

    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        Region r = item(_pnl, _pnl.getHeight());
        wireClick(r);
        inner.getChildren().add(r);
        values.add(_value);
        return "";
    }

    public String _replaceat(int _index, B4XViewWrapper _pnl, int _itemheight, Object _value) throws Exception {
        Region r = item(_pnl, _itemheight);
        wireClick(r);
        inner.getChildren().set(_index, r);
        values.set(_index, _value);
        return "";
    }

    public String _clear() throws Exception {
        inner.getChildren().clear();
        values.clear();
        return "";
    }

    public B4XViewWrapper _getpanel(int _index) throws Exception {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), inner.getChildren().get(_index));
    }

    public int _getsize() throws Exception {
        return values.size();
    }

    public B4XViewWrapper _asview() throws Exception {
        return _mbase;
    }

    public B4XViewWrapper _getbase() throws Exception {
        return _mbase;
    }

    /** Index of the first item whose bottom is below the top of the viewport. */
    public int _getfirstvisibleindex() throws Exception {
        double top = scrollTop(), y = 0;
        for (int i = 0; i < inner.getChildren().size(); i++) {
            y += ((Region) inner.getChildren().get(i)).getPrefHeight();
            if (y > top) return i;
        }
        return inner.getChildren().size() - 1;
    }

    /** Index of the last item whose top is above the bottom of the viewport. */
    public int _getlastvisibleindex() throws Exception {
        ScrollPane sp = (ScrollPane) _sv.getObject();
        double bottom = scrollTop() + viewportHeight(sp), y = 0;
        int last = -1;
        for (int i = 0; i < inner.getChildren().size(); i++) {
            if (y < bottom) last = i;
            y += ((Region) inner.getChildren().get(i)).getPrefHeight();
        }
        return last;
    }

    private static double viewportHeight(ScrollPane sp) {
        double h = sp.getViewportBounds().getHeight();
        return h > 0 ? h : sp.getPrefHeight();
    }

    private double scrollTop() {
        ScrollPane sp = (ScrollPane) _sv.getObject();
        double extra = Math.max(0, inner.getHeight() - viewportHeight(sp));
        return sp.getVvalue() * extra;
    }

    private void checkVisibleRange() {
        if (callbackBA == null || eventName.isEmpty() || values.isEmpty()) return;
        try {
            int f = _getfirstvisibleindex(), l = _getlastvisibleindex();
            if (f == lastFirst && l == lastLast) return;
            lastFirst = f;
            lastLast = l;
            callbackBA.raiseEvent(this, eventName + "_VisibleRangeChanged", f, l);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        return BA.SubDelegator.SubNotFound;
    }
}
