package unnamed

// Written from its one reader (CommonUtils.getPlacementOffset / getOffsetForOrientation): a plain holder with the one
// field read there (axis 1 = the high packed float, 2 = the low one).
class MeasureSpec(val axis: Int)
