package unnamed

/** A category and how many items it holds. */
data class CategoryCount(
    val category: String,
    val count: Int,
)
