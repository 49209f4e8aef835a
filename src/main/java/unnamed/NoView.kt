package unnamed

/** The answer gave no view to save or add to a dashboard (shown as an error indication). */
data object NoView : ZDAskZiaAlertEvent()
