package unnamed

/** A day of the week (0 for Sunday to 6 for Saturday, as the server numbers them): [Day]. */
typealias WeekDay = Day
