package unnamed

/** The intent with no filter change: the dashboard view model repeats its last load with refresh forced on. */
data object FilterIntentNone : FilterIntent()
