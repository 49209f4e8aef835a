package unnamed

import androidx.compose.animation.EnterExitState as ComposeEnterExitState

/** Compose's enter/exit animation stage ([ComposeEnterExitState]), under the name these callers use. */
typealias EnterExitState = ComposeEnterExitState
