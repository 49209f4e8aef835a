/*
 * A no-argument callback that, when invoked, sends its fixed ConstraintSet into the given channel.
 */
package com.zoho.dashboards.shareview.views

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal class AccessScreenContentConstraintLayout1(private val channel: Channel<ConstraintSet>, private val constraintSet: ConstraintSet) : () -> Unit {
    override fun invoke() {
        channel.send(constraintSet)
    }
}
