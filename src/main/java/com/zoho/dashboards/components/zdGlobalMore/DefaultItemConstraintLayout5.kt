/*
 * Semantics lambda that forwards its receiver and a stored measurer to ConstraintLayoutApplier.
 */
package com.zoho.dashboards.components.zdGlobalMore

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class DefaultItemConstraintLayout5(measurer: DesignInfoProvider) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Nullable var initialised from the constructor argument, and it is the value passed to
     * applyTo on each call.
     */
    private var measurer: DesignInfoProvider? = measurer

    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Applies the layout to scope with the given measurer.
        ConstraintLayoutApplier.applyTo(scope, measurer)
    }
}
