package unnamed

// Written from its one reader (CommonUtils: getPlacementOffset / getOffsetForOrientation / isVisibleNotDetached /
// isDetachedNotVisible): a plain holder with exactly the fields read there.
class PlaceableInfo(
    val baseOffset: Long,
    val extraOffset: Long,
    val isSkipped: Boolean,
    val isVisible: Boolean,
    val isDetached: Boolean,
)
