/*
 * Serializable explainability bundle whose four parts all default to null, so absent fields decode
 * as null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDDiagnosticModelExplainability(
    val summary: ExplainabilitySummary? = null,
    val diagnosticFactors: FooterDto? = null,
    val causeAndEffect: RecommendationsDto? = null,
    val evaluationMetrics: ZDEvaluationMetrics? = null,
)
