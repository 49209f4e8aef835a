package unnamed

/**
 * Where an image comes from: a URL ([DirectUrl], [AssociatedUrl]), a file-store id ([DfsId]) and the
 * like. Callers tell the kinds apart by type.
 */
interface ImageSource
