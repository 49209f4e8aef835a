@file:JvmName("TintFilters")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/** Compose's colour filter, as the tint sites (icon tint, border brush, blur overlay) hold it. */
typealias TintFilter = ColorFilter

/**
 * Compose's BlendModeColorFilter from a colour's packed bits and a blend-mode value (5 = SrcIn, the tint mode every
 * caller passes); the library's own constructor takes value classes, which Java callers can't name.
 */
fun TintFilter(color: Long, blendMode: Int): TintFilter = BlendModeColorFilter(Color(color.toULong()), BlendMode(blendMode))
