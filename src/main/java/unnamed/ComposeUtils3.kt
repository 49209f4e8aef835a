package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

/**
 * Compose helpers the text code calls under this holder's name; only the member the built code calls is written
 * (the others named at other sites are not).
 */
object ComposeUtils3 {
    /**
     * The text menu's process-text item action (ResolveIntentLauncher): (context, the resolved activity, read-only flag,
     * the text, the selection packed as a TextRange Long) → starts that activity on the selected part of the text.
     */
    @JvmField
    val defaultPoolB: (Context, ResolveInfo, Boolean, CharSequence, Long) -> Unit =
        { context, info, readOnly, text, selection -> startProcessText(context, info, readOnly, text, selection) }

    /** The body LambdaDispatcher4's default case states; that case calls it. */
    @JvmStatic
    fun startProcessText(context: Context, info: ResolveInfo, readOnly: Boolean, text: CharSequence, selection: Long) {
        // The range must lie within text and start must not exceed end, or subSequence throws
        // IndexOutOfBoundsException.
        val selectedText = text.subSequence(SelectionMath.start(selection), SelectionMath.end(selection)).toString()
        val activityInfo = info.activityInfo
        // setClassName aims the intent at the one resolved activity, not a chooser. The
        // read-only extra tells that activity whether it may hand back replacement text.
        context.startActivity(Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly).setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText))
    }
}
