package unnamed

/**
 * The Ask Zia action whose label TopAppBarKt.buildAnnotatedLabel puts before the action text. Plain holder with exactly the
 * member read there: the label as a string resource ([NotificationText.resId]).
 */
class ActionHandler(val actionLabel: NotificationText)
