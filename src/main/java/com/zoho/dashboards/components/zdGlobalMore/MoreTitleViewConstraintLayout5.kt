/*
 * Semantics lambda whose only step calls ConstraintLayoutApplier.apply on the given receiver with
 * a null second argument.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MoreTitleViewConstraintLayout5(
    measurer: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.apply(receiver, null)
    }
}
