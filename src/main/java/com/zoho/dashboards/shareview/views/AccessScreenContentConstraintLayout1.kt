package com.zoho.dashboards.shareview.views

import androidx.constraintlayout.compose.ConstraintSet
import unnamed.ItemSource2

/**
 * Sends the captured constraint set to the channel on every invocation.
 */
internal class AccessScreenContentConstraintLayout1(private val channel: ItemSource2<ConstraintSet>, private val constraintSet: ConstraintSet) : () -> Unit {
    override fun invoke() {
        channel.send(constraintSet)
    }
}
