/*
 * Keeps a view's action mode, popup and runnables; the scope and both runnables are im objects
 * built from this controller with indexes 0, 1 and 2.
 */
package unnamed

import android.view.ActionMode
import android.view.View

class ActionModeController(
    val view: View,
    val onActionModeDestroy: Function1<Any?, Any?>,
    val onDismissRequested: Function0<Any?>
) : dj7 {

    val scope = e47(im(this, 0))
    val mutexTest = f25()
    val showRunnable = im(this, 1)
    val hideRunnable = im(this, 2)
    var actionMode: ActionMode? = null
    var popup: om? = null

    var dismissRunnable: Runnable? = null

    override suspend fun runMutation(vi: vi7) {
        mutexTest.b(ng(this, vi, null, 2))
    }

}
