package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * Setting ([isDefault] true) or removing ([isDefault] false) the default workspace finished: [errorType] None on
 * success, else why it failed. The screens' shared-view handlers show its message.
 */
data class OperationEmitted(
    val item: ItemRef,
    val isDefault: Boolean,
    val errorType: ZDErrorType,
) : ErrorBase(), ErrorState2 {
    fun isNoneType(): Boolean = errorType == ZDErrorType.None

    override fun getPayload(): ZDErrorType = ZDErrorType.valueOf(errorType.name)

    override fun isReady(): Boolean = isNoneType()

    /** "Default set", "default removed" or their failures, with the workspace's name as the argument. */
    override fun getMessage(): LocalizationData {
        val key: DefaultWorkspaceKey = when {
            isNoneType() && isDefault -> DefaultWorkspaceSet
            isNoneType() -> DefaultWorkspaceRemoved
            isDefault -> DefaultWorkspaceSetFailed
            else -> DefaultWorkspaceRemoveFailed
        }
        return LocalizationData(key, listOf(item.name))
    }
}
