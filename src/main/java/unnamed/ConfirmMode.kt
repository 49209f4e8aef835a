package unnamed

/**
 * What the filter editor's primary button does (FilterSection reads it from the editor state's
 * confirmMode): apply the draft values, reset the filter, or nothing.
 */
sealed interface ConfirmMode

/** The primary button applies the draft values (ApplyFilterAction). */
data object ConfirmApply : ConfirmMode

/** The primary button resets the filter (ResetFilterAction). */
data object ConfirmReset : ConfirmMode

/** The primary button sends no event. */
data object ConfirmNone : ConfirmMode
