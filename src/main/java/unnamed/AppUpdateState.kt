package unnamed

/** The update alert the update dialog shows (its "updateData" argument): [AppticsAppUpdateAlertData]. */
typealias AppUpdateState = AppticsAppUpdateAlertData
