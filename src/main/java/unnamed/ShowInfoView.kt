package unnamed

/**
 * The user asked for [item]'s info; [orgs] are the organisations the screen knows (the info names
 * the item's one). JvmSuppressWildcards keeps the Java signature as List<Organization> rather than
 * List<? extends Organization>.
 */
data class ShowInfoView(val item: ItemRef, val orgs: List<@JvmSuppressWildcards Organization>): UiAction()
