/*
 * A nested-scroll hook for a paged view. Before a source-1 scroll, if the pager is partly between
 * pages, it lets the main-axis delta settle that offset first, within computed bounds. After a
 * source-2 scroll with leftover main-axis movement, it throws CancellationException. Offsets are
 * packed longs: the x float's bits sit in the high 32 bits and y's in the low 32. The 1e-6 test
 * treats a near-zero page offset as settled.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScrollableNestedConnection implements ScrollFlingHandler {
    public final PagedNavigator velocityState;
    public final Orientation orientation;
    public final LayoutDirection layoutDirection;

    public ScrollableNestedConnection(PagedNavigator velocityState, Orientation orientation, LayoutDirection layoutDirection) {
        this.velocityState = velocityState;
        this.orientation = orientation;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final long onPreScroll_OzD1aCk(long available, int source) {
        if (source == 1) {
            PagedNavigator velocityState = this.velocityState;
            FloatStateHolder velocityHolder = velocityState.velocityHolder;
            ScrollDeltaConsumer scrollableState = velocityState.scrollableState;
            FloatStateHolder floatState = velocityState.velocityHolder;
            if (Math.abs(((FloatValueState) velocityHolder.offsetState).getValue()) > 1.0E-6d) {
                Orientation horizontal = Orientation.Horizontal;
                Orientation orientation = this.orientation;
                // Reads the main-axis component: the high word for horizontal, the low word
                // otherwise. A zero delta falls through and nothing is consumed.
                if (Math.abs(Float.intBitsToFloat((int) (orientation == horizontal ? available >> 32 : available & 0xffffffffL))) > 0.0f) {
                    PageLayoutInfo state = velocityState.measuredPage();
                    // Worked example: offset fraction 0.25 and viewportSize 400 give contentSize
                    // 100. With padding summing to 400, drag is 400 × −1 + 100 = −300. Because the
                    // offset is positive, the swap below gives the range −300 to 100.
                    float contentSize = ((FloatValueState) floatState.offsetState).getValue() * velocityState.viewportSize();
                    float drag = (state.beforeContentPadding + state.afterContentPadding) * -Math.signum(((FloatValueState) floatState.offsetState).getValue()) + contentSize;
                    // Order the bounds so that the lower one comes first
                    if (((FloatValueState) floatState.offsetState).getValue() > 0.0f) {
                        float previous = contentSize;
                        contentSize = drag;
                        drag = previous;
                    }
                    // With the range −300 to 100, a delta of −50 stays −50 and a delta of 150 is
                    // cut to 100.
                    float fCoerceIn = RangesKt.coerceIn(Float.intBitsToFloat((int) (orientation == horizontal ? available >> 32 : available & 0xffffffffL)), contentSize, drag);
                    float consumedDelta;
                    // In horizontal right-to-left layout the delta is dispatched as it is.
                    // Otherwise it is negated going in and the result negated coming out, so the
                    // consumed value keeps the caller's sign.
                    if (orientation == horizontal && this.layoutDirection == LayoutDirection.Rtl) {
                        consumedDelta = scrollableState.dispatchRawDelta(fCoerceIn);
                    } else {
                        consumedDelta = -scrollableState.dispatchRawDelta(-fCoerceIn);
                    }
                    // Only the main axis reports the actually consumed delta. The cross axis is
                    // reported as the full available value.
                    float x = orientation == horizontal ? consumedDelta : Float.intBitsToFloat((int) (available >> 32));
                    float y = orientation != Orientation.Vertical ? Float.intBitsToFloat((int) (available & 0xffffffffL)) : consumedDelta;
                    return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                }
            }
        }
        // Zero packs two 0.0 floats, meaning nothing was consumed.
        return 0L;
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        boolean z = false;
        if (source == 2) {
            if (this.orientation == Orientation.Horizontal) {
                z = true;
            }
            // Shifts by 32 to read x for horizontal and by 0 to read y for vertical. Any nonzero
            // leftover on that axis stops the scroll by throwing.
            if (Float.intBitsToFloat((int) (available >> (z ? 32 : 0))) != 0.0f) {
                throw new CancellationException("Scroll cancelled");
            }
        }
        return 0L;
    }

    @Override
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // Returns the remaining velocity repacked by PackedVelocity.pack, using 2 for vertical
        // orientation and 1 for horizontal.
        return new PackedVelocity(this.orientation == Orientation.Vertical ? PackedVelocity.pack(available, 0.0f, 0.0f, 2) : PackedVelocity.pack(available, 0.0f, 0.0f, 1));
    }
}
