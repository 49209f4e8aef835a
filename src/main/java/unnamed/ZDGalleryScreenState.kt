package unnamed

/**
 * Every result starts as ApiUnit.None and search starts inactive.
 */
data class ZDGalleryScreenState(
    val categories: ApiResult = ApiUnit.None,
    val sections: ApiResult = ApiUnit.None,
    val samples: ApiResult = ApiUnit.None,
    val searchResults: ApiResult = ApiUnit.None,
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false
)
