/*
 * Holds a device's token record (mapped device id, token, fetch time, anonymity flag). Equality,
 * hashing and toString use only the four constructor values, so the refresh time, pending list and
 * pending token never affect comparison.
 */
package unnamed

class AppticsJwtInfo(
        val mappedDeviceId: String,
        var authToken: String,
        var fetchedTimeInMillis: Long,
        val isAnonymous: Boolean) {
    var lastRefreshTime: Long = 0
    var pendingRequests = ArrayList<Any>()
    var pendingToken: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppticsJwtInfo) return false
        return mappedDeviceId == other.mappedDeviceId &&
            authToken == other.authToken &&
            fetchedTimeInMillis == other.fetchedTimeInMillis &&
            isAnonymous == other.isAnonymous
    }

    override fun hashCode(): Int {
        var hash = mappedDeviceId.hashCode()
        // authToken and fetchedTimeInMillis are mutable and feed this hash, so changing them moves
        // the object's hash while it sits in a hash-based collection.
        hash = 31 * hash + authToken.hashCode()
        hash = 31 * hash + fetchedTimeInMillis.hashCode()
        hash = 31 * hash + (if (isAnonymous) 1 else 0)
        return hash
    }

    override fun toString(): String {
        return "AppticsJwtInfo(mappedDeviceId=$mappedDeviceId, authToken=$authToken, fetchedTimeInMillis=$fetchedTimeInMillis, isAnonymous=$isAnonymous)"
    }

}
