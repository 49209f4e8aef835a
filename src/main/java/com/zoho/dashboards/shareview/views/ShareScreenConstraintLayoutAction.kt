/*
 * Semantics callback that calls applyTo with the stored DesignInfoProvider on each receiver it is
 * given.
 */
package com.zoho.dashboards.shareview.views

import unnamed.ConstraintLayoutApplier
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ShareScreenConstraintLayoutAction(private val measurer: DesignInfoProvider): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {

        it.applyTo(measurer)


    }
}
