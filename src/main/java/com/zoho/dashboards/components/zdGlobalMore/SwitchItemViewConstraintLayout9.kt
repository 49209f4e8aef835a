package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

internal class SwitchItemViewConstraintLayout9(private val measurer: DesignInfoProvider): Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        // Constraints are applied through the held measurer, not with a null one.
        ConstraintLayoutApplier.applyTo(scope, this@SwitchItemViewConstraintLayout9.measurer)
    }
}
