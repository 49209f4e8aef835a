package unnamed

import androidx.compose.ui.graphics.Color

/** The fully transparent colour (Compose's [Color.Transparent]), under the name the background view uses. */
val TransparentColor: Color = Color.Transparent
