/*
 * Lists the view kinds that can be shared and, for each kind, its access options grouped as read,
 * write, import and share. Entries that pass only readOptions get empty write and import lists and
 * the default share list of ShareViewOrChild and Commenting. The companion lookup maps a type name
 * string back to an entry.
 */
package com.zoho.dashboardskmp.share.datamodals

/**
 * An Enum class specifies all the available access options to a specified view
 */
enum class SharedViewType(
    val readOptions: List<AccessOptions>,
    val writeOption: List<AccessOptions> = listOf(),
    val importOptions: List<AccessOptions> = listOf(),
    val shareOptions: List<AccessOptions> = listOf(
        AccessOptions.ShareViewOrChild,
        AccessOptions.Commenting
    )
) {
    /**
     * Full read set of seven options; Dashboard and Report carry the same read list.
     */
    AnalysisView(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export,
            AccessOptions.ViewUnderLyingData,
            AccessOptions.VUDAdvanceSettings,
            AccessOptions.DrillDown,
            AccessOptions.DrillDownAdvanceSettings,
            AccessOptions.ZiaInsights
        )
    ),
    Dashboard(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export,
            AccessOptions.ViewUnderLyingData,
            AccessOptions.VUDAdvanceSettings,
            AccessOptions.DrillDown,
            AccessOptions.DrillDownAdvanceSettings,
            AccessOptions.ZiaInsights
        )
    ),
    /**
     * Same as the full read set minus DrillDown and DrillDownAdvanceSettings; SummaryView repeats
     * this list.
     */
    Pivot(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export,
            AccessOptions.ViewUnderLyingData,
            AccessOptions.VUDAdvanceSettings,
            AccessOptions.ZiaInsights
        )
    ),
    QueryTable(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export
        )
    ),
    /**
     * The only entry with a non-empty writeOption and importOptions, so only reports offer row
     * edits and import modes.
     */
    Report(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export,
            AccessOptions.ViewUnderLyingData,
            AccessOptions.VUDAdvanceSettings,
            AccessOptions.DrillDown,
            AccessOptions.DrillDownAdvanceSettings,
            AccessOptions.ZiaInsights
        ),
        writeOption = listOf(
            AccessOptions.AddRow,
            AccessOptions.ModifyRow,
            AccessOptions.DeleteRow,
            AccessOptions.DeleteAll
        ),
        importOptions = listOf(
            AccessOptions.ImportAppendRow,
            AccessOptions.ImportDeleteAllRowsAndAddRows,
            AccessOptions.ImportAddOrUpdateRows,
            AccessOptions.ImportAddReplaceExistingDeleteMissingRows
        )
    ),
    SummaryView(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export,
            AccessOptions.ViewUnderLyingData,
            AccessOptions.VUDAdvanceSettings,
            AccessOptions.ZiaInsights
        )
    ),
    /**
     * Like QueryTable, limited to ReadAccess and Export plus the default share options.
     */
    Table(
        readOptions = listOf(
            AccessOptions.ReadAccess,
            AccessOptions.Export
        )
    );

    companion object {
        /**
         * Matches the exact, case-sensitive enum constant name, so "Report" finds Report while
         * "report" or an unknown string returns null.
         */
        fun getTypeForValue(typeString: String): SharedViewType? {
            return entries.find { it.name == typeString }
        }
    }

}
