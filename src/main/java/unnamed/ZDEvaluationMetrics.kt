/*
 * Holds the analysis period length and two optional period metrics, each with a default when
 * absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDEvaluationMetrics(
    val analysisPeriodLength: Int = 0,
    val period0: ZDEvaluationMetricsPeriod? = null,
    val period1: ZDEvaluationMetricsPeriod? = null
)
