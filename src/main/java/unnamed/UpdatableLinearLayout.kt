package unnamed

import android.content.Context
import android.widget.LinearLayout

/**
 * The Ask Zia chart web view's host layout (ActionDispatcher1 cases 11/12: filled on create, and filled again on
 * update only while [needsUpdate] is set). Nothing in the tree sets the flag, so the layout is filled once.
 */
class UpdatableLinearLayout(context: Context) : LinearLayout(context) {
    @JvmField
    var needsUpdate: Boolean = false
}
