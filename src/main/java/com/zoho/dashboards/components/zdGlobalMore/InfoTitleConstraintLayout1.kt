/*
 * Callback that pushes one fixed constraint set onto a channel each time it is invoked.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

private class InfoTitleConstraintLayout1(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // trySend does not suspend, so this can run from an ordinary non-suspending callback.
        channel.trySend(constraintSet)
    }
}
