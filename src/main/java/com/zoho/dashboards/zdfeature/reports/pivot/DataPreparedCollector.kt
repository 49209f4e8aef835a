/*
 * Writes the new data-prepared flag into Compose state for its readers.
 */
package com.zoho.dashboards.zdfeature.reports.pivot

import androidx.compose.runtime.MutableState

internal suspend fun collectDataPrepared(
    isDataPrepared: MutableState<Boolean>,
    newValue: Boolean
) {
    isDataPrepared.value = newValue
}
