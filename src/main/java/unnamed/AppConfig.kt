package unnamed

import com.zoho.zdcore.workspaceview.FolderDBAction
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

/**
 * The app's KMP service: what the network layer and the API classes get from the app (the signed-in
 * account, global error handling, the night-mode setting, payload encryption and where alerts go).
 * ZDAppSetup builds one and hands it to every API class; the headers and host come from [AuthContext].
 */
class AppConfig(
    kmpAuthService: AuthService,
    kmpErrorReporter: ErrorHandler2,
    nightModeProvider: ConfigProvider,
    override val encryptionHandler: EncryptionHandler,
    alertUiHandler: MessageView,
) : AuthContext {
    override val authProvider: AuthProvider = kmpAuthService
    override val errorHandler: ErrorHandler2 = kmpErrorReporter
    override val configProvider: ConfigProvider = nightModeProvider
    override val alertHandler: MessageView = alertUiHandler

    private var folderDataManager: FolderDataManager? = null

    override fun getHostName(isPublic: Boolean): String = authProvider.getHostName(isPublic)

    override fun isNightMode(): Boolean = configProvider.isNightMode()

    override fun getProductDomain(): String = authProvider.getAppDomain()

    /**
     * One manager is kept and reused: a later call for another workspace retargets it and fetches that
     * workspace's folders afresh. This manager keeps no database copy, so [dbAction] (the zdcore
     * manager's database hook) is not called yet.
     */
    fun getFolderDataManager(meta: WorkspaceViewMeta, dbAction: FolderDBAction? = null): FolderDataManager {
        val manager = folderDataManager
        if (manager == null) {
            return FolderDataManager(this, meta).also { folderDataManager = it }
        }
        if (manager.workspace != meta) {
            manager.workspace = meta
            FolderDataManager.reset(manager)
        }
        return manager
    }
}

/** The app's KMP service ([AppConfig]) under the names some callers use. */
typealias AppConfigImpl = AppConfig
typealias AppSettings = AppConfig
typealias ApiConfig = AppConfig
