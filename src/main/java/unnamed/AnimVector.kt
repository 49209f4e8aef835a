package unnamed

import androidx.compose.animation.core.AnimationVector

/** Compose's [AnimationVector] (the values an animation moves through) under the name these callers use. */
typealias AnimVector = AnimationVector
