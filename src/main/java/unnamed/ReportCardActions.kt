package unnamed

/** A pivot table's event raised in a report card ([action]: expand, reset or sort), for the card to hand on. */
data class PivotContentAction(val action: PivotAction) : ContentActionEvent

/** A table's event raised in a report card ([action]: a selection), for the card to hand on. */
data class TableContentAction(val action: TableAction) : ContentActionEvent

/** A user-filter action raised in a report card ([action]), which the card hands on when it shows user filters. */
data class FilterContentAction(val action: BaseStateHolder) : ContentActionEvent

/** What a pivot table raises: a node expanded or collapsed ([PivotExpandAction]), a reset or a sort. */
abstract class PivotAction

/** A pivot node's expansion changed: [value] is the content's expand event. */
data class PivotExpandAction(val value: Any) : PivotAction()

/** The pivot goes back to its saved layout. */
data object PivotResetAction : PivotAction()

/** The pivot is sorted: [value] is the content's sort event. */
data class PivotSortAction(val value: Any) : PivotAction()

/** What a table raises: a selection ([TableSelectAction]). */
abstract class TableAction

/** A table cell or row was selected: [value] is the content's selection event. */
data class TableSelectAction(val value: Any) : TableAction()

/** The card's report action for a pivot expansion ([action]: the expand event). */
data class PivotExpandCardAction(val action: Any) : ChartAction()

/** The card's report action for a pivot reset. */
data object PivotResetCardAction : ChartAction()

/** The card's report action for a pivot sort ([action]: the sort event). */
data class PivotSortCardAction(val action: Any) : ChartAction()

/** The card's report action for a table selection. */
data class TableCardAction(val action: TableSelectAction) : ChartAction()
