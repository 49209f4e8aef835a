/*
 * Lists the kinds of access that can be granted: viewing, export, drill-down, row edits, import
 * modes, sharing and commenting.
 */
package com.zoho.zdcore.share.datamodals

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
