package unnamed

import com.zoho.zdcore.zdcommon.ZDKMPServiceProtocol
import kotlinx.coroutines.CoroutineScope

/**
 * The storage side of one data session, built by [com.zoho.zdcore.zdservice.ZDDataManagerFactory]
 * on the session's scope and settings and then registered with the plugin registry.
 */
class StorageHandler(val coroutineScope: CoroutineScope, val settings: ZDKMPServiceProtocol)
