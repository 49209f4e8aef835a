/*
 * Layout policy that stacks children in one box. Each intrinsic query returns the largest answer
 * among the children, and measurement sizes the layout to the widest and tallest placeable. During
 * measure it also publishes the measured size into the shared LookaheadState's MutableState, using
 * lookaheadDone so that lookahead results take precedence over later normal passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class IntrinsicMeasurePolicy implements IntrinsicMeasurePolicy2 {
    /**
     * Set on the first lookahead measure and never cleared here; once it is true, only lookahead
     * passes update the published size.
     */
    public boolean lookaheadDone;
    public final LookaheadState state;

    public IntrinsicMeasurePolicy(LookaheadState state) {
        this.state = state;
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public final int maxIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int iMaxIntrinsicHeight2 = ((IntrinsicMeasurable) list.get(0)).maxIntrinsicHeight(i);
        // size is the last index. With one child, 1 <= 0 fails and the loop is skipped, so that
        // child's value is returned.
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iMaxIntrinsicHeight3 = ((IntrinsicMeasurable) list.get(i2)).maxIntrinsicHeight(i);
                if (iMaxIntrinsicHeight3 > iMaxIntrinsicHeight2) {
                    iMaxIntrinsicHeight2 = iMaxIntrinsicHeight3;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iMaxIntrinsicHeight2;
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public final int maxIntrinsicWidth(LayoutScope layoutScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int iMaxIntrinsicWidth2 = ((IntrinsicMeasurable) list.get(0)).maxIntrinsicWidth(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iMaxIntrinsicWidth3 = ((IntrinsicMeasurable) list.get(i2)).maxIntrinsicWidth(i);
                if (iMaxIntrinsicWidth3 > iMaxIntrinsicWidth2) {
                    iMaxIntrinsicWidth2 = iMaxIntrinsicWidth3;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iMaxIntrinsicWidth2;
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public final MeasurableNode measure_3p2s80s(SourceFactory scope, List list, long j) {
        MutableState mutableState = this.state.mutableState;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int iMax = 0;
        for (int i2 = 0; i2 < size; i2++) {
            DrawStyle placeable = ((IntrinsicMeasurable) list.get(i2)).measure(j);
            iMax = Math.max(iMax, placeable.width);
            i = Math.max(i, placeable.height);
            arrayList.add(placeable);
        }
        // The size is recorded during lookahead, or once if no lookahead pass has run.
        if (scope.isLookingAhead()) {
            this.lookaheadDone = true;
            // Width goes in the high 32 bits and height in the low 32. The mask keeps a negative
            // height from filling the high bits. For example, width 100 and height 40 pack to
            // (100L << 32) | 40.
            mutableState.setValue(new PackedSize(i & 4294967295L | (long) iMax << 32));
        } else if (!this.lookaheadDone) {
            mutableState.setValue(new PackedSize(i & 4294967295L | (long) iMax << 32));
        }
        // Placement is delegated to a PlaceablesCallback built over the placeables in measurement
        // order.
        PlaceablesCallback placementBlock = new PlaceablesCallback(arrayList, 1);
        return scope.layout(iMax, i, EmptyMapHolder.INSTANCE, placementBlock);
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public final int minIntrinsicHeight(LayoutScope layoutScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int iMinIntrinsicHeight2 = ((IntrinsicMeasurable) list.get(0)).minIntrinsicHeight(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iMinIntrinsicHeight3 = ((IntrinsicMeasurable) list.get(i2)).minIntrinsicHeight(i);
                if (iMinIntrinsicHeight3 > iMinIntrinsicHeight2) {
                    iMinIntrinsicHeight2 = iMinIntrinsicHeight3;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iMinIntrinsicHeight2;
    }

    @Override // unnamed.IntrinsicMeasurePolicy2
    public final int minIntrinsicWidth(LayoutScope layoutScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int iMinIntrinsicWidth2 = ((IntrinsicMeasurable) list.get(0)).minIntrinsicWidth(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int iMinIntrinsicWidth3 = ((IntrinsicMeasurable) list.get(i2)).minIntrinsicWidth(i);
                if (iMinIntrinsicWidth3 > iMinIntrinsicWidth2) {
                    iMinIntrinsicWidth2 = iMinIntrinsicWidth3;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return iMinIntrinsicWidth2;
    }
}
