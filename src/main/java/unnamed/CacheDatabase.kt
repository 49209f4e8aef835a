package unnamed

import kotlin.coroutines.Continuation

/**
 * The type of AppticsDB's `crashDao` (the JWT / auth-token DAO): exactly the fields and methods its callers read. The
 * Room implementation (generated DAO and its SQL) is not in the tree.
 */
abstract class CacheDatabase(
    @JvmField val roomDatabase: Any,
    @JvmField val jwtDao: Any,
    @JvmField val authTokenDao: Any,
) {
    abstract fun load(id: Long, first: Any?, second: Any?, continuation: Continuation<Any?>): Any?

    abstract suspend fun saveOwner(owner: AppticsJwtInfo)
}
