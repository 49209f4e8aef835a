package unnamed

import android.view.View

/**
 * View helpers the annotator screens (PaintView, HandDrawNoteFragment) call as StringResourcesKt statics on the
 * drawing toolbar's buttons.
 */

/** Enables or disables [view] (the undo/redo buttons once there is nothing left to redo). */
fun setEnabledState(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}

/** Shows [view] when [shown]; otherwise takes it out of the layout (the add/delete canvas buttons swap places). */
fun setViewShown(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}
