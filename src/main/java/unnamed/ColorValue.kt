package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor as Color3
import com.zoho.zdcore.zdcommon.libs.ZDColor

data class ColorValue(val color: Color3) : ThemeHelper() {
    /**
     * Prints the label Color, not ColorValue, so logs read differently.
     */
    override fun toString(): String = "Color(color=$color)"
}
