/*
 * Maps an integer id to one of four horizontal anchor operations on a ConstraintBuilder, exposed
 * as shared three-argument function instances in the companion. Each anchor case takes the
 * builder, a target and a layout direction. It clears that side through ConstraintAnchors, records
 * the chosen anchor in mLastAnchor, stores the target and returns the same builder so calls can
 * chain.
 */
package unnamed

import androidx.constraintlayout.core.state.State.Constraint as ConstraintSide
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.LayoutDirection

class ConstraintAnchor(
    arity: Int,
    // Selects which of the shared function bodies this instance runs.
    @JvmField val classId: Int,
) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    /**
     * For ids 0 to 3, p1 must be a ConstraintBuilder and p3 a LayoutDirection or the casts throw.
     * p2 is stored without any check.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val constraintBuilder = p1 as ConstraintBuilder
                val layoutDirection = p3 as LayoutDirection
                // The side is cleared before the new target is written, so the assignment below is
                // the last change to that side.
                ConstraintAnchors.clearLeft(constraintBuilder, layoutDirection)
                constraintBuilder.mLastAnchor = ConstraintSide.LEFT_TO_LEFT
                constraintBuilder.mLeftToLeft = p2
                return constraintBuilder
            }
            1 -> {
                val constraintBuilder = p1 as ConstraintBuilder
                val layoutDirection = p3 as LayoutDirection
                ConstraintAnchors.clearLeft(constraintBuilder, layoutDirection)
                constraintBuilder.mLastAnchor = ConstraintSide.LEFT_TO_RIGHT
                constraintBuilder.mLeftToRight = p2
                return constraintBuilder
            }
            2 -> {
                val constraintBuilder = p1 as ConstraintBuilder
                val layoutDirection = p3 as LayoutDirection
                // Cases 2 and 3 mirror 0 and 1, using clearRight and the right-side fields
                // instead.
                ConstraintAnchors.clearRight(constraintBuilder, layoutDirection)
                constraintBuilder.mLastAnchor = ConstraintSide.RIGHT_TO_LEFT
                constraintBuilder.mRightToLeft = p2
                return constraintBuilder
            }
            3 -> {
                val constraintBuilder = p1 as ConstraintBuilder
                val layoutDirection = p3 as LayoutDirection
                ConstraintAnchors.clearRight(constraintBuilder, layoutDirection)
                constraintBuilder.mLastAnchor = ConstraintSide.RIGHT_TO_RIGHT
                constraintBuilder.mRightToRight = p2
                return constraintBuilder
            }
            else -> return Unit
        }
    }

    companion object {
        @JvmField
        val leftToLeft = ConstraintAnchor(3, 0)

        @JvmField
        val leftToRight = ConstraintAnchor(3, 1)

        @JvmField
        val rightToLeft = ConstraintAnchor(3, 2)

        @JvmField
        val rightToRight = ConstraintAnchor(3, 3)

        /**
         * Id 4 matches no case, so invoking it falls through to else and returns Unit without
         * touching its arguments.
         */
        @JvmField
        val noOp = ConstraintAnchor(3, 4)
    }
}
