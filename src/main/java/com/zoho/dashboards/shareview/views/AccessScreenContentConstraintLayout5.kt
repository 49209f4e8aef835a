/*
 * Semantics callback for the constraint layout that hands its receiver to
 * ConstraintLayoutApplier.applyTo, passing null as the second argument.
 */
package com.zoho.dashboards.shareview.views

import androidx.constraintlayout.compose.DesignInfoProvider
import unnamed.ConstraintLayoutApplier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class AccessScreenContentConstraintLayout5(measurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.applyTo(scope, null)
    }
}
