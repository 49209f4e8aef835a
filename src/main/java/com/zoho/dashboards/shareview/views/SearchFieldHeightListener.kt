package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize as PackedSize

/**
 * Stores only the reported height in searchFieldHeight; the width is ignored.
 */
class SearchFieldHeightListener(private val searchFieldHeight: MutableState<Int>): (PackedSize) -> Unit {
    override fun invoke(it: PackedSize) {


        searchFieldHeight.value = it.height


    }
}
