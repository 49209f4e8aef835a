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

    /** The failed save's [message] on the form, which stops submitting. */
    fun withSaveError(message: String): ZDAskZiaActiveVisualOverlay =
        copy(formState = formState.copy(submitErrorMessage = message, isSubmitting = false))

    /** The form's name marked as taken by a [reportTypeLabel] of the same name. */
    fun withDuplicateNameError(reportTypeLabel: String): ZDAskZiaActiveVisualOverlay =
        copy(
            formState = formState.copy(
                nameError = ZDAskZiaSaveReportNameError.Duplicate(formState.name, reportTypeLabel),
                isSubmitting = false,
            )
        )
}
