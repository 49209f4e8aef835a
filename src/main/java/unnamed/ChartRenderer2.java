/*
 * Defers a timeline draw: each time invoke receives a Composer, the stored modifier, item list,
 * start and end times, scale, duration and animated flag are passed to
 * TimelineComposables.drawTimeline.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ChartRenderer2 implements Function2 {
    public final boolean animated;
    public final long duration;
    public final long endTime;
    public final List fullItemDuration;
    public final Modifier owner;
    public final float scale;
    public final long startTime;

    /**
     * The second argument is ignored; the flags passed on are always ChangedFlags.update(24577),
     * whatever the caller supplies.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        TimelineComposables.drawTimeline(this.owner, this.fullItemDuration, this.startTime, this.endTime, this.scale, this.duration, this.animated, composer, ChangedFlags.update(24577));
        return Unit.INSTANCE;
    }

    // The trailing flags argument is accepted but not stored.
    public ChartRenderer2(Modifier owner, List fullItemDuration, long startTime, long endTime, float scale, long duration, boolean animated, int flags) {
        this.owner = owner;
        this.fullItemDuration = fullItemDuration;
        this.startTime = startTime;
        this.endTime = endTime;
        this.scale = scale;
        this.duration = duration;
        this.animated = animated;
    }
}
