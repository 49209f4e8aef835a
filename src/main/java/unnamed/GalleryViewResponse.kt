/*
 * Serializable data holder for one gallery view's id, name, description, type and last-modified
 * time; every field is nullable and defaults to null, so absent keys still decode, and toString
 * prints all five under the ZDGalleryViewResponse label.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GalleryViewResponse(
    val viewId: String? = null,
    val viewName: String? = null,
    val viewDesc: String? = null,
    val viewType: String? = null,
    val lastModifiedTime: Long? = null,
) {

    override fun toString(): String =
        buildString {
            append("ZDGalleryViewResponse(")
            append("viewId=")
            append(viewId)
            append(", ")
            append("viewName=")
            append(viewName)
            append(", ")
            append("viewDesc=")
            append(viewDesc)
            append(", ")
            append("viewType=")
            append(viewType)
            append(", ")
            append("lastModifiedTime=")
            append(lastModifiedTime)
            append(")")
        }

    public companion object
}
