package unnamed

/** One pointer's change in a pointer event, under the name the decompiled pointer-input code casts to: Compose's own. */
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
