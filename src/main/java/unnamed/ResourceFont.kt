/*
 * Value holding a resource font's id, weight, style and d, equal only when all four match. The
 * hash starts at resId, folds in weight.l, then style and a zero through sw3.a, then adds d.a's
 * hash; toString prints style 0 as Normal, 1 as Italic, anything else as Invalid.
 */
package unnamed

class ResourceFont(
    val resId: Int,
    val weight: xz2,
    val style: Int,
    val d: vz2
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResourceFont) return false
    if (resId != other.resId) return false
    if (weight != other.weight) return false
    if (style != other.style) return false
    if (d != other.d) return false

    return true
  }

  override fun hashCode(): Int {
    var result = resId
    result = 31 * result + weight.l.hashCode()
    // style, then the fixed Blocking loading strategy (0)
    result = sw3.a(0, sw3.a(style, 31 * result, 31), 31)
    result += d.a.hashCode()
    return result
  }

  override fun toString(): String {
    val styleString = if (style == 0) "Normal" else if (style == 1) "Italic" else "Invalid"
    return "ResourceFont(resId=$resId, weight=$weight, style=$styleString, loadingStrategy=Blocking)"
  }
}
