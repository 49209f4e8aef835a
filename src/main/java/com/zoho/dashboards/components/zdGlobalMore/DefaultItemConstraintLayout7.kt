/*
 * Semantics lambda that passes its receiver and a non-null measurer, held in a val, to
 * ConstraintLayoutApplier.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class DefaultItemConstraintLayout7(private val measurer: DesignInfoProvider) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Every invocation uses the same measurer, fixed at construction.
        ConstraintLayoutApplier.applyTo(scope, measurer)
    }
}
