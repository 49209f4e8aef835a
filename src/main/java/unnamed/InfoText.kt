package unnamed

/** The styled text of one chart information row (InfoItem.format). */
typealias InfoText = androidx.compose.ui.text.AnnotatedString
