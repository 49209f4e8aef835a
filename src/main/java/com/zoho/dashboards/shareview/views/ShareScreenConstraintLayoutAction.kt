package com.zoho.dashboards.shareview.views

import unnamed.ConstraintLayoutApplier
import unnamed.ConstraintMeasurer
import unnamed.ConstraintScope

/**
 * Applies each constraint scope it receives to the same measurer.
 */
class ShareScreenConstraintLayoutAction(private val measurer: ConstraintMeasurer): (ConstraintScope) -> Unit {
    override fun invoke(it: ConstraintScope) {

        it.applyTo(measurer)


    }
}
