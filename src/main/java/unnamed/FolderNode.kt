package unnamed

/**
 * One entry of the Ask Zia dashboard picker's data: [folder] (its id and name) and the [dashboards] it holds; an entry
 * with no dashboards (null or empty) is itself a dashboard listed at the root.
 */
data class FolderNode(
    val folder: ItemRef,
    val dashboards: List<ItemRef>? = null,
)
