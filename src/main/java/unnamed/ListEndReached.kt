package unnamed

/** The grid scrolled to the end of its loaded rows at [rowIndex]; [isBottomToTop] gives the direction. */
data class ListEndReached(val rowIndex: Int, val isBottomToTop: Boolean) : TableEvent()
