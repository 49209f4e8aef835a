@file:JvmName("TintValues")

package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The packed value of a boxed Compose [Color], as Java callers get it from a colour composition local
 * (LocalContentColor: Icon's default tint in TextLabelKt).
 */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()
