/*
 * Calls one of two ChartsViewHandler routines, chosen by mode, and passes each the same captured
 * handler, list, chart, ref and data set. It returns whatever that routine returns.
 */
package unnamed

import com.zoho.charts.model.data.DataSet
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.`ChartsViewHandler$initializeChart$AnimatorListener`
import kotlin.jvm.internal.Ref

class ChartAnimationAction(
    private val mode: Int,
    private val dataSet: DataSet,
    private val chart: ZChart,
    private val handler: ChartsViewHandler,
    private val list: List<Any?>,
    private val ref: Ref.ObjectRef<Any?>
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Mode 0 goes to onChartDataSetReady, and any other value goes to scheduleSelectionUpdate.
        return if (mode == 0) {
            ChartsViewHandler.onChartDataSetReady(handler, list, chart, ref, dataSet)
        } else {
            `ChartsViewHandler$initializeChart$AnimatorListener`.scheduleSelectionUpdate(handler, list, chart, ref, dataSet)
        }
    }
}
