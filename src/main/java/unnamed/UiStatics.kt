package unnamed

// The layout constants the lowered layouts read (TopStart, Center, CenterVertically, Start, Top): Compose's Alignment companion.
typealias UiStatics = androidx.compose.ui.Alignment
