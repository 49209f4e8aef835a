package unnamed

/**
 * A shared marker instance by position (ComposeViewHelpers.firstMarker / secondMarker: (0, null) and (1, null)). Its class is in
 * no file of the tree and nothing reads these instances, so only what they are built with is held.
 */
class IndexedMarker(@JvmField val index: Int, @JvmField val value: Any?)
