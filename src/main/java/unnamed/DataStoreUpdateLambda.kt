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
        transform: androidx.datastore.core.DataStore<*>,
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
                // DataStore's internal transformAndWrite (a library copy): its public form, updateData, which runs the
                // transform in the caller's context, checks the data was not mutated and writes only a changed value.
                val transform = owner as androidx.datastore.core.DataStore<Any?>
                return transform.updateData { read ->
                    kotlinx.coroutines.withContext(context as CoroutineContext) { (function as suspend (Any?) -> Any?)(read) }
                }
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
            // The gallery's catalogue write (GalleryLoader.createGallery: its DAO, the "Gallery" organisation, the rows).
            3 -> storeGalleryCatalog(
                result as GalleryDao_Impl,
                owner as OrganizationEntity,
                context as ArrayList<*>,
                function as ArrayList<*>,
            )
            else -> {
                // The manager's folder API (what the workspace screen moves views with).
                val source = (result as WorkspaceDataManager).folderApi
                // The workspace and org ids as a kotlin Pair (the first/second it reads; FolderIds is another sense).
                val ids = owner as Pair<Long, Long?>
                return source.moveViewsToFolder(
                    ids.first,
                    context as Long?,
                    function as List<Long>,
                    ids.second,
                )
            }
        }
        return Unit
    }
}
