// Stand-in for the design kit's rotating-spinner draw step (ZDLoadingSpinner's Canvas lambda: the maker's UI kit, outside
// code that no registry serves), as ArrayUtils.rotatingSpinner draws it: SpinnerDrawer(colors, size, angle) on a Canvas.
// Plain stand-in: the track ring in the track colour and a quarter arc in the primary colour, turned by angle.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class SpinnerDrawer(
    private val colors: SpinnerColors,
    private val spinnerSize: SpinnerSize,
    private val angle: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val stroke = with(scope) { spinnerSize.strokeWidth.dp.toPx() }
        val inset = stroke / 2f
        val arcSize = Size(scope.size.width - stroke, scope.size.height - stroke)
        scope.drawCircle(colors.track, radius = (scope.size.minDimension - stroke) / 2f, style = Stroke(stroke))
        // The arc starts at the top (-90 degrees) and turns with angle
        scope.drawArc(
            colors.primary, angle - 90f, 90f, false, Offset(inset, inset), arcSize,
            style = Stroke(stroke, cap = StrokeCap.Round)
        )
    }
}
