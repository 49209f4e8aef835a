/*
 * A callback that pushes its one captured constraint set into the captured channel on each
 * invocation.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.LayoutConstraintSet
import kotlinx.coroutines.channels.Channel

class SelectionFilterItemViewConstraintLayout1(
    private val channel: Channel<LayoutConstraintSet>,
    private val constraintSet: LayoutConstraintSet
) : Function0<Unit> {

    override fun invoke() {
        this.sendConstraintSet();
    }

    /**
     * Re-sends the same instance on every call.
     */
    fun sendConstraintSet() {
        channel.send(constraintSet);
    }
}
