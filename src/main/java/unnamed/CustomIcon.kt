package unnamed

/** An icon given by its drawable resource: the design kit's [DrawableIcon], under the name these callers use. */
typealias CustomIcon = DrawableIcon
