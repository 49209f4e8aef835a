package unnamed

/** What a report card hands its producer: a [ChartAction] (RetryCardAction, LoadCardAction, DrillAction ...). */
typealias CardAction = ChartAction
