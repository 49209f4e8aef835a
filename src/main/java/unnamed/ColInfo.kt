/*
 * Holds three optional integers, each null by default and serializable.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ColInfo(val so: Int? = null, val si: Int? = null, val width: Int? = null) {
    companion object
}
