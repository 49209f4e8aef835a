/*
 * Calls stopCollecting on the view model when the enclosing disposable effect is disposed.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.runtime.DisposableEffectResult

class ViewModelStopper(private val viewModel: ZDAskZiaViewModel) : DisposableEffectResult {
  override fun dispose() {
    viewModel.stopCollecting()
  }
}
