package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The auxiliary-data manager of a session (DataManagerHolder.initializeAuxiliaryManagers builds it; zdcore's
 * ZDDataManagerFactory is told when it is up and DataManagerHolder keeps it). It holds what it was built with:
 * the workspace and organization it serves, its record directory and disposition, the cache database, the scope
 * its work runs in (IO, supervised, errors reported) and the sign-in client. No caller reads a member of it yet,
 * so it has no other members (as SyncDataManager).
 */
class AuxiliaryManager(
    val workspaceID: Any?,
    val orgID: Any?,
    val recordDir: Any?,
    val disposition: Any?,
    val cacheDatabase: Any?,
    val coroutineScope: CoroutineScope,
    val loginClient: Any?,
)
