package unnamed

/** How a card's edge is drawn (Modifier.cardDecoration): [Outlined] gives a thin border in the card's shape. */
enum class CardDecoration { Outlined }
