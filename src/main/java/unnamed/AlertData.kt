package unnamed

/** [AlertMessage] under the name the alert handlers use. */
typealias AlertData = AlertMessage
