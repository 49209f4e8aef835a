/*
 * Serializable summary of three optional strings, each defaulting to null.
 */
package unnamed

@kotlinx.serialization.Serializable data class ZDExplainabilitySummary(

    val targetVariable : String? = null,
    val model : String? = null,
    val periodAnalysis : String? = null
)
