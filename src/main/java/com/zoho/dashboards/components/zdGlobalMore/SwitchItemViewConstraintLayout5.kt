package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope
import unnamed.LayoutMeasurer

internal class SwitchItemViewConstraintLayout5(measurer: LayoutMeasurer): Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // Constraints are applied with a null measurer, not the constructor argument.
        ConstraintLayoutApplier.applyTo(scope, null)
    }
}
