package unnamed

import androidx.constraintlayout.compose.ConstraintSet

/** A Compose ConstraintLayout [ConstraintSet], under the name these callers use. */
typealias LayoutConstraintSet = ConstraintSet
