/*
 * Serializable pair of optional mutable string lists, both null by default, so either may be
 * absent when decoded.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticKnowMore(val impactDetails: MutableList<String>? = null,
                              val why: MutableList<String>? = null){
    override fun toString(): String {
        return "ZDDiagnosticKnowMore(impactDetails=$impactDetails, why=$why)"
    }
}
