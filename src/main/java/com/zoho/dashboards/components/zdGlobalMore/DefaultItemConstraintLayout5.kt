package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider as ConstraintMeasureState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

private class DefaultItemConstraintLayout5(measurer: ConstraintMeasureState) :
    (ConstraintScope) -> Unit {
    private var measurer: ConstraintMeasureState? = measurer

    override fun invoke(scope: ConstraintScope) {
        // Applies the layout to scope with the given measurer.
        ConstraintLayoutApplier.applyTo(scope, measurer)
    }
}
