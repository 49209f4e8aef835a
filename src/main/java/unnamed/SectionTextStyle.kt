package unnamed

import androidx.compose.ui.text.TextStyle

/** Section headers inside menus and pickers: the same style as [SectionTitleStyle] (medium at 14sp). */
val SectionTextStyle: TextStyle = SectionTitleStyle
