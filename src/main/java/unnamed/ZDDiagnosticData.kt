package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data of a diagnostic-insights answer ([DiagnosticResponseWrapper.Response.data]): the
 * diagnostic insights and the factors behind them; both may be absent.
 */
@Serializable
@SerialName("com.zoho.zdcore.common.insights.dataModals.ZDDiagnosticData")
data class ZDDiagnosticData(
    val insights: ZDDiagnosticInsights? = null,
    val diagnosticFactors: List<DiagnosticFactor>? = null,
)
