package com.zoho.dashboards.common

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope

class ZDDeleteAlertDialogConstraintLayout9(
    private val measurer: DesignInfoProvider
) : (ConstraintScope) -> Unit {
    override fun invoke(constraintScope: ConstraintScope) {
        // Every scope is applied with the one measurer stored at construction.
        ConstraintLayoutApplier.apply(constraintScope, measurer)
    }
}
