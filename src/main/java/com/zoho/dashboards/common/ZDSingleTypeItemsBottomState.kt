/*
 * Compose state for a bottom sheet of one item type: reassigning items or currentSelectedItem
 * recomposes readers, while action is an unobserved callback.
 */
package com.zoho.dashboards.common

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ZDSingleTypeItemsBottomState<T>(val zdSheetState: ZDBottomSheetState) {
    var items: List<T> by mutableStateOf(emptyList())
    var action: (T) -> Unit = {}

    var currentSelectedItem: T? by mutableStateOf(null)
}
