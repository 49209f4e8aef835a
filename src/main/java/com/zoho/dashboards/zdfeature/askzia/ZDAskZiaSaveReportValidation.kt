/*
 * Holds one error slot per field; the defaults mean no error, so a default instance is valid.
 */
package com.zoho.dashboards.zdfeature.askzia

data class ZDAskZiaSaveReportValidation(
    val nameError: ZDAskZiaSaveReportNameError? = null,
    val descriptionError: ZDAskZiaSaveReportDescriptionError? = null,
    val folderError: Boolean = false,
) {
    /**
     * Any single error makes the whole result invalid.
     */
    val isValid: Boolean
        get() = nameError == null && descriptionError == null && !folderError
}
