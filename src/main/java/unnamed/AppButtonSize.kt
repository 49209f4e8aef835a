package unnamed

/** [ButtonSize] under the name some screens use. */
typealias AppButtonSize = ButtonSize
