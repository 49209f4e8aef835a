/*
 * Holds one measuring pass of a scrolling layout: the visible items, their lists, scroll position
 * and offsets, plus the MeasurableNode result that size, alignment and placement calls are
 * forwarded to. copyWithScrollDelta tries to absorb a small scroll by shifting items in place and
 * returning an updated copy, and returns null when the delta cannot be applied that way.
 * packedSize packs the result's size into one long.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.Orientation;

public final class MeasuredPage implements MeasurableNode {
    public final List items;
    public final int itemVector;
    public final int allocator;
    public final int currentLine;
    public final Orientation positionStartsAt;
    public final int promptIconView;
    public final int promptTitle;
    public final int pendingRefreshDescription;
    public final MeasuredItem firstVisibleItem;
    public final MeasuredItem currentItem;
    public final float pageOffsetFraction;
    public final int currentIndex;
    public final boolean canScrollBackward;
    public final UtilityHub placementMode;
    public final MeasurableNode measureResult;
    public final boolean fullyMeasured;
    public final List initialData;
    public final List allData;
    public final CoroutineScope coroutineScope;
    public final DensityScale density;
    public final long physicalDisplayInfo;

    /**
     * Builds an empty page: no items, null first and current items, zero offset fraction and
     * index, both flags false, and empty initialData and allData.
     */
    public MeasuredPage(int itemVector, int allocator, int currentLine, Orientation positionStartsAt, int promptIconView, int promptTitle, int pendingRefreshDescription, UtilityHub placementMode, MeasurableNode measureResult, CoroutineScope coroutineScope, DensityScale density, long physicalDisplayInfo) {
        this(EmptyList.INSTANCE, itemVector, allocator, currentLine, positionStartsAt, promptIconView, promptTitle, pendingRefreshDescription, null, null, 0.0f, 0, false, placementMode, measureResult, false, EmptyList.INSTANCE, EmptyList.INSTANCE, coroutineScope, density, physicalDisplayInfo);
    }

    public MeasuredPage(List items, int itemVector, int allocator, int currentLine, Orientation positionStartsAt, int promptIconView, int promptTitle, int pendingRefreshDescription, MeasuredItem firstVisibleItem, MeasuredItem currentItem, float pageOffsetFraction, int currentIndex, boolean canScrollBackward, UtilityHub placementMode, MeasurableNode measureResult, boolean fullyMeasured, List initialData, List allData, CoroutineScope coroutineScope, DensityScale density, long physicalDisplayInfo) {
        this.items = items;
        this.itemVector = itemVector;
        this.allocator = allocator;
        this.currentLine = currentLine;
        this.positionStartsAt = positionStartsAt;
        this.promptIconView = promptIconView;
        this.promptTitle = promptTitle;
        this.pendingRefreshDescription = pendingRefreshDescription;
        this.firstVisibleItem = firstVisibleItem;
        this.currentItem = currentItem;
        this.pageOffsetFraction = pageOffsetFraction;
        this.currentIndex = currentIndex;
        this.canScrollBackward = canScrollBackward;
        this.placementMode = placementMode;
        this.measureResult = measureResult;
        this.fullyMeasured = fullyMeasured;
        this.initialData = initialData;
        this.allData = allData;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.physicalDisplayInfo = physicalDisplayInfo;
    }

    /**
     * Like the other MeasurableNode members here, this forwards to measureResult unchanged.
     */
    @Override // unnamed.MeasurableNode
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override // unnamed.MeasurableNode
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override // unnamed.MeasurableNode
    public final Function1 getRulers() {
        return this.measureResult.getRulers();
    }

    @Override // unnamed.MeasurableNode
    public final Function2 getPlacementBlock() {
        return this.measureResult.getPlacementBlock();
    }

    @Override // unnamed.MeasurableNode
    public final Function1 getLayoutCallback() {
        return this.measureResult.getLayoutCallback();
    }

    /**
     * Returns null, touching nothing, when fullyMeasured is set, items is empty, firstVisibleItem
     * or currentItem is null, or any range check fails. Every check runs before the first
     * applyScrollDelta, so a null result leaves the items unshifted.
     */
    public final MeasuredPage copyWithScrollDelta(int i) {
        // i2, the sum of itemVector and allocator, bounds the new index and scales the delta into
        // a page fraction.
        int i2 = this.itemVector + this.allocator;
        if (this.fullyMeasured) {
            return null;
        }
        List list = this.items;
        if (!list.isEmpty() && this.firstVisibleItem != null) {
            int i3 = this.currentIndex - i;
            // Example: currentIndex 50 and delta 30 give i3 = 20, which is accepted when i2 is 120
            // since 0 <= 20 < 120. A delta of 60 with currentIndex 50 gives -10 and returns null.
            if (i3 < 0 || i3 >= i2) {
                return null;
            }
            // With i2 = 120 and delta 30, f = 0.25, so a fraction of 0.1 becomes -0.15, inside the
            // open range (-0.5, 0.5) the next check requires. An i2 of zero leaves the fraction
            // unchanged.
            float f = i2 != 0 ? (float) i / i2 : 0.0f;
            float pageOffset = this.pageOffsetFraction - f;
            if (this.currentItem != null && !(pageOffset >= 0.5f) && !(pageOffset <= -0.5f)) {
                MeasuredItem firstItem = (MeasuredItem) ListUtils.first(list);
                MeasuredItem lastItem = (MeasuredItem) ListUtils.last(list);
                int endOffset = this.promptTitle;
                int startOffset = this.promptIconView;
                boolean fits;
                // A negative delta's size must stay below both first.offset + i2 - startOffset and
                // last.offset + i2 - endOffset. A positive or zero delta must stay below both
                // startOffset - first.offset and endOffset - last.offset. Example: startOffset 0,
                // first offset -50, endOffset 600 and last offset 500 give min(50, 100) = 50, so a
                // delta of 30 fits and 60 does not.
                if (i < 0) {
                    fits = Math.min(firstItem.offset + i2 - startOffset, lastItem.offset + i2 - endOffset) > -i;
                } else {
                    fits = Math.min(startOffset - firstItem.offset, endOffset - lastItem.offset) > i;
                }
                if (!fits) {
                    return null;
                }
                // applyScrollDelta mutates items in place, and the copy shares these same lists,
                // so this instance's items are shifted too.
                int size = list.size();
                for (int i4 = 0; i4 < size; i4++) {
                    ((MeasuredItem) list.get(i4)).applyScrollDelta(i);
                }
                List list2 = this.initialData;
                int size2 = list2.size();
                for (int i5 = 0; i5 < size2; i5++) {
                    ((MeasuredItem) list2.get(i5)).applyScrollDelta(i);
                }
                List list3 = this.allData;
                int size3 = list3.size();
                for (int i6 = 0; i6 < size3; i6++) {
                    ((MeasuredItem) list3.get(i6)).applyScrollDelta(i);
                }
                // canScrollBackward turns true once a positive delta is applied and never goes
                // back to false through this method.
                return new MeasuredPage(this.items, this.itemVector, this.allocator, this.currentLine, this.positionStartsAt, this.promptIconView, this.promptTitle, this.pendingRefreshDescription, this.firstVisibleItem, this.currentItem, pageOffset, i3, this.canScrollBackward || i > 0, this.placementMode, this.measureResult, this.fullyMeasured, this.initialData, this.allData, this.coroutineScope, this.density, this.physicalDisplayInfo);
            }
        }
        return null;
    }

    // Width in the high 32 bits, height in the low 32 bits.
    public final long packedSize() {
        MeasurableNode measureResult = this.measureResult;
        // Height is masked to 32 bits so a negative value cannot sign-extend into the width half;
        // width 3 and height 5 give 0x0000000300000005.
        return (long) measureResult.getWidth() << 32 | measureResult.getHeight() & 0xffffffffL;
    }

    @Override // unnamed.MeasurableNode
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override // unnamed.MeasurableNode
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
