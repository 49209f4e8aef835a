/*
 * Lists the kinds of shareable view and the access options each one offers, grouped as read,
 * write, import and share options. Every group defaults to an empty list except shareOptions. No
 * entry overrides shareOptions, so every type gets ShareViewOrChild and Commenting. Only Table
 * defines write and import options.
 */
package com.zoho.dashboards.shareview

enum class SharedViewType(val readOptions: List<AccessOptions> = emptyList(), val writeOption: List<AccessOptions> = emptyList(), val importOptions: List<AccessOptions> = emptyList(), val shareOptions: List<AccessOptions> = listOf(AccessOptions.ShareViewOrChild, AccessOptions.Commenting)) {
    /**
     * AnalysisView, Dashboard and Table carry the same seven read options; Pivot and SummaryView
     * drop the two DrillDown entries.
     */
    AnalysisView(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData, AccessOptions.VUDAdvanceSettings,AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights)),
    Dashboard(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData, AccessOptions.VUDAdvanceSettings, AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights)),
    Pivot(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData, AccessOptions.VUDAdvanceSettings, AccessOptions.ZiaInsights)),
    /**
     * QueryTable and Report offer only read access and export.
     */
    QueryTable(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export)),
    Table(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData, AccessOptions.VUDAdvanceSettings,AccessOptions.DrillDown, AccessOptions.DrillDownAdvanceSettings, AccessOptions.ZiaInsights), writeOption = listOf(AccessOptions.AddRow, AccessOptions.ModifyRow, AccessOptions.DeleteRow, AccessOptions.DeleteAll), importOptions = listOf(AccessOptions.ImportAppendRow, AccessOptions.ImportDeleteAllRowsAndAddRows, AccessOptions.ImportAddOrUpdateRows, AccessOptions.ImportAddReplaceExistingDeleteMissingRows)),
    SummaryView(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export, AccessOptions.ViewUnderLyingData, AccessOptions.VUDAdvanceSettings, AccessOptions.ZiaInsights)),
    Report(readOptions = listOf(AccessOptions.ReadAccess, AccessOptions.Export));

    companion object {
        /**
         * This matches the constant name exactly and is case-sensitive, so "Pivot" gives Pivot but
         * "pivot" gives null, as does any name that is not listed.
         */
        fun getTypeForValue(typeString:String):SharedViewType? {
            return  values().firstOrNull { it.name == typeString }
        }
    }
}
