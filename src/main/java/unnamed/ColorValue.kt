/*
 * Wraps a ZDColor as a ThemeHelper value, printed as Color(color=...).
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

data class ColorValue(val color: ZDColor) : ThemeHelper() {
    override fun toString(): String = "Color(color=$color)"
}
