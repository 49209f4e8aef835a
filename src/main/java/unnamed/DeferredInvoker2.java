/*
 * Deferred call that places a label beside a chart item through node's LabelPlacer. It passes
 * context's chartSize and the stored fraction and animated flag to placeBesideItem and returns its
 * result. Kinds 0 and 1 take arg as a ready BoundsHolder. Any other kind takes a RectF and copies
 * its edges into a new BoundsHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.graphics.RectF;

public final class DeferredInvoker2 implements Function0 {

    /**
     * Chooses how arg is read in invoke; it must match the runtime type of arg, or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public final ChartRenderer3 node;
    public final TextShape2 scope;
    public final Object arg;
    public final SegmentStyle context;
    public final float fraction;
    public final boolean animated;

    public DeferredInvoker2(ChartRenderer3 node, TextShape2 scope,
                            Object arg, SegmentStyle context,
                            float fraction, boolean animated,
                            int kind) {
        this.kind = kind;
        this.node = node;
        this.scope = scope;
        this.arg = arg;
        this.context = context;
        this.fraction = fraction;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SegmentStyle context = this.context;
        Object arg = this.arg;
        TextShape2 textShape = this.scope;
        // Assigning node to a PlotBase variable compiles only because ChartRenderer3 is a PlotBase
        // subtype, and geometry is reached through that type.
        PlotBase node = this.node;

        switch (kind) {
            case 0: {
                BoundsHolder boundsHolder = (BoundsHolder) arg;
                LabelPlacer labelPlacer = node.geometry;
                return labelPlacer.placeBesideItem(textShape, boundsHolder, context.chartSize, this.fraction, this.animated);
            }
            // Does the same work as kind 0.
            case 1: {
                BoundsHolder bounds = (BoundsHolder) arg;
                LabelPlacer placer = node.geometry;
                ChartSize size = context.chartSize;

                return placer.placeBesideItem(textShape, bounds, size, fraction,
                        animated);
            }
            default: {
                // Any other kind expects a Rect2. Its edges are converted to floats, with right
                // and bottom taken from its right and bottom fields.
                RectF rect = (RectF) arg;
                LabelPlacer labelPlacer = node.geometry;
                // RectF edges are already floats, so these casts change nothing.
                BoundsHolder boundsHolder = new BoundsHolder((float) rect.left,
                        (float) rect.top,
                        (float) rect.right,
                        (float) rect.bottom);

                ChartSize size = context.chartSize;
                return labelPlacer.placeBesideItem(textShape, boundsHolder,
                        size, fraction, animated);
            }
        }
    }
}
