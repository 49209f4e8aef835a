package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** This colour as an Android ARGB int (Compose [toArgb]). */
fun Color.colorToInt(): Int = toArgb()
