/*
 * Measure policy that sizes a layout through a constraint-layout Measurer and places the children
 * with a ConstraintPlacement built on that same measurer. measure computes a packed size from the
 * incoming constraints, the scope's layout direction, the toggle state and the child list. It then
 * reads the held state and unpacks width and height into the scope's layout call. The
 * intrinsic-size methods add nothing of their own.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ConstraintMeasurePolicy implements IntrinsicMeasurePolicy2 {

    public final Measurer constraintMeasurer;
    public final ToggleState toggleState;
    public final MutableState stateHolder;

    public ConstraintMeasurePolicy(Measurer constraintMeasurer, ToggleState toggleState,
                            MutableState stateHolder) {
        this.constraintMeasurer = constraintMeasurer;
        this.toggleState = toggleState;
        this.stateHolder = stateHolder;
    }

    /**
     * Forwards to the interface's default. All four intrinsic overrides in this class do the same.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        return IntrinsicMeasurePolicy2.super.maxIntrinsicHeight(intrinsicScope, list, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        return IntrinsicMeasurePolicy2.super.maxIntrinsicWidth(intrinsicScope, list, i);
    }

    @Override
    public MeasurableNode measure_3p2s80s(SourceFactory measureScope, List list, long j) {
        // Both calls throw NullPointerException if the scope or the child list is null, before any
        // measuring starts.
        measureScope.getClass();
        list.getClass();
        // Both dimensions come back in one long. For example, 0x00000064000000C8 unpacks below to
        // width 100 and height 200.
        long packedSize = this.constraintMeasurer.computeSize(
                j,
                measureScope.getLayoutDirection(),
                this.toggleState,
                list,
                measureScope
        );
        // The result is not used; the only effect is the read of the state itself, made after the
        // size is computed. Layout then gets the same measurer and child list through a
        // ConstraintPlacement whose last argument is 0.
        this.stateHolder.getValue();

        // Width sits in the high 32 bits, height in the low 32 bits.
        return measureScope.layout(
                (int) (packedSize >> 32),
                (int) (packedSize & 0xFFFFFFFFL),
                ye2.l,
                new ConstraintPlacement(this.constraintMeasurer, list, 0)
        );
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        return IntrinsicMeasurePolicy2.super.minIntrinsicHeight(intrinsicScope, list, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        return IntrinsicMeasurePolicy2.super.minIntrinsicWidth(intrinsicScope, list, i);
    }
}
