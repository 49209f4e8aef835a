package unnamed

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

/**
 * The app's KMP service: what the network layer and the API classes get from the app (the signed-in
 * account, global error handling, the night-mode setting, payload encryption and where alerts go).
 * ZDAppSetup builds one and hands it to every API class; the headers and host come from [AuthContext].
 * It is zdcore's [ZDKMPService] too (its auth service and error reporter are zdcore's auth provider and
 * error handler), so zdcore's API classes take it.
 */
class AppConfig(
    kmpAuthService: AuthService,
    kmpErrorReporter: ErrorHandler2,
    nightModeProvider: ConfigProvider,
    override val encryptionHandler: EncryptionHandler,
    alertUiHandler: MessageView,
) : ZDKMPService(kmpAuthService, kmpErrorReporter), AuthContext {
    override val authProvider: AuthProvider = kmpAuthService
    override val errorHandler: ErrorHandler2 = kmpErrorReporter
    override val configProvider: ConfigProvider = nightModeProvider
    override val alertHandler: MessageView = alertUiHandler

    private var folderDataManager: FolderDataManager? = null

    override fun getHostName(isPublic: Boolean): String = authProvider.getHostName(isPublic)

    override fun isNightMode(): Boolean = configProvider.isNightMode()

    override fun getProductDomain(): String = authProvider.getAppDomain()

    /** Both supertypes give the same headers (version and platform, then [headersMap] over them). */
    override fun getCommonHeaders(headersMap: Map<String, String>): Map<Any, Any> =
        AuthContextDefaults.getCommonHeaders(headersMap)

    override suspend fun getServiceHeaders(headersMap: Map<String, String>): Map<Any, Any> =
        AuthContextDefaults.getServiceHeaders(this, headersMap)

    /**
     * One manager is kept and reused: a later call for another workspace retargets it and fetches that
     * workspace's folders afresh. This manager keeps no database copy (zdcore's manager, with a
     * database hook, is [ZDKMPService.getFolderDataManager] (meta, action)).
     */
    fun getFolderDataManager(meta: WorkspaceViewMeta): FolderDataManager {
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

typealias ApiConfig = AppConfig
