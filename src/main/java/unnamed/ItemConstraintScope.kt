package unnamed

import androidx.constraintlayout.compose.ConstrainScope

/** The scope a Compose ConstraintLayout child is constrained in ([ConstrainScope]), under the name these callers use. */
typealias ItemConstraintScope = ConstrainScope
