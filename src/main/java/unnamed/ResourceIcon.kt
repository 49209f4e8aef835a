package unnamed

/** An icon given by its drawable resource ([DrawableIcon]), under the name these callers use. */
typealias ResourceIcon = DrawableIcon
