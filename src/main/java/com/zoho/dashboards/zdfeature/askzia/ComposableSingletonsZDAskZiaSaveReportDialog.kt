/*
 * Both composables render the same save-report input error icon with no arguments.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.Composable

@Composable
internal fun InvokeSaveReportIcon() {
    SaveReportInputErrorIcon()
}

@Composable
internal fun InvokeSaveReportInputError() {
    SaveReportInputErrorIcon()
}
