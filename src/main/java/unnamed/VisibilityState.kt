package unnamed

import androidx.compose.animation.core.MutableTransitionState

/** The shown/hidden state a drop-down menu animates between (Compose's MutableTransitionState). */
typealias VisibilityState = MutableTransitionState<Boolean>
