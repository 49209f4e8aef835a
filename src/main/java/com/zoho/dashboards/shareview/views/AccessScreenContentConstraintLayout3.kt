package com.zoho.dashboards.shareview.views

import androidx.constraintlayout.compose.DesignInfoProvider
import unnamed.ConstraintLayoutApplier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

internal class AccessScreenContentConstraintLayout3(measurer: DesignInfoProvider) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        // Applies the layout with null as the second argument, for any scope.
        ConstraintLayoutApplier.applyTo(scope, null)
    }
}
