package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The outline styles of cards: [card] is the card's thin outline ([CardDecoration.Outlined]). */
object OutlineStyles {
    val card: CardDecoration = CardDecoration.Outlined
}

/** Draws a card's outline in [style] and the card's [shape]; the same as [cardDecoration]. */
fun Modifier.cardOutline(style: CardDecoration, shape: Shape): Modifier = cardDecoration(style, shape)
