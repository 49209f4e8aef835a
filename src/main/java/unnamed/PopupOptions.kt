package unnamed

/** Compose's PopupProperties; the dropdown popup builds it from window flags (8 = not focusable) and the secure policy. */
typealias PopupOptions = androidx.compose.ui.window.PopupProperties
