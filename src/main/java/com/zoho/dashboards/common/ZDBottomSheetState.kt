/*
 * Holds whether a bottom sheet is shown in Compose snapshot state, so composables reading
 * isBottomSheetVisible recompose after show() or hide() flips the private flag.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

public class ZDBottomSheetState {
    private var bottomSheetVisible by mutableStateOf(false)

    public val isBottomSheetVisible: Boolean by derivedStateOf {
        bottomSheetVisible
    }

    public fun show() {
        bottomSheetVisible = true
    }

    public fun hide() {
        bottomSheetVisible = false
    }
}
