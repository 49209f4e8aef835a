/*
 * Derives all four intrinsic sizes from the single abstract measure_3p2s80s. Each measurable in a
 * list of lists is wrapped in an IntrinsicSizeModifier2 tagged with min or max and the dimension.
 * The wrapped lists are then measured inside an IntrinsicScope built from the caller's layout
 * scope and its layout direction, and one side of the resulting node is read. Implementers supply
 * only measure_3p2s80s.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicSizeMeasurePolicy {
    default int maxIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        // The wrappers are built into new lists that keep the caller's grouping and order, and the
        // input lists are left unchanged. An empty outer list still calls measure with an empty
        // list.
        List arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) list.get(i2);
            List arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicSizeModifier2((MeasurableItem) list2.get(i3), MinMaxMode.Max, SizeDimension.Height, 0));
            }
            arrayList.add(arrayList2);
        }
        // For heights, i goes into the second argument of createConstraints; for widths, it goes
        // into the fourth.
        return measure_3p2s80s(new IntrinsicScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, DurationFactory.createConstraints(0, i, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(LayoutScope layoutScope, List list, int i) {
        List arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) list.get(i2);
            List arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicSizeModifier2((MeasurableItem) list2.get(i3), MinMaxMode.Max, SizeDimension.Width, 0));
            }
            arrayList.add(arrayList2);
        }
        return measure_3p2s80s(new IntrinsicScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, DurationFactory.createConstraints(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * Receives the grouped wrappers and constraints packed into a long, and returns a node whose
     * width or height the default methods report.
     */
    MeasurableNode measure_3p2s80s(SourceFactory q, List list, long j);

    default int minIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        List arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) list.get(i2);
            List arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicSizeModifier2((MeasurableItem) list2.get(i3), MinMaxMode.Min, SizeDimension.Height, 0));
            }
            arrayList.add(arrayList2);
        }
        // Uses the same constraints as maxIntrinsicHeight; only MinMaxMode.Min on the wrappers
        // makes the difference.
        return measure_3p2s80s(new IntrinsicScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, DurationFactory.createConstraints(0, i, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(LayoutScope layoutScope, List list, int i) {
        List arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list2 = (List) list.get(i2);
            List arrayList2 = new ArrayList(list2.size());
            int size2 = list2.size();
            for (int i3 = 0; i3 < size2; i3++) {
                arrayList2.add(new IntrinsicSizeModifier2((MeasurableItem) list2.get(i3), MinMaxMode.Min, SizeDimension.Width, 0));
            }
            arrayList.add(arrayList2);
        }
        return measure_3p2s80s(new IntrinsicScope(layoutScope, layoutScope.getLayoutDirection()), arrayList, DurationFactory.createConstraints(0, 0, 0, i, 7)).getWidth();
    }
}
