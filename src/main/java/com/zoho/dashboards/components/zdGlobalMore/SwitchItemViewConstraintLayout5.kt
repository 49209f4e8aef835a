/*
 * Semantics callback whose invoke passes the receiver to ConstraintLayoutApplier.applyTo with a
 * null second argument.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.LayoutMeasurer

internal class SwitchItemViewConstraintLayout5(measurer: LayoutMeasurer): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.applyTo(scope, null)
    }
}
