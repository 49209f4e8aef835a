/*
 * Mode 0 updates the ScrollAccumulator owner's state with color. Any other mode sets the status
 * bar color of the target Window, and does nothing when target is null.
 */
package unnamed

import android.view.Window

class StatusBarColorUpdater(
    private val mode: Int,
    private val color: Long,
    private val target: Any?
) {
    suspend fun run(scope: Any) {
        if (mode == 0) {
            val owner = (scope as ScrollAccumulator).owner
            owner.update(owner.state, color, 1)
        } else {
            val window = target as Window?
            if (window != null) {
                window.setStatusBarColor(xu1.S(color))
            }
        }
    }
}
