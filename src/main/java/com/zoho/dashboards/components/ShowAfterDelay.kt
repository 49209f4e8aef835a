/*
 * Waits 10 ms in the calling coroutine, then sets the given state to visible.
 */
package com.zoho.dashboards.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showAfterDelay(isVisible: MutableState<Boolean>) {
    delay(10L)
    isVisible.value = true
}
