package unnamed

/** Loads a dashboard card's report the first time the card is shown. */
data object LoadCardAction : ChartAction()
