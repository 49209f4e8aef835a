package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Compose's drawing receiver ([DrawScope]), under the name these callers use. */
typealias DrawingScope = DrawScope
