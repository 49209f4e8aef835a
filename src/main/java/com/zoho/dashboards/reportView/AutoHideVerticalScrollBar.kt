package com.zoho.dashboards.reportView

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Auto hides the vertical scrollbar after a delay of 3 seconds
 * if it is currently visible.
 *
 * @param isVerticalScroll The mutable state that controls vertical scrollbar visibility.
 */
internal suspend fun autoHideVerticalScrollBar(isVerticalScroll: MutableState<Boolean>) {
    if (isVerticalScroll.value) {
        // If the coroutine is cancelled during this wait, the scrollbar stays visible.
        delay(3000L)
        isVerticalScroll.value = false
    }
}
