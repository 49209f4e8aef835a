/*
 * Serializable pair of optional label and value column orders, with tokens that default to empty
 * strings.
 */
package unnamed

@Serializable
public data class LabelValuePair(
  public val labelColumnOrder: Int? = null,
  public val valueColumnOrder: Int? = null,
  public val labelToken: String = "",
  public val valueToken: String = "",
) : LabelValueBase()
