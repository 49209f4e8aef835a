/*
 * A stateless constraint block that pins the user info container 12 dp below the parent's top,
 * spanning the parent's full width at a fixed 80 dp height.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ZDUserInfoContainerConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) = scope.run {

        top.linkTo(parent.top, margin = 12.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.matchParent
        height = Dimension.value(80.dp)

    }

}
