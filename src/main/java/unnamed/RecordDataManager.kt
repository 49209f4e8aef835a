package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The record-data manager of one workspace (DataManagerHolder.createRecordDataManager builds it). It holds what it
 * was built with: the scope its work runs in, the workspace and organization it serves, the service's repository,
 * its cache database and error handler, its record directory, the sign-in client and whether the organization is an
 * invoice product. No caller reads a member of it yet, so it has no other members (as SyncDataManager).
 */
class RecordDataManager(
    val coroutineScope: CoroutineScope,
    val currentWorkspaceId: Any?,
    val currentOrgId: Any?,
    val repository: Any?,
    val cacheDatabase: Any?,
    val errorHandler: ErrorHandlerAdapter,
    val recordDir: RecordDirectory,
    val loginClient: Any?,
    val isInvoiceProduct: Boolean,
)
