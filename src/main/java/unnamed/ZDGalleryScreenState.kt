package unnamed

/**
 * Every result starts as ApiUnit and search starts inactive.
 */
data class ZDGalleryScreenState(
    val categories: ApiResult = ApiUnit,
    val sections: ApiResult = ApiUnit,
    val samples: ApiResult = ApiUnit,
    val searchResults: ApiResult = ApiUnit,
    val selectedCategory: String? = null,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false
)
