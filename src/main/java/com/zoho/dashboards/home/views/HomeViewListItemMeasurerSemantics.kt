/*
 * Semantics block that sets the node's designInfoProvider to the measurer captured at
 * construction.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeViewListItemMeasurerSemantics(private val measurer: Measurer) : Function1<@kotlin.ParameterName(name = "semantics") SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each invocation replaces whatever provider this receiver already holds.
        semantics.designInfoProvider = measurer
    }
}
