package unnamed

/**
 * An event a report's content raises for its card (a drill, filter, pivot or table action, each
 * wrapped in its own kind); mapReportContentActionToCardAction turns it into a [CardAction].
 */
interface ContentActionEvent
