package unnamed

/**
 * A lazy layout item's cached content (SwitchedFunction2 case 10): the item's key and the index it was
 * last seen at, re-found by key when the list changed, and the content it holds in [reference], which
 * is cleared when the item leaves the composition (ResourceDisposer's dispose case 7).
 */
class SlotMarker2(val key: Any?, var lastKnownIndex: Int) {
    @JvmField
    var reference: Any? = null
}
