package unnamed

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * The platform typeface lookup (the shape of Compose's platform typefaces): the default typeface for a weight and
 * style (0 normal, 1 italic), or a named generic family's typeface.
 */
interface TypefaceResolver {
    fun createDefault(fontWeight: FontWeight, style: Int): Typeface?

    fun createNamed(family: GenericFontFamily, fontWeight: FontWeight, style: Int): Typeface?
}
