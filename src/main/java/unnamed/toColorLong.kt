package unnamed

import androidx.compose.ui.graphics.Color
import com.zoho.zdcore.zdcommon.libs.ZDColor

/** This colour as a Compose [Color]: the same red, green and blue, and its 0–1 alpha. */
fun ZDColor.toColorLong(): Color = Color(red / 255f, green / 255f, blue / 255f, alpha.toFloat())
