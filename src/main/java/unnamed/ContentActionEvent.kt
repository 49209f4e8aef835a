package unnamed

/**
 * An event a report's content raises for its card (a drill, filter, pivot or table action, each
 * wrapped in its own kind): the report content's actions ([MapLike]); mapReportContentActionToCardAction
 * turns it into a [CardAction].
 */
typealias ContentActionEvent = MapLike
