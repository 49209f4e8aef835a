package unnamed

import android.content.Context
import android.graphics.Typeface
import com.zoho.zdcommon.ZDFontStyleProvider

/**
 * Loads the typeface the chart notes draw with: a font family by name in a style ("Bold", "Italic",
 * "Light", "Regular" ...), or the app's own font in that style when no family is given.
 */
object TypefaceLoader {

    private val appFonts = object : ZDFontStyleProvider {}

    /** Null when the font can't be had (missing resource or family), so callers keep their current one. */
    fun load(context: Context, fontFamily: String?, fontStyle: String): Typeface? {
        val bold = fontStyle.contains("bold", ignoreCase = true)
        val italic = fontStyle.contains("italic", ignoreCase = true)
        return try {
            if (fontFamily.isNullOrBlank()) {
                when {
                    bold -> appFonts.getBoldStyle(context)
                    italic -> appFonts.getItalicStyle(context)
                    fontStyle.contains("light", ignoreCase = true) -> appFonts.getLightStyle(context)
                    else -> appFonts.getRegularStyle(context)
                }
            } else {
                val style = when {
                    bold && italic -> Typeface.BOLD_ITALIC
                    bold -> Typeface.BOLD
                    italic -> Typeface.ITALIC
                    else -> Typeface.NORMAL
                }
                Typeface.create(fontFamily, style)
            }
        } catch (e: Exception) {
            null
        }
    }
}
