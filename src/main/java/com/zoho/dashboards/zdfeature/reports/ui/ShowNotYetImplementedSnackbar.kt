/*
 * Shows the given placeholder message in a snackbar, suspending the caller until it is dismissed.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showNotYetImplementedSnackbar(
    snackbarHostState: SnackbarHostState,
    notYetImplementedMessage: String,
) {
    snackbarHostState.showSnackbar(notYetImplementedMessage)
}
