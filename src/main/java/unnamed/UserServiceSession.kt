package unnamed

import com.zoho.zdcore.zddatabase.ZDUserDatabase
import com.zoho.zdcore.zddatabase.dao.UserDao

/**
 * The signed-in user's session over that user's [database] (the registrar builds one per user and
 * closes its database when the session is replaced or reset).
 */
class UserServiceSession(
    override val database: ZDUserDatabase,
    override val dataScope: DataScope,
    val userRepository: DaoRepository<UserDao>,
    val syncStateRepository: SyncStateRepository
) : ServiceSession {
    override val folderRepository: FolderDaoRepository get() = dataScope.folderRepository

    /** The organizations of this user, kept in the same database. */
    override val workspaceApi: RemoteWorkspaceApi by lazy { RemoteWorkspaceApi(database) }
}
