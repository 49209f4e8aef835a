package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Foundation's rounded-corner shapes (RoundedCornerShapeKt) under the name these callers use. */
object CornerShapeFactory {

    /** The fully rounded shape (foundation's CircleShape: 50% corners). */
    @JvmField
    val defaultShape: RoundedCornerShape = CircleShape

    /** Corners of [radius] dp on all four sides. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
