/*
 * Wraps a channel and one constraint set as a no-argument callback that offers that set when
 * invoked.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ConstraintChannel
import androidx.constraintlayout.compose.ConstraintSet

class ConstraintOfferAction(
    internal val channel: ConstraintChannel,
    internal val constraintSet: ConstraintSet
) : () -> Unit {

    override fun invoke() {
        channel.offer(constraintSet)
    }
}
