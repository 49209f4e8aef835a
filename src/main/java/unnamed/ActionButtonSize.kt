package unnamed

/** [ButtonSize] under the name the coming-soon sheet uses. */
typealias ActionButtonSize = ButtonSize
