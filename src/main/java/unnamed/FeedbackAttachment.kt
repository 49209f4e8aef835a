/*
 * Data holder for an image attachment, with two URIs, name and size text, and an optional
 * thumbnail. size and thumbnail are copies that can be reassigned, while equality and hashing
 * still use only the constructor values.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

data class FeedbackAttachment(val uri: Uri, val imageName: String, val imageSize: String, val imageThumb: Bitmap?, val originalUri: Uri) {
    /**
     * name is a fixed copy of imageName, and later changes to size or thumbnail do not show up in
     * toString.
     */
    val name: String = imageName
    var size: String = imageSize
    var thumbnail: Bitmap? = imageThumb

    override fun toString(): String {
        return "ImageAttachment(uri=$uri, imageName=$imageName, imageSize=$imageSize, imageThumb=$imageThumb, originalUri=$originalUri)"
    }
}
