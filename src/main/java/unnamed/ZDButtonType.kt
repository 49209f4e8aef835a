package unnamed

/** The kind of a design-kit button under the name the screens pass it by: [ButtonKind]. */
typealias ZDButtonType = ButtonKind
