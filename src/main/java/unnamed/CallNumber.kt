package unnamed

/**
 * A pivot cell's more-options entry that dials the phone number the cell shows ([number]); the pivot view opens
 * the dialer with it.
 */
data class CallNumber(val number: String) : PivotCellOption
