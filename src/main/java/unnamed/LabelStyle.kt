package unnamed

/** WeekDateFormat's and FiscalYearFormatter's name for the first day of the week: a [WeekDay]. */
typealias LabelStyle = WeekDay
