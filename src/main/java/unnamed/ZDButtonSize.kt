package unnamed

/** The size of a design-kit button under the name the screens pass it by: [SizeCategory]. */
typealias ZDButtonSize = SizeCategory
