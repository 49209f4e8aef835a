/*
 * Maps image URIs to fetchers. Only the http and https schemes yield an HttpImageFetcher, which
 * shares the factory's lazy client, lazy cache and cache flag; any other scheme yields null.
 */
package unnamed

import android.net.Uri

/**
 * Creates [HttpImageFetcher] instances for http and https URLs.
 */
internal class HttpFetcherFactory(
    private val clientLazy: Lazy<*>,
    private val cacheLazy: LazyHolder,
    private val cacheEnabled: Boolean
) : ValueMapper {

    override fun map(data: Uri, options: ImageKeyContext): SuspendAction? {
        // The scheme match is exact and case-sensitive.
        if (data.getScheme() == "http" || data.getScheme() == "https") {
            return HttpImageFetcher(
                url = data.toString(),
                options = options,
                clientLazy = this.clientLazy,
                cacheLazy = this.cacheLazy,
                cacheEnabled = this.cacheEnabled
            )
        }
        return null
    }
}
