/*
 * Hides both the menu and its info panel, then reports a click that carries no option.
 */
package com.zoho.dashboards.components

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.common.MoreOption
import kotlinx.coroutines.delay

internal suspend fun hideAndClick(
    onClick: (MoreOption?) -> Unit, isVisible: MutableState<Boolean>,
    isInfoVisible: MutableState<Boolean>
) {
    isVisible.value = false
    isInfoVisible.value = false
    // Waits 300 ms so both hides take effect before onClick runs.
    delay(300L)
    onClick.invoke(null)
}
