package unnamed

/**
 * JvmSuppressWildcards keeps the Java signature as List<ItemRef> rather than List<? extends
 * ItemRef>.
 */
data class ShowInfoView(val item: ItemRef, val orgs: List<@JvmSuppressWildcards ItemRef>): UiAction()
