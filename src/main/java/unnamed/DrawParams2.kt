package unnamed

import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** A Compose ConstraintLayout child reference ([ConstrainedLayoutReference]), under the name these callers use. */
typealias DrawParams2 = ConstrainedLayoutReference
