/*
 * Hands every semantics receiver it receives, plus the measurer held since construction, to
 * ConstraintLayoutApplier.apply.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class MoreTitleViewConstraintLayout9(
    private val measurer: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The same measurer is reused for every receiver.
        ConstraintLayoutApplier.apply(receiver, measurer)
    }
}
