package unnamed

import kotlinx.serialization.Serializable

/**
 * Uses FormatRowsSerializer. fid and fontCol must be present; bgCol and mAlignment may be null.
 */
@Serializable(with = FormatRowsSerializer::class)
public data class FormatRow(
  public val fid: String, 
  public val fontCol: String, 
  public val bgCol: String?, 
  public val mAlignment: String?,
)
