package unnamed

/** A category's count and its items, in input order. */
data class CategoryGroup(
    val count: CategoryCount,
    val items: List<CategoryItem>,
)
