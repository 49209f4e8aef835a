package unnamed

/**
 * What groupItems gives: every category with its count, the items grouped by category, the items of the selected
 * category and the search results.
 */
data class GroupedItems(
    val categoryCounts: List<CategoryCount>,
    val categoryGroups: List<GallerySearchSection>,
    val filteredItems: List<ZDGallerySample>,
    val searchResults: List<ZDGallerySample>,
)
