package unnamed

/**
 * Clears one horizontal side of a [ConstraintBuilder] before an anchor function sets a new anchor on it
 * (constraintlayout-compose's AnchorFunctions.clearLeft / clearRight): the start/end pair that the
 * layout direction maps onto that side is cleared with it.
 */
object ConstraintAnchors {
    @JvmStatic
    fun clearLeft(builder: ConstraintBuilder, layoutDirection: LayoutDirection2) {
        builder.mLeftToLeft = null
        builder.mLeftToRight = null
        when (layoutDirection) {
            LayoutDirection2.Ltr -> {
                builder.setStartToStart(null)
                builder.setStartToEnd(null)
            }
            LayoutDirection2.Rtl -> {
                builder.setEndToStart(null)
                builder.setEndToEnd(null)
            }
        }
    }

    @JvmStatic
    fun clearRight(builder: ConstraintBuilder, layoutDirection: LayoutDirection2) {
        builder.mRightToLeft = null
        builder.mRightToRight = null
        when (layoutDirection) {
            LayoutDirection2.Ltr -> {
                builder.setEndToStart(null)
                builder.setEndToEnd(null)
            }
            LayoutDirection2.Rtl -> {
                builder.setStartToStart(null)
                builder.setStartToEnd(null)
            }
        }
    }
}
