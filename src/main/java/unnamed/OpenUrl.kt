/*
 * A pivot cell option that opens one URL, whose equality, hash and text form all come from the url
 * string alone.
 */
package unnamed

public class OpenUrl(
  public val url: kotlin.String,
) : PivotCellOption {


  public override fun equals(other: Any?): kotlin.Boolean {
  if (this === other) {
    return true
  }

  if (other !is OpenUrl) return false



  if (url != other.url) return false
  return true
  }

  public override fun hashCode(): kotlin.Int {
    var result = url.hashCode()
    return result
  }

  public override fun toString(): kotlin.String {
  return buildString {
    append("OpenUrl(url=")
      append(url)
      append(")")
  }
  }
}
