package unnamed

/** A pivot cell's text alignment (LEFT, RIGHT, JUSTIFY, CENTER): the tree's [TextAlignment4], the pivot views' CellAlignment. */
typealias ZDTextAlignment = TextAlignment4
