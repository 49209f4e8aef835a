/*
 * Acts as a Compose semantics block: invoking it with a SemanticsPropertyReceiver passes that
 * receiver and null to ConstraintLayoutApplier.apply.
 */
package com.zoho.dashboards.common

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ZDDeleteAlertDialogConstraintLayout5(
    measurer: DesignInfoProvider
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(constraintScope: SemanticsPropertyReceiver) {
        ConstraintLayoutApplier.apply(constraintScope, null)
    }
}
