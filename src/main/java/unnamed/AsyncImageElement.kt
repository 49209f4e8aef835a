/*
 * Holds an image's optional URL, request headers and outline width as an ImageSource value whose
 * string form lists all three.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private data class AsyncImageElement(
    val url: String?,
    val headers: Map<String, String> = emptyMap(),
    val outlineWidth: Dp = 1.dp
) : ImageSource {
    override fun toString(): String =
        "AsyncImage(url=$url, headers=$headers, outlineWidth=$outlineWidth)"
}
