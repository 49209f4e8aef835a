/*
 * Wraps a single URL string as an ImageSource.
 */
package unnamed

data class AssociatedUrl(val url:String):
    ImageSource
