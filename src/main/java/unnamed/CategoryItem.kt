package unnamed

/** An item listed under a category (groupItems groups, counts and searches them by name). */
data class CategoryItem(
    val name: String,
    val category: String,
)
