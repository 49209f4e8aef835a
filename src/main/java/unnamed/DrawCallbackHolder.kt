package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * An owner layer's draw block: the content drawn into the layer's canvas when the layer records
 * (DispatchingLambda2 case 8). A null block draws nothing.
 */
interface DrawCallbackHolder {
    val onDraw: ((Canvas, GraphicsLayer?) -> Unit)?
}
