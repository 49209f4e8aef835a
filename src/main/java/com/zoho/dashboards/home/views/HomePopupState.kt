/*
 * Holds observable flags for the home screen's notification and profile popups, a combined
 * visibility flag, and a popup offset.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpOffset

class HomePopupState {
    var shouldShowNotificationPopup by mutableStateOf(false)
    var shouldShowProfilePopup by mutableStateOf(false)
    /**
     * Plain field, not state, so changing only the offset triggers no recomposition.
     */
    var offset: DpOffset = DpOffset.Zero
    /**
     * Recomputes only when either flag changes, true if any popup is open.
     */
    val shouldShowPopup by derivedStateOf {
        shouldShowNotificationPopup || shouldShowProfilePopup
    }

    fun closeAllViews() {
        shouldShowNotificationPopup = false
        shouldShowProfilePopup = false
    }
}
