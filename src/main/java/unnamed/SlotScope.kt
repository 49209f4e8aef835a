package unnamed

/** The receiver of a menu's content slot (the drop-down menu content's column): Compose's ColumnScope. */
typealias SlotScope = androidx.compose.foundation.layout.ColumnScope
