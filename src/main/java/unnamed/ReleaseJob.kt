package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * One pivot build queued by AnalyticsManager.enqueue: the report JSON and the theme and settings
 * to build it with, and the callback that receives the model (null when the build failed).
 */
class ReleaseJob(
    val id: String,
    val json: String,
    val cardTheme: DashboardCardTheme?,
    val widgetState: ChartValueFormatter?,
    val scope: CoroutineScope?,
    val onResult: (PivotTableModel?) -> Unit,
    val settings: DashboardSettings?,
    val dispatcher: CoroutineDispatcher?,
)
