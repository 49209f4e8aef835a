package unnamed

/** No question is pending on the filter editor sheet: no dialog is shown. */
data object NoPendingConfirmation : PendingConfirmation()
