package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ItemSource2
import unnamed.LayoutConstraintSet

class MoreTitleViewConstraintLayout1(
    private val channel: ItemSource2<LayoutConstraintSet>,
    private val constraintSet: LayoutConstraintSet
) : Function0<Unit> {

    override fun invoke() {
        this.sendConstraintSet();
    }

    fun sendConstraintSet() {
        // Every invocation sends the same constraint set captured at construction.
        channel.send(constraintSet);
    }
}
