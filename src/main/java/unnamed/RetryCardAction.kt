package unnamed

/** Loads a dashboard card's report again after its load failed. */
data object RetryCardAction : ChartAction()
