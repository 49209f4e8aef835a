package unnamed

/** Compose UI's modifier functions in static form ([ModifierOps]), under the name these callers use. */
typealias ModifierHelpers = ModifierOps
