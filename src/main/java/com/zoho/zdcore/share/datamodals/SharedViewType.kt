/*
 * Enumerates the shareable view kinds and, for each, the access options a share can grant, grouped
 * as read, write, import and share options. Only Report passes write and import options, so every
 * other constant keeps them empty. No constant passes share options, so all keep ShareViewOrChild
 * and Commenting. The companion lookup turns a stored type name back into its constant.
 */
package com.zoho.zdcore.share.datamodals

enum class SharedViewType(val readOptions: List<AccessOptions> = emptyList(), val writeOption: List<AccessOptions> = emptyList(), val importOptions: List<AccessOptions> = emptyList(),val shareOptions: List<AccessOptions> = listOf(AccessOptions.ShareViewOrChild, AccessOptions.Commenting)){
    AnalysisView(listOf(AccessOptions.ReadAccess, AccessOptions.Export,
        AccessOptions.ViewUnderLyingData,AccessOptions.VUDAdvanceSettings, AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights)),
    Dashboard(listOf(AccessOptions.ReadAccess, AccessOptions.Export,
        AccessOptions.ViewUnderLyingData,AccessOptions.VUDAdvanceSettings, AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights)),
    /**
     * Pivot and SummaryView leave out the drill-down options that AnalysisView, Dashboard and
     * Report grant.
     */
    Pivot(listOf(AccessOptions.ReadAccess, AccessOptions.Export,
        AccessOptions.ViewUnderLyingData,AccessOptions.VUDAdvanceSettings, AccessOptions.ZiaInsights)),
    QueryTable(listOf(AccessOptions.ReadAccess, AccessOptions.Export)),
    Report(listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData,AccessOptions.VUDAdvanceSettings, AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights),
        listOf(AccessOptions.AddRow, AccessOptions.ModifyRow, AccessOptions.DeleteRow, AccessOptions.DeleteAll), listOf(AccessOptions.ImportAppendRow, AccessOptions.ImportDeleteAllRowsAndAddRows,
            AccessOptions.ImportAddOrUpdateRows,
            AccessOptions.ImportAddReplaceExistingDeleteMissingRows)),
    SummaryView(listOf(AccessOptions.ReadAccess, AccessOptions.Export,
        AccessOptions.ViewUnderLyingData,AccessOptions.VUDAdvanceSettings, AccessOptions.ZiaInsights)),
    Table(listOf(AccessOptions.ReadAccess, AccessOptions.Export));
    companion object {
        /**
         * Matches the exact, case-sensitive constant name: "Report" gives Report, while "report"
         * or an unknown name gives null.
         */
        fun getTypeForValue(typeString: String): SharedViewType?{
            return listOf(AnalysisView, Dashboard,
                Pivot, QueryTable, Report, SummaryView, Table).find {
                it.name == typeString
            }
        }
    }
}
