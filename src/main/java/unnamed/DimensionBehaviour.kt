package unnamed

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour as LibraryDimensionBehaviour

/** How a constraint widget is sized ([LibraryDimensionBehaviour]), under the name these callers use. */
typealias DimensionBehaviour = LibraryDimensionBehaviour
