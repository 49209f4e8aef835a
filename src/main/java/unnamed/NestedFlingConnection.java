/*
 * A nested scroll connection that lets a ResizableState's drag state take scroll along one axis.
 * Offsets and velocities arrive packed in a long, with x in the high 32 bits and y in the low 32.
 * Each handler pulls out the component for the orientation, and packOffset re-packs a consumed
 * amount on that axis with the other axis set to zero.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class NestedFlingConnection
implements ScrollFlingHandler {
    public final ResizableState scrollState;
    public final Function1 onVelocityConsumed;
    public final ScrollAxis orientation;

    public NestedFlingConnection(ResizableState resizableState, Function1 function1, ScrollAxis orientation) {
        this.scrollState = resizableState;
        this.onVelocityConsumed = function1;
        this.orientation = orientation;
    }

    /**
     * For example, Horizontal with f 3.0 puts the bits of 3.0 in the high half and zero in the low
     * half. The mask stops a negative y from sign-extending over the x half.
     */
    public final long packOffset(float f) {
        ScrollAxis orientation = this.orientation;
        float f1 = orientation == ScrollAxis.Horizontal ? f : 0.0f;
        float f2 = orientation == ScrollAxis.Vertical ? f : 0.0f;
        long l = Float.floatToRawIntBits(f1);
        return l << 32 | (long)Float.floatToRawIntBits(f2) & 0xFFFFFFFFL;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long l, long l2, Continuation continuation) {
        float f = this.orientation == ScrollAxis.Horizontal ? PackedVelocity.getX(l2) : PackedVelocity.getY(l2);
        this.onVelocityConsumed.invoke(new Float(f));
        return new PackedVelocity(l2);
    }

    @Override
    public final long onPostScroll_DzOQY0M(long l, long l2, int n) {
        // Only when n is 1 is leftover scroll passed to the drag state, in either direction.
        if (n == 1) {
            long l3 = this.orientation == ScrollAxis.Horizontal ? l2 >> 32 : l2 & 0xFFFFFFFFL;
            return this.packOffset(this.scrollState.dragState.consumeDelta(Float.intBitsToFloat((int)l3)));
        }
        return 0L;
    }

    @Override
    public final Object onPreFling_QWom1Mo(long l, Continuation continuation) {
        float velocity = this.orientation == ScrollAxis.Horizontal ? PackedVelocity.getX(l) : PackedVelocity.getY(l);
        ResizableState state = this.scrollState;
        float f = state.dragState.currentOffset();
        float f2 = state.dragState.anchors().minPosition();
        // A negative velocity while the offset is above the minimum anchor is reported and claimed
        // in full; otherwise nothing is consumed.
        if (velocity < 0.0f && f > f2) {
            this.onVelocityConsumed.invoke(new Float(velocity));
        } else {
            l = 0L;
        }
        return new PackedVelocity(l);
    }

    @Override
    public final long onPreScroll_OzD1aCk(long l, int n) {
        long bits = this.orientation == ScrollAxis.Horizontal ? l >> 32 : l & 0xFFFFFFFFL;
        float f = Float.intBitsToFloat((int)bits);
        // Before the child scrolls, only negative deltas with n equal to 1 are taken.
        if (f < 0.0f && n == 1) {
            return this.packOffset(this.scrollState.dragState.consumeDelta(f));
        }
        return 0L;
    }
}
