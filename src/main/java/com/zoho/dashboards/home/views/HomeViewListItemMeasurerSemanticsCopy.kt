/*
 * Works like HomeViewListItemMeasurerSemantics: it stores the captured measurer as the node's
 * designInfoProvider.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class HomeViewListItemMeasurerSemanticsCopy(private val measurer: Measurer) : Function1<@kotlin.ParameterName(name = "semantics") SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // The measurer is held by reference and assigned as-is each time the block runs.
        semantics.designInfoProvider = measurer
    }
}
