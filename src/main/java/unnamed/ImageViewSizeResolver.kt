/*
 * Supplies an image view's size to suspending callers. provide returns the size ViewSizes reports
 * right away, or else suspends behind a pre-draw listener on the view's ViewTreeObserver. On
 * cancellation, ListenerCleanup receives that observer and listener.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageViewSizeResolver(view: ImageView) : ValueProvider {
    @JvmField
    val view: View = view

    override suspend fun provide(): Size2? {
        val sz = ViewSizes.currentSize(this)

        return if (sz != null) sz else suspendCancellableCoroutine { so ->
            val viewTreeObserver: ViewTreeObserver = this.view.getViewTreeObserver()

            // resumes once the view has been measured
            val listener = PreDrawSizeListener(this, viewTreeObserver, so)
            viewTreeObserver.addOnPreDrawListener(listener)

            so.invokeOnCancellation(ListenerCleanup(this, viewTreeObserver, listener, 3))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            return other is ImageViewSizeResolver && view == other.view
        }
    }

    override fun hashCode(): Int {
        // The hash uses only the view (plus a constant term), matching equals, which compares only
        // the view; two resolvers on the same ImageView are equal.
        return this.view.hashCode() * 31 + true.hashCode()
    }
}
