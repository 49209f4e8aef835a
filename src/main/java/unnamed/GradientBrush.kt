package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Compose's linear gradient brush ([Brush.linearGradient], clamped) as the tree's Java builds it: the colours, their
 * stops (null spreads them evenly) and the start and end points packed as Compose packs an Offset (x in the high
 * 32 bits, y in the low); an infinite coordinate stands for the drawn size's edge.
 */
class GradientBrush(colors: List<Color>, stops: List<Float>?, start: Long, end: Long) : ShaderBrush() {
    private val gradient: ShaderBrush = (
        if (stops == null) Brush.linearGradient(colors, unpack(start), unpack(end))
        else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = unpack(start), end = unpack(end))
        ) as ShaderBrush

    override val intrinsicSize: Size get() = gradient.intrinsicSize

    override fun createShader(size: Size): Shader = gradient.createShader(size)

    /** The shader for a size packed as Compose packs a Size (width high, height low), as the span's shader task asks. */
    fun createShader(packedSize: Long): Shader =
        createShader(Size(Float.fromBits((packedSize ushr 32).toInt()), Float.fromBits(packedSize.toInt())))

    private companion object {
        fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
