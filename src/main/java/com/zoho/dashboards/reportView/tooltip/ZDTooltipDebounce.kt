/*
 * Waits delayMillis, then gives onChange the state's value as read after the wait, not before it.
 */
package com.zoho.dashboards.reportView.tooltip

import kotlinx.coroutines.delay
import androidx.compose.runtime.State

internal suspend fun <T> debounceJob(
    delayMillis: Long,
    onChange: (T) -> Unit,
    stateDelegate: State<T>
) {
    delay(delayMillis)
    onChange.invoke(stateDelegate.value)
}
