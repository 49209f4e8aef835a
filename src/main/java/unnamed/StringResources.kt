@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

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

/**
 * Compose's stringResource(id) in the compiled form its callers use (the composer passed in): the string [id] from
 * the resources of the composition's context.
 */
object StringResources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.consume(LocalContext).resources.getString(id)

    /** The same, under the name DashboardLayoutUtils calls. */
    @JvmStatic
    fun get(composer: Composer, id: Int): String = stringResource(composer, id)
}
