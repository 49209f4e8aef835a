/*
 * Exposes soft keyboard visibility as Compose state. keyboardAsState remembers a Boolean, and a
 * DisposableEffect keyed on the current view registers a global layout listener. On each layout
 * pass the listener rereads the root window insets and writes the IME visibility into that state.
 */
package com.zoho.dashboards.components

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun keyboardAsState(): State<Boolean> {
    val state = remember { mutableStateOf(false) }
    val view = LocalView.current

    DisposableEffect(view) {
        addKeyboardListener(view, state, this)
    }

    return state
}

internal fun addKeyboardListener(
    view: View,
    state: MutableState<Boolean>,
    scope: DisposableEffectScope
): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardState(state, view)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

    // Returning the onDispose result ties listener removal to the effect's lifetime, so a new view
    // key or leaving composition unregisters the old listener.
    return scope.onDispose {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

private fun updateKeyboardState(state: MutableState<Boolean>, view: View) {
    // Without root insets the keyboard is reported as visible.
    state.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
}
