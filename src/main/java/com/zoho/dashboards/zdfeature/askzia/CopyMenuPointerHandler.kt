/*
 * Opens a copy menu on a long press. When installed as a pointer input handler, it runs tap
 * detection and, on a long press, sets the shared expanded flag to true. Nothing here sets the
 * flag back to false, so closing the menu is up to the state's other users.
 */
package com.zoho.dashboards.zdfeature.askzia

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CopyMenuPointerHandler(private val copyMenuExpandedState: MutableState<Boolean>) :
  PointerInputEventHandler {

  override suspend fun PointerInputScope.invoke() {
    detectTapGestures(onLongPress = { openCopyMenu(copyMenuExpandedState, it) })
  }

  private fun openCopyMenu(
    copyMenuExpandedState: MutableState<Boolean>,
    offset: Offset
  ) {
    copyMenuExpandedState.value = true
  }
}
