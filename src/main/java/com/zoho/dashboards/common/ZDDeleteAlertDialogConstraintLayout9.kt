/*
 * Acts as a Compose semantics block: each call hands the SemanticsPropertyReceiver, together with
 * the stored DesignInfoProvider, to ConstraintLayoutApplier.apply.
 */
package com.zoho.dashboards.common

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ZDDeleteAlertDialogConstraintLayout9(
    private val measurer: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(constraintScope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.apply(constraintScope, measurer)
    }
}
