package com.zoho.dashboards.zdfeature.reports.tooltip

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Waits for the debounce delay, then reports the latest state value.
private suspend fun debounceJob(
    debounceMillis: Long,
    onDebounceChanged: (Any?) -> Unit?,
    valueState: State<Any>,
) {
    delay(debounceMillis)
    // The state is read after the delay, so the newest value is reported.
    onDebounceChanged(valueState.value)
}
