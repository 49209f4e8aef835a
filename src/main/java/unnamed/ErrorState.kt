/*
 * Image state for a failed load, holding the error result and an optional painter.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

data class ErrorState(
  override val painter: Painter?,
  val result: ImageResult.Error,
) : ImageState() {

  override fun toString(): String = "Error(painter=$painter, result=$result)"
}
