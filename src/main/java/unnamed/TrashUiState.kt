package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * What the trash screen shows: the deleted items matching [searchQuery] in [sortOption] order,
 * the total number of items in the trash, whether a load is running and the error of the last
 * failed load (null when it succeeded).
 */
data class TrashUiState(
    val items: List<TrashItemModal> = emptyList(),
    val totalCount: Int = 0,
    val sortOption: SortOption = SortOption.RECENTLY_ACCESSED_DESC,
    val searchQuery: String = "",
    val isLoading: Boolean = false,
    val error: ZDErrorType? = null,
)
