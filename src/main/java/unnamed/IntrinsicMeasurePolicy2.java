/*
 * Derives intrinsic sizes from a single measure method. Each default wraps every child in an
 * IntrinsicSizeModifier2 tagged Min or Max and Width or Height, runs measure_3p2s80s in an
 * IntrinsicsScope carrying the caller's layout direction, and reads back one dimension of the
 * result. Implementers supply only measure_3p2s80s.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy2 {

    default int maxIntrinsicHeight(LayoutScope scope, List list, int width) {
        // A new list sized to the children receives the wrappers, so the caller's list is passed
        // to measure only through them.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicSizeModifier2((MeasurableChild) list.get(index), IntrinsicBound.Max, IntrinsicAxis.Height, 0));
        }
        // Height queries put the given width in the second slot of DurationFactory.create; width
        // queries put the height in the fourth slot instead.
        return measure_3p2s80s(new IntrinsicsScope(scope, scope.getLayoutDirection()), arrayList, DurationFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    default int maxIntrinsicWidth(LayoutScope scope, List list, int height) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicSizeModifier2((MeasurableChild) list.get(index), IntrinsicBound.Max, IntrinsicAxis.Width, 0));
        }
        return measure_3p2s80s(new IntrinsicsScope(scope, scope.getLayoutDirection()), arrayList, DurationFactory.create(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * The one abstract method: all four intrinsic queries route through it with wrapped children
     * and a constraints long.
     */
    MeasurableNode measure_3p2s80s(SourceFactory measureScope, List list, long constraints);

    default int minIntrinsicHeight(LayoutScope scope, List list, int width) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicSizeModifier2((MeasurableChild) list.get(index), IntrinsicBound.Min, IntrinsicAxis.Height, 0));
        }
        // Same as maxIntrinsicHeight except that the children are tagged Min.
        return measure_3p2s80s(new IntrinsicsScope(scope, scope.getLayoutDirection()), arrayList, DurationFactory.create(0, width, 0, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(LayoutScope scope, List list, int height) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            arrayList.add(new IntrinsicSizeModifier2((MeasurableChild) list.get(index), IntrinsicBound.Min, IntrinsicAxis.Width, 0));
        }
        // Same as maxIntrinsicWidth except that the children are tagged Min.
        return measure_3p2s80s(new IntrinsicsScope(scope, scope.getLayoutDirection()), arrayList, DurationFactory.create(0, 0, 0, height, 7)).getWidth();
    }
}
