/*
 * Immutable snapshot of the save-report form: inputs, chosen folder, per-field errors matching
 * what validateReportSaveInput produces, and submit flags. Only name and description lack
 * defaults, so a new form starts without a folder or errors.
 */
package com.zoho.dashboards.zdfeature.askzia

data class ZDAskZiaSaveReportFormState(
    val name: String,
    val description: String,
    val selectedFolder: ZDAskZiaReportSaveFolderDestination? = null,
    val showDashboardSelection: Boolean = false,
    val nameError: ZDAskZiaSaveReportNameError? = null,
    val descriptionError: ZDAskZiaSaveReportDescriptionError? = null,
    val folderError: Boolean = false,
    val submitErrorMessage: String? = null,
    val hasAttemptedSave: Boolean = false,
    val isSubmitting: Boolean = false
)
