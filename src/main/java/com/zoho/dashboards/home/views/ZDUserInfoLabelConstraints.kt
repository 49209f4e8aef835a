/*
 * A constraint block that places the user info label 16 dp below the profile icon reference given
 * at construction. The label spans the parent's width, and its height follows its content.
 */
package com.zoho.dashboards.home.views

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ZDUserInfoLabelConstraints(

    private val profileIcon: ConstrainedLayoutReference

) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) = scope.run {

        top.linkTo(profileIcon.bottom, margin = 16.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.matchParent
        height = Dimension.wrapContent

    }

}
