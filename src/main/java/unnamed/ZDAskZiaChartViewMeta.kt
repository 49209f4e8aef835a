package unnamed

import com.zoho.dashboards.reportView.viewHandlers.ReportViewType

/**
 * Holds a chart title with its report view type. Equality covers both values.
 */
data class ZDAskZiaChartViewMeta(val title : String , val viewType : ReportViewType)
