package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * A shared view event reporting a mutation's outcome (FolderMutation) as the service's error code: None means the
 * mutation went through.
 */
abstract class MutationResult : ErrorBase() {
    abstract val zdErrorType: ZDErrorType

    fun isNoneType(): Boolean = zdErrorType == ZDErrorType.None

    open fun getPayload(): ZDErrorType = zdErrorType
}
