package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * kind picks the action, and the four fields are cast per branch. Only kind 0 and the last branch
 * return a result; kinds 1 to 3 return Unit.
 */
class DataStoreUpdateLambda(
    private val result: Any?,
    private val owner: Any,
    private val context: Any,
    private val function: Any,
    private val kind: Int,
) {

    constructor(
        transform: DataTransform,
        context: CoroutineContext,
        function: Function2<*, *, *>,
    ) : this(
        owner = transform,
        context = context,
        function = function,
        kind = 0,
        result = null,
    )

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val transform = owner as DataTransform
                val read = DataTransform.readCurrent(transform, true)
                val update = AnrInsertTask(
                    function as Function2<Any?, Any?, Any?>,
                    read,
                    null,
                    27,
                )
                val next = ComposeUtils.runUndispatched(context as CoroutineContext, update)
                val current = read.payload
                val currentHash = current?.hashCode() ?: 0
                // The payload hash is checked after the update has run, so data changed in place,
                // even by the update function, fails here instead of being written. A null payload
                // counts as hash 0.
                if (currentHash == read.slot) {
                    // An equal result skips the write.
                    if (current != next) {
                        transform.write(next, true)
                    }
                } else {
                    error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                return next
            }
            // Kinds 1 and 2 make the same call.
            1 -> syncDashboardTabs(
                result as DashboardReportDao,
                owner as DashboardDetailCache,
                context as List<ZDDashboardTabLayoutEntity>,
                function as Map<Long, List<Long>>,
            )
            2 -> syncDashboardTabs(
                result as DashboardReportDao,
                owner as DashboardDetailCache,
                context as List<ZDDashboardTabLayoutEntity>,
                function as Map<Long, List<Long>>,
            )
            3 -> ComposeListItemsKt.processBatches(
                result as BatchProcessor,
                owner as OrganizationEntity,
                context as ArrayList<*>,
                function as ArrayList<*>,
            )
            else -> {
                val source = (result as WorkspaceDataManager).listener
                val ids = owner as FolderIds
                return (source.source as ViewFolderRepository).moveViewsToFolder(
                    ids.first,
                    context as Long?,
                    function as List<*>,
                    ids.second,
                )
            }
        }
        return Unit
    }
}
