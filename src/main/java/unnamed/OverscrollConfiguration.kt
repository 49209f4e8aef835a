/*
 * Value holder that pairs a glow color, stored as Color's packed value, with default padding.
 * Equality and hashing cover both fields.
 */
package unnamed

class OverscrollConfiguration {

    val glowColor: Long = androidx.compose.ui.graphics.Color(4284900966L).value.toLong()
    val drawPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues()

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o?.javaClass != OverscrollConfiguration::class.java) return false
        val vh = o as OverscrollConfiguration
        return glowColor == vh.glowColor && drawPadding == vh.drawPadding
    }

    override fun hashCode(): Int {
        val i = glowColor.hashCode() * 31
        return drawPadding.hashCode() + i
    }

    /**
     * Turns the stored bits back into a Color, so the text shows the color rather than the raw
     * number.
     */
    override fun toString(): String =
        "OverscrollConfiguration(glowColor=" + androidx.compose.ui.graphics.Color(glowColor.toULong()) + ", drawPadding=" + drawPadding + ")"
}
