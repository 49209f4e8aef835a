package unnamed

/**
 * A report's content asking for a drill ([action]); mapReportContentActionToCardAction turns it into
 * the card's [DrillAction].
 */
data class DrillContentAction(val action: DrillEvent) : ContentActionEvent
