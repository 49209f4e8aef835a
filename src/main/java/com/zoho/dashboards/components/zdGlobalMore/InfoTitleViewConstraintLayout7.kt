package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

class InfoTitleViewConstraintLayout7(
    private val measurer: DesignInfoProvider
) : Function1<ConstraintScope, Unit> {

    override fun invoke(receiver: ConstraintScope) {
        // Forwards every scope to the applier with the measurer captured at construction.
        ConstraintLayoutApplier.apply(receiver, measurer)
    }
}
