// Stand-in for the runtime's cross-platform view wrapper (B4XView, XUI, B4XFont, B4XBitmap) on JavaFX nodes.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.NodeWrapper;
import b4j.example.customlistview;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Labeled;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static Color fxColor(int c) {
        return Color.rgb((c >> 16) & 255, (c >> 8) & 255, c & 255, ((c >>> 24) & 255) / 255.0);
    }

    static int intColor(Color c) {
        return ((int) Math.round(c.getOpacity() * 255) << 24) | ((int) Math.round(c.getRed() * 255) << 16)
                | ((int) Math.round(c.getGreen() * 255) << 8) | (int) Math.round(c.getBlue() * 255);
    }

    private Node node() {
        return (Node) getObject();
    }

    /** Lays out the whole tree the node belongs to, so that sizes are known before drawing. */
    static void layoutTree(Node n) {
        Parent top = n instanceof Parent ? (Parent) n : n.getParent();
        if (top == null) return;
        while (top.getParent() != null) top = top.getParent();
        top.applyCss();
        top.layout();
    }

    public double getWidth() {
        Node n = node();
        if (n instanceof Region) {
            Region r = (Region) n;
            return r.getWidth() > 0 ? r.getWidth() : Math.max(0, r.getPrefWidth());
        }
        if (n instanceof javafx.scene.canvas.Canvas) return ((javafx.scene.canvas.Canvas) n).getWidth();
        return n.getLayoutBounds().getWidth();
    }

    public double getHeight() {
        Node n = node();
        if (n instanceof Region) {
            Region r = (Region) n;
            return r.getHeight() > 0 ? r.getHeight() : Math.max(0, r.getPrefHeight());
        }
        if (n instanceof javafx.scene.canvas.Canvas) return ((javafx.scene.canvas.Canvas) n).getHeight();
        return n.getLayoutBounds().getHeight();
    }

    public double getLeft() {
        return node().getLayoutX();
    }

    public double getTop() {
        return node().getLayoutY();
    }

    public String getText() {
        Object o = getObject();
        if (o instanceof TextInputControl) return ((TextInputControl) o).getText();
        return ((Labeled) o).getText();
    }

    public void setText(String s) {
        Object o = getObject();
        if (o instanceof TextInputControl) ((TextInputControl) o).setText(s);
        else ((Labeled) o).setText(s);
    }

    public void setEnabled(boolean b) {
        node().setDisable(!b);
    }

    public void setEditTextHint(String s) {
        ((TextField) getObject()).setPromptText(s);
    }

    /**
     * The duration is ignored: unlike B4X, where SetLayoutAnimated moves and resizes the view
     * gradually over that many milliseconds, this stub applies the new position and size at once.
     */
    public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
        Node n = node();
        n.relocate(left, top);
        if (n instanceof Region) {
            Region r = (Region) n;
            r.setPrefSize(width, height);
            r.resize(width, height);
        }
    }

    private CornerRadii radii() {
        Background b = ((Region) node()).getBackground();
        return b == null || b.getFills().isEmpty() ? CornerRadii.EMPTY : b.getFills().get(0).getRadii();
    }

    public void setColor(int color) {
        ((Region) node()).setBackground(new Background(new BackgroundFill(fxColor(color), radii(), null)));
    }

    public int getColor() {
        Background b = ((Region) node()).getBackground();
        if (b == null || b.getFills().isEmpty() || !(b.getFills().get(0).getFill() instanceof Color)) return 0;
        return intColor((Color) b.getFills().get(0).getFill());
    }

    public void SetColorAndBorder(int color, double borderWidth, int borderColor, double radius) {
        Region r = (Region) node();
        CornerRadii cr = new CornerRadii(radius);
        r.setBackground(new Background(new BackgroundFill(fxColor(color), cr, null)));
        r.setBorder(borderWidth <= 0 ? null : new Border(new BorderStroke(fxColor(borderColor), BorderStrokeStyle.SOLID, cr, new BorderWidths(borderWidth))));
    }

    public Object getTag() {
        return node().getUserData();
    }

    public void setTag(Object tag) {
        node().setUserData(tag);
    }

    public B4XFont getFont() {
        Object o = getObject();
        Font f = o instanceof TextInputControl ? ((TextInputControl) o).getFont() : ((Labeled) o).getFont();
        return (B4XFont) AbsObjectWrapper.ConvertToWrapper(new B4XFont(), f);
    }

    public void setFont(B4XFont font) {
        Object o = getObject();
        if (o instanceof TextInputControl) ((TextInputControl) o).setFont(font.getObject());
        else ((Labeled) o).setFont(font.getObject());
    }

    public B4XViewWrapper getScrollViewInnerPanel() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ScrollPane) getObject()).getContent());
    }

    public void RemoveAllViews() {
        ((Pane) getObject()).getChildren().clear();
    }

    /** All nodes below this panel (list views count as one node). */
    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<Object> all = new ArrayList<>();
        collect((Pane) getObject(), all);
        return new BA.IterableList() {
            public int getSize() {
                return all.size();
            }

            public Object Get(int index) {
                return all.get(index);
            }
        };
    }

    private static void collect(Pane p, ArrayList<Object> all) {
        for (Node n : p.getChildren()) {
            all.add(n);
            if (n instanceof Pane && !(n.getUserData() instanceof customlistview)) collect((Pane) n, all);
        }
    }

    private static final String[] MOUSE_EVENTS = {"MouseClicked", "MousePressed", "MouseReleased", "MouseDragged", "MouseMoved", "MouseEntered", "MouseExited"};

    /** Loads Files/name.fxml into this panel, binds the page fields `_<fx:id>` and wires their events. */
    public void LoadLayout(String name, BA ba) throws Exception {
        // Unlike B4J, whose LoadLayout reads layout files made in its visual designer, this stub
        // parses an FXML file of the given name from the class-path folder Files.
        FXMLLoader loader = new FXMLLoader(B4XViewWrapper.class.getResource("/Files/" + name + ".fxml"));
        Node root = loader.load();
        Pane panel = (Pane) getObject();
        if (root instanceof Region) {
            ((Region) root).prefWidthProperty().bind(panel.widthProperty());
            ((Region) root).prefHeightProperty().bind(panel.heightProperty());
        }
        panel.getChildren().add(root);
        layoutTree(panel);
        Object target = ba.eventTarget();
        for (Map.Entry<String, Object> e : loader.getNamespace().entrySet()) {
            if (!(e.getValue() instanceof Node)) continue;
            String id = e.getKey();
            Node n = (Node) e.getValue();
            Field f = findField(target.getClass(), "_" + id);
            if (f != null && f.getType() == customlistview.class) {
                customlistview clv = (customlistview) f.get(target);
                if (clv == null) clv = new customlistview();
                clv.designerCreateView(n, ba, id);
                f.set(target, clv);
                continue;
            }
            B4XViewWrapper w = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), n);
            if (f != null && f.getType().isAssignableFrom(B4XViewWrapper.class)) f.set(target, w);
            wire(n, w, id, ba);
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static void wire(Node n, B4XViewWrapper w, String id, BA ba) {
        if (n instanceof ButtonBase && ba.subExists(id + "_click"))
            ((ButtonBase) n).setOnAction(ev -> ba.raiseEvent(w, id + "_click"));
        if (n instanceof TextInputControl && ba.subExists(id + "_textchanged"))
            ((TextInputControl) n).textProperty().addListener((o, old, nu) -> ba.raiseEvent(w, id + "_textchanged", old, nu));
        for (String ev : MOUSE_EVENTS) {
            String sub = id + "_" + ev;
            if (!ba.subExists(sub)) continue;
            javafx.event.EventHandler<MouseEvent> h = me -> ba.raiseEvent(w, sub,
                    AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), me));
            switch (ev) {
                case "MouseClicked": n.setOnMouseClicked(h); break;
                case "MousePressed": n.setOnMousePressed(h); break;
                case "MouseReleased": n.setOnMouseReleased(h); break;
                case "MouseDragged": n.setOnMouseDragged(h); break;
                case "MouseMoved": n.setOnMouseMoved(h); break;
                case "MouseEntered": n.setOnMouseEntered(h); break;
                default: n.setOnMouseExited(h);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).getObjectOrNull() == getObjectOrNull();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(getObjectOrNull());
    }

    public static class B4XFont extends AbsObjectWrapper<Font> {
        public double getSize() {
            return getObject().getSize();
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Image> {
        public double getWidth() {
            return getObject().getWidth();
        }

        public double getHeight() {
            return getObject().getHeight();
        }
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1;
        public static final int DialogResponse_Negative = -2;
        public static final int DialogResponse_Cancel = -3;

        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            // The event name is ignored here, so the panel raises no events, unlike
            // XUI.CreatePanel, which sends the panel's events to subs with that prefix.
            return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new Pane());
        }

        public static int Color_ARGB(int a, int r, int g, int b) {
            return (a << 24) | (r << 16) | (g << 8) | b;
        }

        /** Reads dir/file, or the class-path resource Files/file when dir holds no such file. */
        public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws Exception {
            java.io.File f = new java.io.File(dir, file);
            Image img;
            if (f.isFile()) {
                img = new Image(f.toURI().toString());
            } else {
                try (java.io.InputStream in = B4XViewWrapper.class.getResourceAsStream("/Files/" + file)) {
                    if (in == null) throw new java.io.FileNotFoundException(file);
                    img = new Image(in);
                }
            }
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), img);
        }

        /** Shows a message box; raises msgbox_result(DialogResponse_Positive) with the returned object as sender. */
        public static Object MsgboxAsync(BA ba, String message, String title) {
            Alert a = new Alert(Alert.AlertType.INFORMATION, message, ButtonType.OK);
            a.setTitle(title);
            a.setHeaderText(null);
            a.setOnHidden(e -> ba.raiseEvent(a, "msgbox_result", DialogResponse_Positive));
            a.show();
            return a;
        }
    }
}
