package unnamed

/** Saving the view failed because a view of that name already exists. */
data object DuplicateName : ZDAskZiaAlertEvent()
