// Replacement for the runtime's Timer: raises <event>_Tick on the JavaFX application thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private Timeline timeline;

    public void Initialize(BA ba, String event, long interval) {
        this.ba = ba;
        this.event = event + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return timeline != null;
    }

    public void setEnabled(boolean enabled) {
        if (timeline != null) timeline.stop();
        timeline = null;
        if (!enabled) return;
        Timeline t = new Timeline(new KeyFrame(Duration.millis(interval), e -> ba.raiseEvent(this, event)));
        t.setCycleCount(Animation.INDEFINITE);
        timeline = t;
        t.play();
    }

    /**
     * Interval can only be read in this stub, unlike the runtime's Timer, whose Interval can also
     * be set.
     */
    public long getInterval() {
        return interval;
    }
}
