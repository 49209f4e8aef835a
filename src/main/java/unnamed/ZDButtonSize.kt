package unnamed

/** The size of a design-kit button under the name the screens pass it by: [SizeCategory]. */
typealias ZDButtonSize = SizeCategory

/** The size of a design-kit button under the name some screens pass it by: [SizeCategory]. */
typealias ZdButtonSize = SizeCategory
