/*
 * Serializable pairing of an optional period with its metrics, both null by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDEvaluationMetricsPeriod (

    val period:String? = null,

    val metrics: EvaluationMetrics? = null,


)
