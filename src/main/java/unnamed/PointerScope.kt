package unnamed

/** The scope of a pointer-input block (each gesture is awaited on it), under the name the decompiled gesture lambdas cast to. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
