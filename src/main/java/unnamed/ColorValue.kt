package unnamed

import unnamed.Color4 as Color3

data class ColorValue(val color: Color3) : ThemeHelper() {
    /**
     * Prints the label Color, not ColorValue, so logs read differently.
     */
    override fun toString(): String = "Color(color=$color)"
}
