package com.zoho.dashboards.common

import unnamed.er6
import unnamed.is7
import unnamed.nr4

/**
 * Hands each scope to is7.a with the same measurer every time.
 */
class ConstraintLayoutBlock(
    private val measurer: nr4,
) : (er6) -> Unit {
    override fun invoke(constraintScope: er6) {
        is7.a(constraintScope, measurer)
    }
}
