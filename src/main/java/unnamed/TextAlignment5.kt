package unnamed

/** The pivot data-bar alignment (LEFT, CENTER, RIGHT), under the other name its users give it. */
typealias TextAlignment5 = TextAlignment
