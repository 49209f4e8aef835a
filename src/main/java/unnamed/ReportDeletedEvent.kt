package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * A report or view was deleted ([errorType] None) or its deletion failed with [errorType] (a view that others depend
 * on fails with DependentViewPresent). The screens' shared-view handlers show its message or the dependent-view
 * dialog.
 */
data class ReportDeletedEvent(
    val item: ItemRef,
    val errorType: ZDErrorType,
) : ErrorBase(), ErrorState2 {
    fun isNoneType(): Boolean = errorType == ZDErrorType.None

    /** The same error under the service's other error-code enum, which lists every ZDErrorType name. */
    override fun getPayload(): ZDErrorType = ZDErrorType.valueOf(errorType.name)

    override fun isReady(): Boolean = isNoneType()

    /** "Item deleted" or "item could not be deleted", with the item's name as the argument. */
    override fun getMessage(): LocalizationData =
        LocalizationData(if (isNoneType()) ItemDeleted else ItemDeleteFailed, listOf(item.name))
}
