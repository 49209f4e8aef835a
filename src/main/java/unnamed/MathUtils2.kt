package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.min

/**
 * The modal bottom sheet's predictive-back scale (material3 ModalBottomSheet's graphicsLayer block, which
 * DispatchFunction12 case 23 copies): while the back gesture runs, the sheet shrinks by up to 48dp in width and
 * 24dp in height, in step with the gesture's progress (0..1). A layer with no size keeps scale 1.
 */
object MathUtils2 {
    private val MaxScaleXDistance = 48.dp
    private val MaxScaleYDistance = 24.dp

    @JvmStatic
    fun scaleX(scope: GraphicsLayerScope, progress: Float): Float {
        val width = scope.size.width
        if (width.isNaN() || width == 0f) return 1f
        return 1f - lerp(0f, min(with(scope) { MaxScaleXDistance.toPx() }, width), progress) / width
    }

    @JvmStatic
    fun scaleY(scope: GraphicsLayerScope, progress: Float): Float {
        val height = scope.size.height
        if (height.isNaN() || height == 0f) return 1f
        return 1f - lerp(0f, min(with(scope) { MaxScaleYDistance.toPx() }, height), progress) / height
    }
}
