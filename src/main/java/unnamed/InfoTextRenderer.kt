package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString

/** Turns a chart information row's text into the annotated string the panel shows (it already is one). */
object InfoTextRenderer {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun toAnnotated(text: AnnotatedString, flag: Boolean, composer: Composer, changed: Int): AnnotatedString = text
}
