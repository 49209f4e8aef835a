/*
 * Pairs a title with a ReportViewType; equality and copy come from the data class.
 */
package unnamed

data class ZDAskZiaChartViewMeta(val title : String , val viewType : ReportViewType)
