package unnamed

/** The size modifiers, under the other name some screens call them by. */
typealias Sizing = SizeModifiers
