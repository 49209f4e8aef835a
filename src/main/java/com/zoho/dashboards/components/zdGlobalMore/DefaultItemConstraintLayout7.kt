package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import unnamed.ConstraintMeasurer
import unnamed.ConstraintScope

private class DefaultItemConstraintLayout7(private val measurer: ConstraintMeasurer) :
    (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Applies the layout to scope using the measurer given at construction.
        ConstraintLayoutApplier.applyTo(scope, measurer)
    }
}
