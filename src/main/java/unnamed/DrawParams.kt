/*
 * Holds the four values a drawing pass reads (a density scale, a layout direction, a canvas and a
 * size packed into a Long) as mutable properties, with equality, hashing and text built from them.
 */
package unnamed
import androidx.compose.ui.unit.LayoutDirection

public class DrawParams(

  public var density: DensityScale,

  public var layoutDirection: LayoutDirection,

  public var canvas: Canvas3,

  public var size: Long
) {







  public override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is DrawParams) return false

    if (density != other.density) return false
    if (layoutDirection != other.layoutDirection) return false
    if (canvas != other.canvas) return false
    // The packed size is compared through PackedSize.isEqual rather than by raw Long equality.
    if (!PackedSize.isEqual(size, other.size)) return false

    return true
  }

  public override fun hashCode(): kotlin.Int {
    var result = density.hashCode()
    result = 31 * result + layoutDirection.hashCode()
    result = 31 * result + canvas.hashCode()
    result = 31 * result + size.hashCode()
    return result
  }

  public override fun toString(): kotlin.String {
    val density = this.density
    val layoutDirection = this.layoutDirection
    val canvas = this.canvas
    // The size is shown through PackedSize.describe instead of as the raw Long.
    val size = PackedSize.describe(this.size)
    return "DrawParams(density=${density}, layoutDirection=${layoutDirection}, canvas=${canvas}, size=${size})"
  }
}
