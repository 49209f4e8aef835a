/*
 * Parameterless action that, each time it is called, sends the constraint set captured at
 * construction to the captured ItemSource for the animation loop to consume.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.constraintlayout.compose.ConstraintSet
import unnamed.ItemSource

internal class SwitchItemViewConstraintLayout1(
    private val channel: ItemSource<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {
    override fun invoke() {
        this@SwitchItemViewConstraintLayout1.channel.send(this@SwitchItemViewConstraintLayout1.constraintSet)
    }
}
