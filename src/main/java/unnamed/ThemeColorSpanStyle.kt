package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * A rich-text style that highlights its span with a theme colour: [lightColor] in the light
 * theme, [darkColor] in the dark one (the renderers draw it as the span's background).
 */
data class ThemeColorSpanStyle(
    @JvmField val lightColor: ZDColor,
    @JvmField val darkColor: ZDColor,
) : LinkAction()
