package com.zoho.dashboards.zdfeature.askzia

import unnamed.AskZiaEntry

/**
 * Unified staged state for the single active Save Report / Add to Dashboard surface.
 */
internal data class ZDAskZiaActiveVisualOverlay(
    val entry: AskZiaEntry,
    val screen: Screen,
    val formState: ZDAskZiaSaveReportFormState,
    val pendingAddToDashboard: Boolean,
    val isSelectionOnlyFlow: Boolean = false,
) {
    /**
     * Which step of the save or add-to-dashboard surface is shown.
     */
    enum class Screen {
        Save,
        FolderPicker,
        DashboardPicker,
        WidgetAddToDashboard,
    }
}
