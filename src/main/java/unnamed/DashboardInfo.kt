package unnamed

/** A dashboard listed in the Ask Zia dashboard picker: the listed item (id, name ...). */
typealias DashboardInfo = ItemRef
