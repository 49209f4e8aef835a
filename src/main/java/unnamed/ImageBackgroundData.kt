/*
 * Holds an image background's settings: nullable strings plus a ZDColor fill, in a ThemeHelper
 * subclass.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDColor

data class ImageBackgroundData(
    val imageUrl: String?,
    val brightness: String?,
    val contrast: String?,
    val flipBgImage: String?,
    val transparency: String?,
    val bgColor: ZDColor?
) : ThemeHelper() {
    override fun toString(): String {
        val sb = StringBuilder()
        // The printed labels differ from the property names: for example, brightness prints as
        // bgImageBrightness and transparency as bgImageTransparency, under the name
        // ZDImageBackground.
        sb.append("ZDImageBackground(imageUrl=").append(this.imageUrl).append(", bgImageBrightness=")
            .append(this.brightness).append(", bgImageContrast=").append(this.contrast)
            .append(", flipBgImage=")
        sb.append(this.flipBgImage).append(", bgImageTransparency=").append(this.transparency)
            .append(", bgColor=").append(this.bgColor).append(')')
        return sb.toString()
    }
}
