package unnamed

/** An icon's size, as the menu and tag components name it: the [IconSize] enum. */
typealias ZSize = IconSize
