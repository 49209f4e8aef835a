/*
 * Validates the save-report form inputs and returns every per-field error together instead of
 * throwing, so the form can show them all at once. A folder is required, but its contents are not
 * checked.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.StringUtils

const val ZD_ASK_ZIA_SAVE_DESCRIPTION_MAX_LENGTH = 250
const val ZD_ASK_ZIA_SAVE_NAME_MAX_LENGTH = 100

fun validateReportSaveInput(
    name: String,
    description: String,
    selectedFolder: ZDAskZiaReportSaveFolderDestination?
): ZDAskZiaSaveReportValidation {
    // Emptiness and the 100-character limit apply to the text after StringUtils.trimText, not to
    // the raw input.
    val trimmedName = StringUtils.trimText(name).toString()
    val nameError = when {
        trimmedName.isEmpty() -> ZDAskZiaSaveReportNameError.Blank
        trimmedName.length > ZD_ASK_ZIA_SAVE_NAME_MAX_LENGTH ->
            ZDAskZiaSaveReportNameError.TooLong(ZD_ASK_ZIA_SAVE_NAME_MAX_LENGTH)

        else -> null
    }
    // The description is not trimmed, so all its characters count: 251 yields TooLong(250).
    val descriptionError = when {
        description.length > ZD_ASK_ZIA_SAVE_DESCRIPTION_MAX_LENGTH ->
            ZDAskZiaSaveReportDescriptionError.TooLong(ZD_ASK_ZIA_SAVE_DESCRIPTION_MAX_LENGTH)

        else -> null
    }
    // The three checks are independent, so several errors can be reported together.
    return ZDAskZiaSaveReportValidation(
        nameError = nameError,
        descriptionError = descriptionError,
        folderError = selectedFolder == null
    )
}
