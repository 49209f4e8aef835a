/*
 * Fills Android accessibility collection info for a container node and collection item info for
 * one of its children, using semantics properties read through ItemSource. setCollectionInfo uses
 * the explicit row and column counts stored under ar6.f when they exist. Otherwise, if the node
 * carries ar6.e, it gathers the descendants that have ar6.K and reports them as a single row or a
 * single column. setCollectionItemInfo gathers the same set from the item's parent to find the
 * item's position in it. Both methods ask isLinearLayout for the orientation, which compares the
 * largest per-axis gaps between consecutive items.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class AccessibilityCollectionHelper {
    // True when the items are spread further horizontally than vertically.
    public static final boolean isLinearLayout(ArrayList arrayList) {
        // A list of fewer than two items skips the gap check and returns true, so an empty or
        // single-item group counts as a row.
        if (arrayList.size() >= 2) {
            List deltas;
            if (arrayList.size() <= 1) {
                deltas = EmptyList.INSTANCE;
            } else {
                ArrayList pairDeltas = new ArrayList();
                Object previous = arrayList.get(0);
                int lastIndex = arrayList.size() - 1;
                int index = 0;
                while (index < lastIndex) {
                    index++;
                    Object current = arrayList.get(index);
                    ItemSource itemSource2 = (ItemSource) current;
                    ItemSource itemSource = (ItemSource) previous;
                    // Each position packs x as float bits in the high 32 bits and y in the low 32
                    // bits; both sides are unpacked the same way before taking the absolute
                    // difference.
                    float dx = Math.abs(Float.intBitsToFloat((int) (itemSource.getPosition().toPackedLong() >> 32))
                            - Float.intBitsToFloat((int) (itemSource2.getPosition().toPackedLong() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (itemSource.getPosition().toPackedLong() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (itemSource2.getPosition().toPackedLong() & 0xffffffffL)));
                    // The gap is repacked in the same layout, with |dx| high and |dy| low, so the
                    // reduction below can read it back with the same shifts.
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    pairDeltas.add(new AskZiaMessageItem(packed));
                    previous = current;
                }
                deltas = pairDeltas;
            }
            long total;
            // For exactly two items there is one gap, and it is used as the total directly. For
            // example, items at (0,0) and (10,2) give the gap (10,2).
            if (deltas.size() == 1) {
                total = ((AskZiaMessageItem) ListUtils.first(deltas)).packedValue;
            } else {
                if (deltas.isEmpty()) {
                    StringJoinKt.throwUnsupported("Empty collection can't be reduced.");
                }
                Object first = ListUtils.first(deltas);
                int lastIndex2 = deltas.size() - 1;
                if (1 <= lastIndex2) {
                    int i2 = 1;
                    while (true) {
                        long next = ((AskZiaMessageItem) deltas.get(i2)).packedValue;
                        // Later gaps are folded one by one into the running value with
                        // componentMax, starting from the first gap.
                        long combined = AskZiaMessageItem.componentMax(((AskZiaMessageItem) first).packedValue, next);
                        first = new AskZiaMessageItem(combined);
                        if (i2 == lastIndex2) {
                            break;
                        }
                        i2++;
                    }
                }
                total = ((AskZiaMessageItem) first).packedValue;
            }
            // The x spread is the high word and the y spread is the low word. The test is strict,
            // so a tie returns false, as does any NaN. With the total (10,2), 2 < 10 holds and the
            // method returns true.
            float x = Float.intBitsToFloat((int) (total >> 32));
            if (!(Float.intBitsToFloat((int) (0xffffffffL & total)) < x)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes only when a size can be found. A node without ar6.f and without ar6.e keeps whatever
     * collection info it already had.
     */
    public static final void setCollectionInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, ItemSource itemSource) {
        AccessibilityNodeInfo nodeInfo = accessibilityNodeInfoCompat.a;
        // An explicit count under ar6.f wins and returns early, so the child scan below is skipped
        // entirely.
        ScrollValue scrollValue = (ScrollValue) itemSource.getSemantics().props.d(ar6.f);
        if (scrollValue != null) {
            // The platform arguments are rowCount, columnCount, hierarchical (false) and selection
            // mode 0, which is no selection.
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(scrollValue.rowCount, scrollValue.columnCount, false, 0));
            return;
        }
        ArrayList arrayList = new ArrayList();
        // The list stays empty unless the node carries ar6.e, and then only descendants flagged
        // with ar6.K are counted.
        if (itemSource.getSemantics().props.d(ar6.e) != null) {
            List collectDescendants = ItemSource.collectDescendants(4, itemSource);
            int size = collectDescendants.size();
            for (int i2 = 0; i2 < size; i2++) {
                ItemSource itemSource2 = (ItemSource) collectDescendants.get(i2);
                if (itemSource2.getSemantics().props.b(ar6.K)) {
                    arrayList.add(itemSource2);
                }
            }
        }
        // When no descendant qualifies, nothing is written.
        if (!arrayList.isEmpty()) {
            boolean isLinearLayout = isLinearLayout(arrayList);
            // A horizontal group becomes 1 row by N columns, and a vertical one becomes N rows by
            // 1 column. For example, three side-by-side items give obtain(1, 3, false, 0).
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(isLinearLayout ? 1 : arrayList.size(), isLinearLayout ? arrayList.size() : 1, false, 0));
        }
    }

    public static final void setCollectionItemInfo(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat, ItemSource itemSource) {
        // Real work happens only when the item has no ar6.g value. A non-null value skips to
        // CoroutineUtil.throwUnreachable.
        Object orNull = itemSource.getSemantics().props.d(ar6.g);
        if (orNull == null) {
            ItemSource parent = itemSource.getParent();
            if (parent != null && parent.getSemantics().props.d(ar6.e) != null) {
                ScrollValue scrollValue = (ScrollValue) parent.getSemantics().props.d(ar6.f);
                // The parent's explicit counts, if present, must both be non-negative. The item
                // itself must carry ar6.K, or no item info is written.
                if ((scrollValue == null || (scrollValue.rowCount >= 0 && scrollValue.columnCount >= 0)) && itemSource.getSemantics().props.b(ar6.K)) {
                    ArrayList arrayList = new ArrayList();
                    List collectDescendants = ItemSource.collectDescendants(4, parent);
                    int size = collectDescendants.size();
                    // Counts the qualifying siblings whose node index is lower than this item's,
                    // which gives the item's zero-based position in the group.
                    int precedingCount = 0;
                    for (int i1 = 0; i1 < size; i1++) {
                        ItemSource itemSource2 = (ItemSource) collectDescendants.get(i1);
                        if (itemSource2.getSemantics().props.b(ar6.K)) {
                            arrayList.add(itemSource2);
                            // For example, if the qualifying nodes have indices 2, 5 and 7 and
                            // this item is 7, precedingCount ends at 2.
                            if (itemSource2.node.getIndex() < itemSource.node.getIndex()) {
                                precedingCount++;
                            }
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        boolean isLinearLayout = isLinearLayout(arrayList);
                        // In a horizontal group the position becomes the column and the row is 0.
                        // In a vertical group the position becomes the row and the column is 0.
                        // Continuing the example, a horizontal group yields row 0, column 2.
                        int rowIndex = isLinearLayout ? 0 : precedingCount;
                        int columnIndex = isLinearLayout ? precedingCount : 0;
                        // The selected flag is the ar6.K value cast to Boolean, and it defaults to
                        // false when that value is null.
                        Object selected = itemSource.getSemantics().props.d(ar6.K);
                        // Both spans are 1 and heading is false. Only the row, column and selected
                        // flag vary per item.
                        AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                                1, columnIndex, 1, false, ((Boolean) (selected == null ? Boolean.FALSE : selected)).booleanValue());
                        accessibilityNodeInfoCompat.a.setCollectionItemInfo(info);
                    }
                }
            }
            return;
        }
        CoroutineUtil.throwUnreachable();
    }
}
