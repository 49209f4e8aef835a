package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * A report or view was renamed ([errorType] None) or its renaming failed with [errorType]. The screens' shared-view
 * handlers show its message; the message key is [ItemRenamed] or [ItemRenameFailed] (the same pair the deletion
 * event, [ReportDeletedEvent], has for deleting).
 */
data class ItemRenamedEvent(
    val item: ItemRef,
    val errorType: ZDErrorType,
) : ErrorBase(), ErrorState2 {
    fun isNoneType(): Boolean = errorType == ZDErrorType.None

    /** The same error under the service's other error-code enum, which lists every ZDErrorType name. */
    override fun getPayload(): ZDErrorType = ZDErrorType.valueOf(errorType.name)

    override fun isReady(): Boolean = isNoneType()

    /** "Item renamed" or "item could not be renamed", with the item's name as the argument. */
    override fun getMessage(): LocalizationData =
        LocalizationData(if (isNoneType()) ItemRenamed else ItemRenameFailed, listOf(item.name))
}
