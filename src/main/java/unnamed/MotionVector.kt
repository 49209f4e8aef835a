package unnamed

import androidx.compose.animation.core.AnimationVector

/** Compose's animation vector ([AnimationVector]), under the name the Animatable copy (AnimatableState) uses. */
typealias MotionVector = AnimationVector
