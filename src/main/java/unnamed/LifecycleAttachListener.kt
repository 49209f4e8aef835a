/*
 * Waits until a ComposeHostView is attached before binding it to its view tree's lifecycle. On
 * attach it stores the binding returned by NetworkUtils in the shared ref, then unregisters itself
 * so the binding happens only once. If no lifecycle owner is found, it records an error and calls
 * failState instead.
 */
package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

class LifecycleAttachListener(
    @JvmField val view: ComposeHostView,
    @JvmField val lifecycleOwner: Ref.ObjectRef<(() -> Unit)?>
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(attachedView: View) {
        val lifecycle = this.view.findViewTreeLifecycleOwner()
        if (lifecycle != null) {
            val binding = NetworkUtils.bindToLifecycle(this.view, lifecycle.lifecycle)
            this.lifecycleOwner.element = binding
            this.view.removeOnAttachStateChangeListener(this)
        } else {
            PendingError.record("View tree for " + this.view + " has no ViewTreeLifecycleOwner")
            SerializationErrors.failState()
        }
    }

    override fun onViewDetachedFromWindow(p0: View) {
    }
}
