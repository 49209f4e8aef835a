package unnamed

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What a report screen's view model reads from and sends to its producer ([ReportProducer]):
 * the report's state, its user filters, the columns a dynamic drill can use, one-off events, and
 * the actions. close() ends the producer's work.
 */
interface ReportActions : AutoCloseable {
    val reportState: StateFlow<ReportState>

    /** The report's user filters; [ApiUnit] until they are known. */
    val filters: StateFlow<ApiResult>

    /** The tables and columns offered by "drill down by"; empty until loaded. */
    val dynamicDrillTables: StateFlow<List<DrillColumnGroup>>

    val events: SharedFlow<ReportEvent>

    /** A report action: load, refresh, drill, a pivot or table event ([ChartAction] subclasses). */
    fun handleAction(action: ChartAction)

    /** A user action on the report item (favourite, delete, info ...). */
    fun handleUiAction(action: UiAction)
}
