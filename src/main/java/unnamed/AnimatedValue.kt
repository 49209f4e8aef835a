package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** A running (or settled) float animation's state: Compose's [AnimationState] ([PatternParser]'s pull offset). */
typealias AnimatedValue = AnimationState<Float, AnimationVector1D>
