package com.zoho.dashboards.shareview.views

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * invoke only forwards the scope, passing null instead of any measurer.
 */
class ConstraintApplyFirst(layoutMeasurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    // The measurer passed to the constructor is not kept; this stays unset.
    internal var measurer: DesignInfoProvider? = null

    override fun invoke(scope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.apply(scope, null)
    }
}
