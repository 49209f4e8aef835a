/*
 * Disposable effect result that hides the captured more-view state when Compose disposes the
 * effect.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.DisposableEffectResult

internal class ZDGlobalPopUpContainerOnDispose1(private val moreViewState: ZDGlobalMoreViewState): DisposableEffectResult {
    override fun dispose() {
        moreViewState.hide()
    }
}
