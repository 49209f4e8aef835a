/*
 * Serializable subtotal settings for an instId, where the row and column summaries default to
 * null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ShowHideSubtotalConf(

  public val instId: String,

  public val rowSummary: String? = null,

  public val columnSummary: String? = null

)
