package unnamed

/**
 * The one-value base that the tree's small classes extend: each passes its value to the
 * constructor and readers take it from [value]. The home screen's tracked actions pass their event
 * name ("search", "select_org", "delete_item" ...), which EventTracker logs; MapWrapperFactory's
 * value is its map; the others pass a kind code or the wrapped object itself.
 */
open class Headers2(@JvmField var value: Any?)
