/*
 * Acts as a semantics block that passes each receiver, together with the stored measurer, to
 * is7.a.
 */
package com.zoho.dashboards.common

import unnamed.is7
import unnamed.nr4
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ConstraintLayoutBlock(
    private val measurer: nr4,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(constraintScope: SemanticsPropertyReceiver) {
        is7.a(constraintScope, measurer)
    }
}
