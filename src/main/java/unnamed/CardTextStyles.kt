package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** A dashboard report card's title text: the feature screens' title role ([ZDTextStyle.Title]). */
val CardTitleStyle: TextStyle
    @Composable get() = zdTextStyle(ZDTextStyle.Title)

/** A dashboard report card's body text (its error message): the feature screens' body role ([ZDTextStyle.Body]). */
val CardBodyStyle: TextStyle
    @Composable get() = zdTextStyle(ZDTextStyle.Body)
