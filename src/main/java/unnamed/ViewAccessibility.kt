package unnamed

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * The accessibility-action calls a pager makes on its view (androidx ViewCompat's): remove an
 * action by id, tell the accessibility services the view changed, and put an action in place.
 */
object ViewAccessibility {

    /** Removes the custom accessibility action [actionId] from [view]. */
    @JvmStatic
    fun removeActionWithId(view: View, actionId: Int) {
        ViewCompat.removeAccessibilityAction(view, actionId)
    }

    /**
     * Sends a window-content-changed event of [changeType] for [view] while an accessibility
     * service is on (nothing to tell otherwise).
     */
    @JvmStatic
    fun notifyAccessibilityChanged(view: View, changeType: Int) {
        val manager = view.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (manager == null || !manager.isEnabled || !view.isAttachedToWindow) {
            return
        }
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        event.contentChangeTypes = changeType
        view.sendAccessibilityEventUnchecked(event)
    }

    /** Replaces [view]'s action with [action]'s id by [action], run by [command]. */
    @JvmStatic
    fun replaceAccessibilityAction(view: View, action: AccessibilityActionCompat, command: AccessibilityViewCommand?) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command)
    }
}
