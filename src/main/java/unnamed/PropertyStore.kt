package unnamed

/**
 * A named store of the sign-in kit's properties (one preferences file, e.g. "iamlib.properties" or
 * "iamextnlib.properties"), as SsoAuthImpl.initializeSSO uses it to move the older stores' properties on.
 */
interface PropertyStore {
    /** The preferences file the properties live in; unset until the caller names it. */
    var fileName: String?

    /** The property stored under [key], or null when the store has none. */
    fun read(key: String): String?

    /** Copies every property of [source] that this store does not hold yet into this store. */
    fun migrate(source: PropertyStore)
}
