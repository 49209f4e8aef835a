package com.zoho.dashboards.common

/**
 * Runs the shared success cleanup after a legacy remote delete API succeeds.
 */
internal inline fun completeLegacyRemoteDeleteSuccess(
    showSuccessMessage: () -> Unit,
    onComplete: () -> Unit,
    markRefreshNeeded: Boolean = false,
) {
    // The message is shown first, then the refresh flag is set, and onComplete always runs last.
    showSuccessMessage()
    if (markRefreshNeeded) {
        AppProperties.isRefreshNeeded = true
    }
    onComplete()
}
