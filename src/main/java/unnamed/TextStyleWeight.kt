package unnamed

// The font weight ClickableText takes (default Medium): Compose's FontWeight.
typealias TextStyleWeight = androidx.compose.ui.text.font.FontWeight
