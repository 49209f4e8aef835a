/*
 * Holds one legend label with its color; toString prints it under the ZDLegendEntry name.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

data class LegendEntry2(
    val label: AnnotatedTextSource,
    val color: ZDColor
) {
    override fun toString(): String = "ZDLegendEntry(label=$label, color=$color)"
}
