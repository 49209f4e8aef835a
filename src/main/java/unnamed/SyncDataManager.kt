package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The offline-data manager of one workspace (DataManagerHolder.createSyncDataManager builds it; the
 * zdcore data manager factory hands one out, or null when a session keeps no offline data). It holds
 * what it was built with: the scope its work runs in, whether offline support is on, the workspace
 * and organization it serves, its cache database and the sign-in client, flow factory and settings of
 * the app's service. No caller reads a member of it yet, so it has no other members.
 */
class SyncDataManager(
    val coroutineScope: CoroutineScope,
    val useOfflineSupport: Boolean,
    val currentWorkspaceId: Any?,
    val currentOrgId: Any?,
    val cacheDatabase: Any?,
    val loginClient: Any?,
    val flowFactory: Any?,
    val settings: Any?,
)
