package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * A pivot report's live table model: the server's pivot payload ([settings]), the structure it is laid
 * out by ([layout]), the pending user configuration ([config]) that the next fetch sends, and the
 * sparkline / data-bar settings ([visualizationProvider]).
 *
 * @param id the pivot JSON the model was built from (saved again after a successful config save).
 * @param isTransposed whether the row headers are shown compact (indented in one column).
 * @param renderer scales the visualization ranges to the display (see [PivotChartModel]).
 * @param parentScope the owner's scope; the model's [scope] is a child of it, ended by [dispose].
 * @param workContext where the model's heavy work (expanding nodes, rebuilding rows) runs.
 */
class PivotTableModel(
    val settings: PivotModal,
    val id: String,
    val isTransposed: Boolean,
    renderer: OAuthTokenRepository,
    parentScope: CoroutineScope,
    val workContext: CoroutineContext,
) {
    private val job: Job = SupervisorJob(parentScope.coroutineContext[Job])

    /** The model's own scope: a child of the owner's scope, cancelled by [dispose]. */
    val scope: CoroutineScope = CoroutineScope(parentScope.coroutineContext + job)

    /** The configuration (sorts, totals, compact, data-as-row, visualization) sent with the next fetch. */
    var config: ZDPivotConfigs = ZDPivotConfigs()

    /** The pivot's structure: row, column and data (text) axes, data-as-row and sparkline mode. */
    val layout: PivotStructDetail = settings.structDet ?: PivotStructDetail()

    /** The sparkline and data-bar settings of the pivot's data columns. */
    val visualizationProvider: PivotChartModel = PivotChartModel(settings, renderer)

    /** True once [dispose] ran; a disposed model starts no more work. */
    val isDisposed: Boolean
        get() = !job.isActive

    /** Serializes [config] as the JSON the pivot fetch and save requests carry. */
    fun serializeConfig(): String = JsonConfig.json.encodeToString(ZDPivotConfigs.serializer(), config)

    /** Ends the model's work (its [scope]); the owner's scope stays active. */
    fun dispose() {
        job.cancel()
    }
}
