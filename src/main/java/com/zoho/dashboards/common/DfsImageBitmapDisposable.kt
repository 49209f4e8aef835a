package com.zoho.dashboards.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * Only clears the delegate, so later reads see no bitmap.
 */
class DfsImageBitmapDisposable(
    private val dfsImageBitmapDelegate: MutableState<Any?>,
) : DisposableEffectResult {
    // Clears the held bitmap when the effect leaves the composition.
    override fun dispose() {
        dfsImageBitmapDelegate.value = null
    }
}
