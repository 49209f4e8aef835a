/*
 * Holds the mutable state of an animation scheduler: a thread-local slot, a frame clock store, a
 * list of callbacks, commit and start callbacks built around this instance, a started flag and a
 * duration scale that defaults to 1.
 */
package unnamed;

import java.util.ArrayList;

public final class AnimationScheduler {
    public static final ThreadLocal threadInstance = new ThreadLocal();
    public TaggedHolder2 frameCallbackHolder;
    public final KeyValueStore frameClock = new KeyValueStore(0);
    public final ArrayList callbacks = new ArrayList();
    public final ApiBridge commitCallback = new ApiBridge(this);
    public final ScheduleCallback startCallback = new ScheduleCallback(this, 5);
    public boolean isStarted = false;
    public float durationScale = 1.0f;
    public final ChartBuilder2 owner;

    public AnimationScheduler(ChartBuilder2 owner) {
        this.owner = owner;
    }
}
