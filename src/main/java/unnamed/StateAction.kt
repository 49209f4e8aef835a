/*
 * Maps a size to an offset along one axis: modes 0 and 2 shift horizontally by transform(width),
 * while 1 and any other mode shift vertically by transform(height).
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class StateAction(
  private val transform: (Int) -> Int,
  private val mode: Int
) : (IntSize) -> IntOffset {
  override fun invoke(size: IntSize): IntOffset {
    return when(mode) {
      0 -> {
        val width = transform(size.width)
        IntOffset(width, 0)
      }
      1 -> {
        val height = transform(size.height)
        IntOffset(0, height)
      }
      2 -> {
        val width = transform(size.width)
        IntOffset(width, 0)
      }
      else -> {
        val height = transform(size.height)
        IntOffset(0, height)
      }
    }
  }
}
