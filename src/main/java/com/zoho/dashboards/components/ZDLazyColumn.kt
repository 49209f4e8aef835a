/*
 * Wraps LazyColumn so that any touch on the list dismisses the soft keyboard, while scrolling and
 * item clicks still work. Every parameter is passed to LazyColumn unchanged. The only addition is
 * a pointer interop filter on the caller's modifier.
 */
package com.zoho.dashboards.components

import android.view.MotionEvent
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope

/**
 * The opt-in is needed because pointerInteropFilter is marked experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ZDLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
){
    // The controller may be null, so hide() uses a safe call. The onTouch lambda is remembered
    // with the controller as its key, so it is rebuilt only when the controller changes.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Any touch inside the list hides the soft keyboard; the event itself is not consumed
    val onTouch: (MotionEvent) -> Boolean = remember(keyboardController) {
        { _: MotionEvent ->
            keyboardController?.hide()
            false
        }
    }

    // onTouch returns false for every event, so the filter never claims the gesture and
    // LazyColumn's own scrolling still receives it.
    LazyColumn(
        modifier = modifier.pointerInteropFilter { event: MotionEvent -> onTouch(event) },
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}
