/*
 * Handles the result of a save request: it stores the returned string as a number on the model,
 * and on success marks the model saved and shows a notification; it then tells the caller whether
 * the name clash case occurred. The two branches of caseIndex do the same steps, so callers see
 * the same result from either index.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import android.content.Context

/**
 * Result handler for a save request. Both cases mark the model saved and show a success message on
 * ZDErrorType.None. Then they report to callback whether the name was already taken.
 */
internal class SuccessNotifyCallback(
    @JvmField val caseIndex: Int,
    @JvmField val state: BaseMenuModel,
    @JvmField val config: ReportHandler,
    @JvmField val request: AskZiaSaveForm,
    @JvmField val callback: (Boolean) -> Any?
) : (String?, ZDErrorType) -> Unit {
    override fun invoke(password: String?, status: ZDErrorType) {
        val view = state
        // The string is parsed as base 10 before the status is checked, so failed saves also
        // overwrite viewMode; "42" gives 42, while null or "abc" gives null.
        view.viewMode = password?.toLongOrNull(10)
        when (caseIndex) {
            0 -> {
                if (status == ZDErrorType.None) {
                    view.saved = true
                    (view as? ActionMenuModel)?.onSaved()
                }
                if (status == ZDErrorType.None) {
                    val notifier = config
                        .apiHandler
                        .config
                        .alertHandler

                    // The message keeps the default segments and appends the saved text, formatted
                    // with request.title.
                    val segments = NotificationMessage().segments.toMutableList()
                    val context: Context = AppContextHolder.applicationContext
                    // The saved-message resource is filled in with request.title, so the
                    // notification names the item that was saved.
                    val text = context.getString(config.apiHandler.callbacks.savedMessage.resId, request.title)
                    segments.add(RichTextSegment(text, emptyList(), null))
                    notifier.showSuccessNotification(NotificationMessage(segments.toList()))
                }
                // True is passed only for NameAlreadyExists; success and every other error both
                // give false.
                callback.invoke(ZDErrorType.NameAlreadyExists === status)
            }

            else -> {
                if (status == ZDErrorType.None) {
                    view.saved = true
                    (view as? ActionMenuModel)?.onSaved()
                    val notifier = config
                        .apiHandler
                        .config
                        .alertHandler

                    val segments = NotificationMessage().segments.toMutableList()
                    val context: Context = AppContextHolder.applicationContext
                    val text = context.getString(config.apiHandler.callbacks.savedMessage.resId, request.title)
                    segments.add(RichTextSegment(text, emptyList(), null))
                    notifier.showSuccessNotification(NotificationMessage(segments.toList()))
                }
                callback.invoke(ZDErrorType.NameAlreadyExists === status)
            }
        }
    }
}
