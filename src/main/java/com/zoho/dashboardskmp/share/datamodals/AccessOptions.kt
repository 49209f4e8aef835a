/*
 * Lists seventeen fixed access options covering reading, export, drill-down, underlying data, Zia
 * insights, row edits, four import modes, sharing and commenting.
 */
package com.zoho.dashboardskmp.share.datamodals

enum class AccessOptions {

    ReadAccess,

    Export,

    DrillDown,

    DrillDownAdvanceSettings,

    ViewUnderLyingData,

    VUDAdvanceSettings,

    ZiaInsights,

    AddRow,

    ModifyRow,

    DeleteRow,

    DeleteAll,

    ImportAppendRow,

    ImportDeleteAllRowsAndAddRows,

    ImportAddOrUpdateRows,

    ImportAddReplaceExistingDeleteMissingRows,

    ShareViewOrChild,

    Commenting

}
