package unnamed

import com.zoho.zdcore.zddatabase.dao.FolderDao
import com.zoho.zdcore.zddatabase.dao.FolderItemDao
import com.zoho.zdcore.zddatabase.dao.FolderMetaDao

/**
 * The session's folders as stored in the user's database: the folders, the items filed in them and the folders'
 * details, each through its Room DAO. The registrar builds it for [DataScope]; the session and AppComponent hand it
 * on. (The name [FolderRepository] is the merged folder/contacts class, another shape.)
 */
class FolderDaoRepository(
    val folderDao: FolderDao,
    val folderItemDao: FolderItemDao,
    val folderMetaDao: FolderMetaDao
)
