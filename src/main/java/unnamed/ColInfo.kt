package unnamed

import kotlinx.serialization.Serializable as Serializable2

/**
 * Every field defaults to null, so each may be absent.
 */
@Serializable2
data class ColInfo(val so: Int? = null, val si: Int? = null, val width: Int? = null) {
    companion object
}
