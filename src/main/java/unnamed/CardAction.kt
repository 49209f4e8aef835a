package unnamed

/**
 * What a report card hands its manager: a report action ([ChartAction]: RetryCardAction, LoadCardAction, DrillAction ...)
 * or a card's user-filter action ([Filter2]).
 */
typealias CardAction = AbstractEntryBase
