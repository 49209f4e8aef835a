/*
 * Adapts four tooltip helpers to one two-string function. kind 0 and 1 merge an entry, 2 and any
 * other value append one, each pair split between the two ZDTooltipUtils classes. The map and
 * counter box are passed by reference, so every call works on the caller's shared objects.
 */
package unnamed

import com.zoho.dashboards.reportView.tooltip.ZDTooltipUtils as ReportViewZDTooltipUtils
import com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipUtils
import kotlin.jvm.internal.Ref

class TooltipMergeFunction(private val tooltipMap: LinkedHashMap<String, Any>, private val counter: Ref.IntRef, private val kind: Int): Function2<String, String, Any?> {
    override fun invoke(p1: String, p2: String): Any? {
        when (kind)
        {
            0 -> return ZDTooltipUtils.mergeEntry(tooltipMap, counter, p1, p2)
            1 -> return ReportViewZDTooltipUtils.mergeEntry(tooltipMap, counter, p1, p2)
            2 -> return ZDTooltipUtils.appendEntry(tooltipMap, counter, p1, p2)
            else -> return ReportViewZDTooltipUtils.appendEntry(tooltipMap, counter, p1, p2)
        }
    }
}
