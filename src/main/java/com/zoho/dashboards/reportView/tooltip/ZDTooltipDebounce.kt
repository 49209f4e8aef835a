package com.zoho.dashboards.reportView.tooltip

import unnamed.ValueState
import kotlinx.coroutines.delay

internal suspend fun <T> debounceJob(
    delayMillis: Long,
    onChange: (T) -> Unit,
    stateDelegate: ValueState<T>
) {
    // The value is read only after the wait, so the state at that moment is passed on, not the
    // state when the wait began.
    delay(delayMillis)
    onChange.invoke(stateDelegate.value)
}
