package unnamed

import kotlinx.serialization.Serializable

/**
 * One period's evaluation metrics table ([ZDEvaluationMetricsPeriod.metrics]), with only what its reader
 * (ZDDiagnostic.buildDiagnostic) takes: the header order and one row per key driver, each metric as its text.
 */
@Serializable
data class EvaluationMetrics(
    val headersOrder: List<String>? = null,
    val data: List<Row>? = null,
) {
    @Serializable
    data class Row(
        val keyDrivers: KeyDriver? = null,
        val ATE: String? = null,
        val EdgeWeight: String? = null,
        val PValue: String? = null,
        val CI: String? = null,
        val RSquared: String? = null,
        val AdjustedR2: String? = null,
        val FStatic: String? = null,
        val BIC: String? = null,
        val AIC: String? = null,
    )

    /** The row's key driver; its name is the row's first column. */
    @Serializable
    data class KeyDriver(val name: String? = null)
}
