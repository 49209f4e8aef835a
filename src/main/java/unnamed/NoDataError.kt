package unnamed

/** The workspace holds no data the question can be answered from (shown as a workspace error alert). */
data object NoDataError : ZDAskZiaAlertEvent()
