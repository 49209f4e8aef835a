/*
 * Converts one input model to another form, with kind choosing the conversion. Kind 0 wraps a byte
 * array, 1 turns a file-style Uri into a File, 2 gives a URL's text, 3 turns a resource id into an
 * android.resource Uri, and 4 rewrites a by-name android.resource Uri into one by id. Each cast
 * assumes data has the type its kind expects.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

public class ResourceMapper {
    val kind: Int

    fun map(data: Any, options: ImageKeyContext): Any? {
        when (kind) {
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                if (BitmapConfigs.isAssetUri(uri)) {
                    return null
                }
                val scheme = uri.scheme
                // A File is made only for a Uri with no scheme or the file scheme, a path starting
                // with '/', and a first segment; asset Uris have already returned null.
                return if ((scheme == null || scheme == "file") && StringUtils.startsWith(uri.path ?: "", '/') && ListUtils.firstOrNull(uri.pathSegments) as String? != null) {
                    val uri2 = if (uri.scheme != null) uri.buildUpon().scheme(null).build() else uri
                    val file = File(uri2.toString())
                    file
                } else {
                    null
                }
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val resourceId = (data as Number).toInt()
                val context = options.context
                return try {
                    val resources = context.resources
                    val resourceEntryName = resources.getResourceEntryName(resourceId)
                    if (resourceEntryName != null) {
                        // The entry-name lookup only checks that the id exists; an unknown id
                        // throws NotFoundException, which gives null.
                        val uri = Uri.parse("android.resource://" + context.packageName + '/' + resourceId)
                        uri

                    } else {
                        null
                    }
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri2 = data as Uri
                if (uri2.scheme == "android.resource") {
                    val authority = uri2.authority
                    // Only Uris with a non-blank package and exactly two segments, type then name,
                    // are rewritten; every other Uri gives null.
                    if (authority != null && !StringUtils.isBlank(authority) && uri2.pathSegments.size == 2) {
                        val authority2 = uri2.authority ?: ""
                        val context2 = options.context
                        val packageManager = context2.packageManager
                        val resourcesForApplication = packageManager.getResourcesForApplication(authority2)
                        val list = uri2.pathSegments
                        val str = list.get(0)
                        val identifier = resourcesForApplication.getIdentifier(list.get(1), str, authority2)
                        if (identifier != 0) {
                            val uri3 = Uri.parse(("android.resource://" + authority2 + '/') + identifier)
                            return uri3

                        } else {
                            // getIdentifier returns 0 when the name is not found, and that case
                            // goes to Preconditions.illegalState instead of returning null.
                            Preconditions.illegalState("Invalid android.resource URI: $uri2")
                        }
                    }
                }
                return null
            }
            else -> {}
        }
        // Reached only for kinds other than 0 to 4, since each of those branches returns.
        return Uri.parse(data as String)
    }

    constructor(i: Int) {
        kind = i
    }
}
