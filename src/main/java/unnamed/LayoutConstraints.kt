package unnamed

import androidx.constraintlayout.widget.ConstraintSet as LibraryLayoutConstraints

/** A set of ConstraintLayout constraints ([LibraryLayoutConstraints]), under the name these callers use. */
typealias LayoutConstraints = LibraryLayoutConstraints
