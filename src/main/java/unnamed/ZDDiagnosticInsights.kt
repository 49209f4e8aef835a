/*
 * Serializable holder of a diagnostic, its factors, an error code and two messages, all null by
 * default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ZDDiagnosticInsights(
  public val diagnostic: ZDDiagnostic? = null,
  public val diagnosticFactors: List<DiagnosticFactor>? = null,
  public val errorCode: Int? = null,
  public val primaryErrMsg: String? = null,
  public val secondaryErrMsg: String? = null,
)
