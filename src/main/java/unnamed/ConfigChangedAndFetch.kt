package unnamed

/** A pivot table's configuration changed (show/hide, totals, visualization) and its data must be fetched again. */
data object ConfigChangedAndFetch
