package unnamed

/** A position packed in one Long, boxed (TaskInvoker's packedOrigin, RangeModifierAction's drag range ends): compose's Offset. */
typealias PackedOffset = androidx.compose.ui.geometry.Offset
