/*
 * A text span that carries an icon id and optional light and dark tint colours, with always-empty
 * text; equality and hashing cover only these three values.
 */
package unnamed

class RichTextIcon(
    val iconId: String,
    val lightModeTintColor: HexColor?,
    val darkModeTintColor: HexColor?,
) : TextSpanItem() {

    override val text: String
        get() = ""

    /**
     * Hash is (h(iconId)*31 + h(light))*31 + h(dark), where a null colour adds 0; with both null
     * it is iconId.hashCode()*961.
     */
    override fun hashCode(): Int {
        val iconHash = iconId.hashCode() * 31
        val lightColor = lightModeTintColor
        val lightHash = (iconHash + (if (lightColor != null) lightColor.colorHex.hashCode() else 0)) * 31
        val darkColor = darkModeTintColor
        return lightHash + (if (darkColor != null) darkColor.colorHex.hashCode() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is RichTextIcon &&
                iconId == other.iconId &&
                lightModeTintColor == other.lightModeTintColor &&
                darkModeTintColor == other.darkModeTintColor
        }
        return true
    }

    override fun toString(): String {
        return "RichTextIcon(text=, iconId=" + iconId + ", lightModeTintColor=" + lightModeTintColor + ", darkModeTintColor=" + darkModeTintColor + ")"
    }
}
