/*
 * Holds three colors for a dataset, and toString prints the class name as ZDDatasetColorInfo.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

data class ZDDatasetColorInfo2(val dataColor: ZDColor, val darkColor: ZDColor, val lightColor: ZDColor) {
    override fun toString(): String =
        "ZDDatasetColorInfo(dataColor=$dataColor, darkColor=$darkColor, lightColor=$lightColor)"
}
