// Stand-in for the runtime's cross-platform canvas (B4XCanvas, B4XRect, B4XPath) on a JavaFX Canvas.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import javafx.geometry.VPos;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;

public class B4XCanvas {
    private Canvas canvas;
    private GraphicsContext gc;

    /** Draws on a canvas at the back of the panel, sized to it (the panel's earlier canvas is reused). */
    public void Initialize(BA ba, B4XViewWrapper panel) {
        Pane p = (Pane) panel.getObject();
        if (p.getParent() != null) B4XViewWrapper.layoutTree(p);
        Object old = p.getProperties().get(B4XCanvas.class);
        if (old instanceof Canvas && p.getChildren().contains(old)) {
            canvas = (Canvas) old;
        } else {
            canvas = new Canvas();
            canvas.setMouseTransparent(true);
            p.getChildren().add(0, canvas);
            if (old == null) {
                p.widthProperty().addListener((o, a, w) -> { if (w.doubleValue() > 0) current(p).setWidth(w.doubleValue()); });
                p.heightProperty().addListener((o, a, h) -> { if (h.doubleValue() > 0) current(p).setHeight(h.doubleValue()); });
            }
            p.getProperties().put(B4XCanvas.class, canvas);
        }
        canvas.setWidth(panel.getWidth());
        canvas.setHeight(panel.getHeight());
        gc = canvas.getGraphicsContext2D();
    }

    private static Canvas current(Pane p) {
        return (Canvas) p.getProperties().get(B4XCanvas.class);
    }

    /** y is the text baseline. */
    public void DrawText(String text, double x, double y, B4XViewWrapper.B4XFont font, int color, TextAlignment align) {
        gc.setFont(font.getObject());
        gc.setFill(B4XViewWrapper.fxColor(color));
        gc.setTextAlign(align);
        gc.setTextBaseline(VPos.BASELINE);
        gc.fillText(text, x, y);
    }

    /**
     * Top is always 0 here and the height is the text's visual height, unlike the runtime's
     * MeasureText, whose Top gives the text's offset from the baseline.
     */
    public static B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Text t = new Text(text);
        t.setFont(font.getObject());
        t.setBoundsType(javafx.scene.text.TextBoundsType.VISUAL); // the height of the text itself, not of its line
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, (float) t.getLayoutBounds().getWidth(), (float) t.getLayoutBounds().getHeight());
        return r;
    }

    private void paint(int color, boolean filled, double stroke) {
        gc.setFill(B4XViewWrapper.fxColor(color));
        gc.setStroke(B4XViewWrapper.fxColor(color));
        gc.setLineWidth(stroke);
    }

    public void DrawRect(B4XRect r, int color, boolean filled, double stroke) {
        paint(color, filled, stroke);
        if (filled) gc.fillRect(r.left, r.top, r.getWidth(), r.getHeight());
        else gc.strokeRect(r.left, r.top, r.getWidth(), r.getHeight());
    }

    public void DrawLine(double x1, double y1, double x2, double y2, int color, double stroke) {
        paint(color, false, stroke);
        gc.strokeLine(x1, y1, x2, y2);
    }

    public void DrawCircle(double x, double y, double radius, int color, boolean filled, double stroke) {
        paint(color, filled, stroke);
        if (filled) gc.fillOval(x - radius, y - radius, 2 * radius, 2 * radius);
        else gc.strokeOval(x - radius, y - radius, 2 * radius, 2 * radius);
    }

    public void DrawPath(B4XPath path, int color, boolean filled, double stroke) {
        paint(color, filled, stroke);
        path.trace(gc);
        if (filled) gc.fill();
        else gc.stroke();
    }

    public void DrawPathRotated(B4XPath path, int color, boolean filled, double stroke, double degrees, double cx, double cy) {
        gc.save();
        gc.translate(cx, cy);
        gc.rotate(degrees);
        gc.translate(-cx, -cy);
        DrawPath(path, color, filled, stroke);
        gc.restore();
    }

    public void DrawBitmap(Object bitmap, B4XRect r) {
        gc.drawImage((Image) bitmap, r.left, r.top, r.getWidth(), r.getHeight());
    }

    public void Invalidate() {
    }

    /** The drawings stay on the panel. */
    public void Release() {
    }

    public static class B4XRect {
        float left, top, right, bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getLeft() { return left; }
        public float getTop() { return top; }
        public float getRight() { return right; }
        public float getBottom() { return bottom; }
        public float getWidth() { return right - left; }
        public float getHeight() { return bottom - top; }
        public void setLeft(float v) { left = v; }
        public void setTop(float v) { top = v; }
        public void setRight(float v) { right = v; }
        public void setBottom(float v) { bottom = v; }
    }

    /** A polyline from Initialize/LineTo, or a rounded rectangle. */
    public static class B4XPath {
        private final ArrayList<double[]> points = new ArrayList<>();
        private B4XRect rounded;
        private double radius;

        public void Initialize(float x, float y) {
            rounded = null;
            points.clear();
            points.add(new double[]{x, y});
        }

        public void LineTo(float x, float y) {
            points.add(new double[]{x, y});
        }

        public void InitializeRoundedRect(B4XRect r, float cornerRadius) {
            points.clear();
            rounded = r;
            radius = cornerRadius;
        }

        void trace(GraphicsContext gc) {
            gc.beginPath();
            if (rounded != null) {
                double l = rounded.left, t = rounded.top, r = rounded.right, b = rounded.bottom;
                double rad = Math.max(0, Math.min(radius, Math.min(r - l, b - t) / 2));
                gc.moveTo(l + rad, t);
                gc.arcTo(r, t, r, b, rad);
                gc.arcTo(r, b, l, b, rad);
                gc.arcTo(l, b, l, t, rad);
                gc.arcTo(l, t, r, t, rad);
                gc.closePath();
                return;
            }
            for (int i = 0; i < points.size(); i++) {
                double[] p = points.get(i);
                if (i == 0) gc.moveTo(p[0], p[1]);
                else gc.lineTo(p[0], p[1]);
            }
        }
    }
}
