package unnamed

import android.content.ContentResolver
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * Builds cache keys for [Uri]s; resource [Uri]s with a scheme of [ContentResolver.SCHEME_ANDROID_RESOURCE]
 * get different keys for light theme and dark theme.
 */
internal class ResourceUriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val resources = options.context.resources
            val configuration = resources.configuration

            // End the key with `nightMode` so we generate different keys for light vs dark theme.
            val nightMode = configuration.uiMode.and(0x30)
            "$data-$nightMode"
        } else {
            // Other schemes key on the Uri text alone, whatever the theme.
            data.toString()
        }
    }
}
