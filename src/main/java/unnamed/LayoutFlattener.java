/*
 * Flattens a tree of ItemSource nodes into a reading order. collectItems walks the tree and keeps
 * the nodes the predicates accept. A node flagged containsLayout has its subtree ordered
 * separately by sortByGeometry, stored under its id. sortByGeometry groups the kept nodes into
 * rows by vertical overlap and orders the rows, then the items within each row by direction. It
 * then splices each stored subtree back in next to its group node. The two methods recurse into
 * each other, one level per containsLayout node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutFlattener {
    /**
     * Index 0 wraps RTL_ORDER and index 1 wraps LTR_ORDER; sortByGeometry picks between them with
     * rtl ^ 1.
     */
    public static final Comparator[] comparators;
    public static final SemanticsMergeFunction mergeFunction;

    static {
        Comparator[] comparatorArr = new Comparator[2];
        for (int i = 0; i < 2; i++) {
            BoundsComparator order = i == 0 ? BoundsComparator.RTL_ORDER : BoundsComparator.LTR_ORDER;
            ComparatorAdapter adapter = new ComparatorAdapter(order, 3);
            comparatorArr[i] = new ComparatorAdapter(adapter, 4);
        }
        comparators = comparatorArr;
        mergeFunction = new SemanticsMergeFunction((byte) 0, 13);
    }

    /**
     * Adds item to result when predicate accepts it and it is either a layout group or accepted by
     * decomposePredicate. A group's children never go into result; they go only into
     * cachedLayerProperties.
     */
    public static final void collectItems(ItemSource item, ArrayList result, SwitchFunction predicate, SwitchFunction decomposePredicate, ItemIdMap cachedLayerProperties) {
        SemanticsConfig config = item.config;
        Object value = config.values.get(SemanticsProperties.containsLayout);
        // An absent containsLayout property counts as false.
        if (value == null) {
            value = Boolean.FALSE;
        }
        boolean containsLayout = ((Boolean) value).booleanValue();
        if ((containsLayout || ((Boolean) decomposePredicate.invoke(item)).booleanValue()) && ((Boolean) predicate.invoke(item)).booleanValue()) {
            result.add(item);
        }
        if (containsLayout) {
            // Groups are ordered on their own and spliced in later by id
            cachedLayerProperties.put(item.id, sortByGeometry(item, predicate, decomposePredicate, ItemSource.childrenOf(7, item)));
            return;
        }
        List children = ItemSource.childrenOf(7, item);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            collectItems((ItemSource) children.get(i), result, predicate, decomposePredicate, cachedLayerProperties);
        }
    }

    public static final ArrayList sortByGeometry(ItemSource anchor, SwitchFunction predicate, SwitchFunction decomposePredicate, List items) {
        ItemIdMap defaultMap = DefaultFactory.INSTANCE;
        ItemIdMap cachedLayerProperties = new ItemIdMap();
        ArrayList matchedItems = new ArrayList();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            collectItems((ItemSource) items.get(i), matchedItems, predicate, decomposePredicate, cachedLayerProperties);
        }
        int rtl = anchor.layoutNode.layoutDirection == LayoutDirection.Rtl ? 1 : 0;
        // The first matched item always opens a row. Each later item joins the first row whose
        // vertical range strictly overlaps its own, or else opens a new row. An item or row with
        // top >= bottom overlaps nothing.
        ArrayList rows = new ArrayList(matchedItems.size() / 2);
        for (int i2 = 0; i2 < matchedItems.size(); i2++) {
            ItemSource item = (ItemSource) matchedItems.get(i2);
            placed: {
                if (i2 != 0) {
                    float top = item.bounds().top;
                    float bottom = item.bounds().bottom;
                    boolean isEmpty = top >= bottom;
                    int rowCount = rows.size();
                    for (int i3 = 0; i3 < rowCount; i3++) {
                        FloatBounds r = (FloatBounds) ((Pair) rows.get(i3)).getFirst();
                        float rowTop = r.top;
                        float rowBottom = r.bottom;
                        // Join the first row that vertically overlaps this item
                        if (!isEmpty && !(rowTop >= rowBottom) && Math.max(top, rowTop) < Math.min(bottom, rowBottom)) {
                            // The row shrinks to the shared vertical band, so a row 0..10 joined
                            // by an item 5..15 becomes 5..10, and later items must overlap that
                            // narrower band; left is clamped to at least 0.
                            FloatBounds merged = new FloatBounds(Math.max(r.left, 0.0f), Math.max(r.top, top), Math.min(r.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                            rows.set(i3, new Pair(merged, ((Pair) rows.get(i3)).getSecond()));
                            ((List) ((Pair) rows.get(i3)).getSecond()).add(item);
                            break placed;
                        }
                    }
                }
                FloatBounds bounds = item.bounds();
                rows.add(new Pair(bounds, ArrayUtils.mutableListOfArgs(new ItemSource[]{item})));
            }
        }
        kotlin.collections.CollectionsKt.sortWith(rows, BoundsComparator.ROW_ORDER);
        ArrayList arr = new ArrayList();
        // rtl is 1 for a right-to-left anchor, so 1 ^ 1 = 0 selects the RTL_ORDER comparator; a
        // left-to-right anchor selects index 1.
        Comparator comparator = comparators[rtl ^ 1];
        for (int i6 = 0; i6 < rows.size(); i6++) {
            Pair pair = (Pair) rows.get(i6);
            kotlin.collections.CollectionsKt.sortWith((List) pair.getSecond(), comparator);
            arr.addAll((Collection) pair.getSecond());
        }
        kotlin.collections.CollectionsKt.sortWith(arr, new ListFactory(6));
        // Each group node is followed by its stored subtree, or replaced by it when
        // decomposePredicate rejects the node. i then skips the inserted items, which were already
        // ordered in their own call. Example: [A, G, B], where G's group is [x, y] and G is
        // rejected, becomes [A, x, y, B], with i landing on B.
        int i = 0;
        while (i <= arr.size() - 1) {
            List groupItems = (List) cachedLayerProperties.get(((ItemSource) arr.get(i)).id);
            if (groupItems != null) {
                if (!((Boolean) decomposePredicate.invoke(arr.get(i))).booleanValue()) {
                    arr.remove(i);
                } else {
                    i++;
                }
                arr.addAll(i, (Collection) groupItems);
                i += groupItems.size();
            } else {
                i++;
            }
        }
        return arr;
    }
}
