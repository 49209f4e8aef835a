/*
 * Semantics block that sets a MotionMeasurer, not a plain Measurer, as the node's
 * designInfoProvider.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeViewListItemMotionSemantics(private val measurer: MotionMeasurer) : Function1<@kotlin.ParameterName(name = "semantics") SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The assignment happens each time the semantics block is invoked.
        semantics.designInfoProvider = measurer
    }
}
