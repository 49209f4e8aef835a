package com.zoho.dashboards.shareview.views

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

/**
 * invoke only forwards the scope, passing null instead of any measurer.
 */
class ConstraintApplySecond(layoutMeasurer: DesignInfoProvider) : (ConstraintScope) -> Unit {
    // The measurer passed to the constructor is not kept; this stays unset.
    internal var measurer: DesignInfoProvider? = null

    override fun invoke(scope: ConstraintScope) {
        ConstraintLayoutApplier.apply(scope, null)
    }
}
