package unnamed

/**
 * The home screen's loading surface (HomeFilterViewModel.surfaceState): whether a load was asked for, is running or is a
 * refresh, whether search is offered (on at the start), and the last load's error (the organisations ErrorResult
 * the home collector stores). The home producer builds it
 * with ten values, `SurfaceUiState(false, false, false, true, false, false, null, null, null, null)`; the two flags and
 * three values after the ones named here are carried for that shape: nothing in the tree reads them.
 */
data class SurfaceUiState(
    val isLoadRequested: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isSearchEnabled: Boolean,
    val extraFlag1: Boolean,
    val extraFlag2: Boolean,
    val error: ApiResult?,
    val extra1: Any?,
    val extra2: Any?,
    val extra3: Any?,
)
