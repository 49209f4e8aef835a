package unnamed

/** Compose's column scope (the receiver of a Column's or a Card's content), under the name the drop-down menu's content uses. */
typealias InsightsContext = androidx.compose.foundation.layout.ColumnScope
