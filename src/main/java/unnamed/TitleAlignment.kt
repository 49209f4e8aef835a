package unnamed

/** Where [topAppBar] sets its title: centred between the navigation and action slots, or at the start. */
sealed interface TitleAlignment

/** The title centred in the bar (a missing side gets an icon-sized spacer to keep it centred). */
data object CenteredTitle : TitleAlignment

/** The title at the bar's start, after the navigation icon. */
data object StartTitle : TitleAlignment
