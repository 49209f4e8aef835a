/*
 * Semantics callback that passes the receiver, together with the design info provider captured at
 * construction, to ConstraintLayoutApplier.applyTo each time it is invoked.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SortItemViewConstraintLayout7(private val measurer: DesignInfoProvider): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.applyTo(scope, this@SortItemViewConstraintLayout7.measurer)
    }
}
