package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * Mode 0 refreshes a given config; any other mode looks one up when none was given, and emits an
 * OperationError event when none is found.
 */
class ConfigFetchLambda private constructor(
    private val mode: Int,
    private val dashboardConfig: WorkspaceMeta?,
    private val repository: ReportRepository
) : suspend () -> Unit {

    // Loads the config first when none was given, then collects its state.
    constructor(dashboardConfig: WorkspaceMeta?, repository: ReportRepository) : this(1, dashboardConfig, repository)

    // Collects the state of the given config as a refresh.
    constructor(repository: ReportRepository, dashboardConfig: WorkspaceMeta) : this(0, dashboardConfig, repository)

    override suspend fun invoke() {
        when (mode) {
            // Mode 0 comes only from the constructor that takes a non-null config, so the !!
            // cannot fail.
            0 -> repository.collectItemState(dashboardConfig!!, true)
            else -> {
                val config = dashboardConfig ?: repository.findItemById()
                if (config != null) {
                    repository.collectItemState(config, false)
                } else {
                    repository.events.emit(
                        OperationEmitted(WorkspaceMeta(0L, "", createdTime = 0L), false, ZDErrorType.OperationError)
                    )
                }
            }
        }
    }
}
