package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How a card's edge is drawn (Modifier.cardDecoration): [Outlined] gives a thin border in the card's shape. */
enum class CardDecoration { Outlined }

/**
 * Draws a card's edge as [decoration] says, in the card's [shape]: [CardDecoration.Outlined] is a 1 dp border in the
 * palette's card-border colour.
 */
fun Modifier.cardDecoration(decoration: CardDecoration, shape: Shape): Modifier = composed {
    val colors = LocalZDColors.current
    when (decoration) {
        CardDecoration.Outlined -> border(1.dp, colors.cardBorder, shape)
    }
}
