/*
 * Shows a workspace picker: a rounded search bar, then a lazy list of the workspaces that pass the
 * filter, then two empty-state panels. The list reads state.filteredWorkspaceList, while the
 * panels compare it with state.workspaces to choose which empty message to show. Tapping a row
 * hands that workspace to the caller's onWorkspaceSelect.
 */
package com.zoho.dashboards.askZia

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDLazyColumn
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.home.presenter.AskZiaWorkspaceState
import com.zoho.dashboards.home.views.getSearchBackgroundColor
import com.zoho.dashboards.ui.theme.textColor

@Composable
fun ZDAskZiaWorkspaceList(state: AskZiaWorkspaceState, onWorkspaceSelect: (workspace:WorkSpaceProperties)-> Unit) {

    // The two padding calls chain, giving 8dp on top and 16dp on each side.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp,vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        ZDSearchBar(modifier = Modifier
            .fillMaxWidth()
            .height(32.dp), searchState = state.getSearchState())

        ZDLazyColumn {
            // Reads the filtered list into a local once, so the items call below iterates that
            // single list reference.
            val localFilteredWorkspaceList = state.filteredWorkspaceList
            items (localFilteredWorkspaceList) { item ->

                ZDAskZiaWorkspaceItem(modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onWorkspaceSelect(item)
                    } , item)


            }

            // Adds one trailing item after all workspace rows, running lambda_1 with this item
            // scope as its receiver.
            item {
                AskZiaWorkspaceListViewLambdas.lambda_1.invoke(this)
            }

        }

        // The no-results state shows only when there are workspaces, so one empty state shows at a time.
        AnimatedVisibility(
            visible = state.workspaces.isEmpty()
        ) {
            AskZiaWorkspaceListViewLambdas.lambda_2.invoke(this)
        }

        // Shows only when filtering removes every workspace from a non-empty list. For example,
        // with 5 workspaces and a query that matches none, the filtered list has 0 items and
        // workspaces has 5, so this panel shows and the one above stays hidden.
        AnimatedVisibility(
            visible = state.filteredWorkspaceList.isEmpty() && state.workspaces.isNotEmpty()
        ) {
            AskZiaWorkspaceListViewLambdas.lambda_3.invoke(this)
        }

    }

}



@Composable
fun ZDAskZiaWorkspaceItem(modifier: Modifier,workspace: WorkSpaceProperties) {
    Row(modifier = modifier.height(44.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = R.drawable.zd_workspace_icon), contentDescription = "Workspace Icon")
        ZDText(text = workspace.name, style = TextStyle.getRegular(14.sp, textColor))
    }
    // The divider is emitted after the Row, not inside it, and is inset 32dp from the start.
    Divider(modifier = Modifier.padding(start = 32.dp))
}

@Composable
fun ZDSearchBar(modifier:Modifier, searchState: ZDSearchState) {
    // With the caller's 32dp height, the 20dp corner radius is larger than half the height, so
    // Compose clamps it and the ends come out fully rounded.
    Surface (
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        color = getSearchBackgroundColor()
    ) {
        ConstraintLayout {
            // searchBarContent is called inside the ConstraintLayout content lambda, so it lays
            // out within that layout's scope.
            searchBarContent(searchState = searchState)
        }
    }
}
