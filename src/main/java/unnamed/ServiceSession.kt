package unnamed

import com.zoho.zdcore.zddatabase.ZDUserDatabase

/**
 * One signed-in user's session over that user's database (the registrar builds it; DataManagerHolder
 * keeps it): the repositories that AppComponent and the home screen read.
 */
interface ServiceSession : SessionProvider {
    /** The user's database, closed when the session ends. */
    val database: ZDUserDatabase
    val dataScope: DataScope
    val folderRepository: FolderDaoRepository
    val workspaceApi: RemoteWorkspaceApi
}
