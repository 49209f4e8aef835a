/*
 * Holds the result of measuring a lazy list: the visible measured items, the first visible index,
 * paddings, spacing and the wrapped layout result. Size, alignment lines, rulers and placement are
 * all delegated to that wrapped MeasurableNode. withScrollOffset tries a cheap scroll: it moves
 * each non-fixed item's packed offset by the delta and returns a new result with a shifted first
 * index. It returns null whenever the shift cannot be done in place, such as when the index leaves
 * its range or an edge item would cross its padding.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.gestures.Orientation;

public final class LazyListMeasureResult implements MeasurableNode {
    public final int afterCount;
    public final int beforeContentPadding;
    public final int beforeCount;
    public final int crossAxisSize;
    public final int endPadding;
    /**
     * Index of the first visible item; withScrollOffset subtracts the delta from it.
     */
    public final int firstIndex;
    public final ItemProvider itemProvider;
    /**
     * Measured items in layout order. withScrollOffset changes their offsets in place, and the
     * returned copy shares this same list.
     */
    public final List items;
    public final Function1 onItemsPlaced;
    public final Orientation placementArrangement;
    public final Function1 placeholderFactory;
    public final boolean reverseLayout;
    /**
     * When true, withScrollOffset always returns null.
     */
    public final boolean scrollable;
    public final float spacing;
    public final int startPadding;
    public final CoroutineScope layoutDirection;
    public final DensityScale density;
    public final MeasurableNode measureResult;
    public final int viewportEnd;
    public final float viewportSize;

    public LazyListMeasureResult(
            ItemProvider itemProvider,
            int firstIndex,
            boolean reverseLayout,
            float spacing,
            MeasurableNode measureResult,
            float viewportSize,
            boolean scrollable,
            CoroutineScope layoutDirection,
            DensityScale density,
            int beforeContentPadding,
            Function1 placeholderFactory,
            Function1 onItemsPlaced,
            int viewportEnd,
            List items,
            int startPadding,
            int endPadding,
            int crossAxisSize,
            Orientation placementArrangement,
            int beforeCount,
            int afterCount) {
        this.itemProvider = itemProvider;
        this.firstIndex = firstIndex;
        this.reverseLayout = reverseLayout;
        this.spacing = spacing;
        this.measureResult = measureResult;
        this.viewportSize = viewportSize;
        this.scrollable = scrollable;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.beforeContentPadding = beforeContentPadding;
        this.placeholderFactory = placeholderFactory;
        this.onItemsPlaced = onItemsPlaced;
        this.viewportEnd = viewportEnd;
        this.items = items;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.crossAxisSize = crossAxisSize;
        this.placementArrangement = placementArrangement;
        this.beforeCount = beforeCount;
        this.afterCount = afterCount;
    }

    @Override
    public final Map getAlignmentLines() {
        // These getters forward to measureResult, so this wrapper reports exactly the wrapped
        // layout's values.
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final Function1 getPlacementScope() {
        return this.measureResult.getPlacementScope();
    }

    @Override
    public final Function2 getRenderBlock() {
        return this.measureResult.getRenderBlock();
    }

    @Override
    public final Function1 getRulers() {
        return this.measureResult.getRulers();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    /**
     * Returns a copy shifted by {@code delta} without remeasuring, or null when the shift would move
     * items past the paddings or out of range.
     */
    public final LazyListMeasureResult withScrollOffset(int delta, boolean allowOverscroll) {
        // A null return at any check below means no in-place shift is possible.
        if (this.scrollable) return null;
        if (this.items.isEmpty()) return null;
        ItemProvider itemProvider = this.itemProvider;
        if (itemProvider == null) return null;
        int itemCount = itemProvider.itemCount;
        // Example: firstIndex 5 with delta 2 gives 3; with delta 6 it gives -1 and the method
        // returns null.
        int newFirstIndex = this.firstIndex - delta;
        if (newFirstIndex < 0 || newFirstIndex >= itemCount) {
            return null;
        }

        MeasuredItem firstItem = (MeasuredItem) ListUtils.first(this.items);
        MeasuredItem lastItem = (MeasuredItem) ListUtils.last(this.items);
        // Fixed items are never moved, so the list cannot be shifted as a whole when its first or
        // last item is fixed.
        if (firstItem.isFixed || lastItem.isFixed) {
            return null;
        }

        int start = this.startPadding;
        int end = this.endPadding;
        Orientation orientation = this.placementArrangement;
        // For a negative delta, the room is the item's axis position plus its main-axis size minus
        // the padding. Example: position 10, size 40 and start padding 20 give 30, so a delta of
        // -30 or lower returns null.
        if (delta < 0) {
            int firstOffset =
                    (UiUtils.getAxisSize(firstItem, orientation) + firstItem.getMainAxisSize())
                            - start;
            int lastOffset =
                    (UiUtils.getAxisSize(lastItem, orientation) + lastItem.getMainAxisSize())
                            - end;
            if (Math.min(firstOffset, lastOffset) <= -delta) {
                return null;
            }
        } else {
            // For a zero or positive delta, the room is the padding minus the item's axis
            // position. Example: start padding 20 and position 5 give 15, so a delta of 15 or more
            // returns null.
            int firstInset = start - UiUtils.getAxisSize(firstItem, orientation);
            int lastInset = end - UiUtils.getAxisSize(lastItem, orientation);
            if (Math.min(firstInset, lastInset) <= delta) {
                return null;
            }
        }

        List positionedItems = this.items;
        int size = ((Collection) positionedItems).size();
        for (int i = 0; i < size; i++) {
            MeasuredItem item = (MeasuredItem) positionedItems.get(i);
            item.getClass();
            if (!item.isFixed) {
                // The high half is kept as it is. Example: an offset packed as (7, 100) with delta
                // -30 becomes (7, 70), and the low half wraps within 32 bits.
                long pos = item.offset;
                // shift only the low (main axis) half of the packed offset
                long movedAxis =
                        (((long) (int) (pos >> 32)) << 32)
                                | ((((int) (pos & 4294967295L)) + delta) & 4294967295L);
                item.offset = movedAxis;
                // When the flag is set, each placeable of a moved item is handed to the item's
                // animator along with the item key.
                if (allowOverscroll) {
                    int placeableCount = item.placeables.size();
                    for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
                        item.animator.animate(placeableIndex, item.key);
                    }
                }
            }
        }

        // True whenever this result was reversed; otherwise true only for a positive delta.
        boolean reverseLayout =
                this.reverseLayout
                                && true
                        ? true
                        : delta > 0;
        // The copy reuses the same items, wrapped result and callbacks, and passes delta in the
        // constructor's spacing position.
        return new LazyListMeasureResult(
                this.itemProvider,
                newFirstIndex,
                reverseLayout,
                delta,
                this.measureResult,
                this.viewportSize,
                this.scrollable,
                this.layoutDirection,
                this.density,
                this.beforeContentPadding,
                this.placeholderFactory,
                this.onItemsPlaced,
                this.viewportEnd,
                positionedItems,
                this.startPadding,
                this.endPadding,
                this.crossAxisSize,
                this.placementArrangement,
                this.beforeCount,
                this.afterCount);
    }

    public final long packedSize() {
        // Width goes in the high 32 bits and height in the low 32. Example: 300 by 200 gives (300L
        // << 32) | 200.
        return (((long) this.measureResult.getWidth()) << 32)
                | (((long) this.measureResult.getHeight()) & 4294967295L);
    }
}
