/*
 * Image source given directly by a URL string.
 */
package unnamed

data class DirectUrl(
    val url: String
) : ImageSource
