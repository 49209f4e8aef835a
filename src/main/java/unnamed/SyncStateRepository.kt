package unnamed

import com.zoho.zdcore.zddatabase.dao.SyncStateDao

/**
 * The sync state of the user's lists, kept through the user database's [SyncStateDao]; one
 * instance is shared by the workspace repository and the user's service session.
 */
class SyncStateRepository(val dao: SyncStateDao)
