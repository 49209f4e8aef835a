package com.zoho.dashboards.components

import android.view.MotionEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.Alignments
import unnamed.Arrangements
import androidx.compose.foundation.lazy.LazyListScope as ComposeScope
import unnamed.ComposeUtils
import unnamed.CompositionLocals
import unnamed.ContentPadding
import unnamed.ContentPaddingImpl
import unnamed.DecayAnimations
import unnamed.DecayFlingBehavior
import unnamed.EmptyModifier
import unnamed.FlingBehavior2
import unnamed.HorizontalAlignment
import unnamed.KeyboardControllerImpl
import unnamed.LazyLists
import unnamed.LazyRecyclerScope
import unnamed.LazyRecyclerStates
import unnamed.Modifier2
import unnamed.VerticalArrangement

/**
 * Wraps the lazy column so a touch anywhere in it hides the soft keyboard. Every other parameter
 * passes through unchanged.
 */
@Composable
fun ZDLazyColumn(
    modifier: Modifier2 = EmptyModifier,
    state: LazyRecyclerScope = LazyRecyclerStates.rememberState(),
    contentPadding: ContentPadding = ContentPaddingImpl(0.0f, 0.0f, 0.0f, 0.0f),
    reverseLayout: Boolean = false,
    verticalArrangement: VerticalArrangement = if (!reverseLayout) Arrangements.top else Arrangements.bottom,
    horizontalAlignment: HorizontalAlignment = Alignments.start,
    flingBehavior: FlingBehavior2 = DecayAnimations.rememberSplineDecay().let { decay ->
        remember(decay) { DecayFlingBehavior(decay) }
    },
    userScrollEnabled: Boolean = true,
    content: ComposeScope.() -> Unit
){
    // The controller may be null. A touch then hides nothing and still reaches the list.
    val keyboardController = CompositionLocals.localKeyboardController.current
    // Any touch inside the list hides the soft keyboard; the event itself is not consumed
    val onTouch: (MotionEvent) -> Boolean = remember(keyboardController) {
        { _: MotionEvent ->
            (keyboardController as KeyboardControllerImpl?)?.hide()
            // Returning false lets scrolling and item clicks still receive the same touch.
            false
        }
    }

    LazyLists.lazyColumn(
        modifier = ComposeUtils.touchFilter(modifier) { event: MotionEvent -> onTouch(event) },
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
