package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

class MoreTitleViewConstraintLayout5(
    measurer: DesignInfoProvider
) : Function1<ConstraintScope, Unit> {

    override fun invoke(receiver: ConstraintScope) {
        // The applier always receives null here, never a measurer.
        ConstraintLayoutApplier.apply(receiver, null)
    }
}
