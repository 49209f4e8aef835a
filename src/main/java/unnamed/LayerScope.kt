package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope as LibraryLayerScope

/** The receiver of a Compose graphics layer block ([LibraryLayerScope]), under the name these callers use. */
typealias LayerScope = LibraryLayerScope
