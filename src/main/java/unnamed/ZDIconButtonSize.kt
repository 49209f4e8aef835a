package unnamed

/** The sizes of an icon button, under the name the feature screens use: the [IconButtonSize] enum. */
typealias ZDIconButtonSize = IconButtonSize
