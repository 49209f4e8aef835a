/*
 * Models a markdown heading as an immutable MarkdownBlock made of level, text and inline content,
 * and compares, hashes and prints it by those three fields.
 */
package unnamed

public class HeadingBlock(
  public val level: kotlin.Int,
  public val text: kotlin.String,
  public val inlines: List<*>,
) : MarkdownBlock(
  
) {


  public override fun equals(other: Any?): kotlin.Boolean {
  if (this === other) {
    return true
  }

  if (other !is HeadingBlock) return false



  if (text != other.text) return false
  if (level != other.level) return false
  // Inline content uses the list's own equals, so headings match only when their inline elements
  // are equal and in the same order.
  if (inlines != other.inlines) return false
  return true
  }

  public override fun hashCode(): kotlin.Int {
    var result = text.hashCode()
    result = 31 * result + level
    result = 31 * result + inlines.hashCode()
    return result
  }

  public override fun toString(): kotlin.String {
  return buildString {
    append("HeadingBlock(text=")
      append(text)
      append(", level=")
      append(level)
      append(", inlines=")
      append(inlines)
      append(")")
  }
  }
}
