/*
 * Shows a pop-up above sibling content (zIndex 1) while showPopUp is true, and tints the activity
 * window's status bar to statusBarColor at the same time. An effect keyed on showPopUp waits 2000
 * ms and then calls onHideEndCallBack. In a finally block it restores the status-bar colour read
 * before tinting, whether it ends normally or is cancelled. The pop-up appears and disappears at
 * once because both transitions are None.
 */
package com.zoho.dashboards.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import unnamed.findActivity

@Composable
fun ZDTopBarPopUp(
    showPopUp : Boolean,
    statusBarColor : Color,
    modifier : Modifier,
    content: @Composable BoxScope.() -> Unit,
    onHideEndCallBack:()->Unit

) {
    val glanceView = LocalView.current
    // If no activity is found, window is null. Every status-bar step is then skipped, but the
    // pop-up still shows and the callback still fires.
    val activity = glanceView.context.findActivity()
    val window = activity?.window

    // The running effect keeps the value from the composition that launched it, which is read
    // before the tint is applied.
    val defaultStatusBarColor =window?.statusBarColor
    // The effect restarts on every change of showPopUp. If showPopUp turns false within the 2000
    // ms, the effect is cancelled and the colour is still restored.
    LaunchedEffect(showPopUp){
        if (!showPopUp)
            return@LaunchedEffect
         window?.let { it.statusBarColor=statusBarColor.toArgb()  }
        try {
         delay(2000)
         onHideEndCallBack()
        } finally {
        defaultStatusBarColor?.let {  window?.statusBarColor = it }
        }
    }
    AnimatedVisibility(
        visible = showPopUp,
        modifier = Modifier.zIndex(1f),
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        Box(modifier = modifier) {
            content()
        }
    }
}
