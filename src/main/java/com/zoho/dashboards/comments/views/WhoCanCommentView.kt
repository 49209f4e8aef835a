/*
 * Shows a full-screen list of collaborators under a top bar, on the action bar colour. The caller
 * supplies the title, optional action buttons and a close callback that the bar's navigation click
 * runs. A shared empty view replaces the list in only one case, and that case depends on the
 * title. Each collaborator becomes a fixed-height row with a contact image and display name,
 * followed by a divider.
 */
package com.zoho.dashboards.comments.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ViewType
import com.zoho.dashboards.components.CommonEmptyView
import com.zoho.dashboards.components.ZDContactImage
import com.zoho.dashboards.ui.theme.ActionBarColor
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.zdcore.comment.datamodals.CollaboratorInfo as Collaborator
import com.zoho.dashboards.components.ZDAppBarButton
import unnamed.TextStyles
import unnamed.ZDTopBar
import androidx.compose.ui.graphics.Color
@Composable
fun CollaboratorsList(list: List<Collaborator>, title: String, actionItem: List<ZDAppBarButtonData>? = emptyList(), actionClosePosting: () -> Unit, isLoading: Boolean = false) {
    Column(modifier = Modifier.fillMaxSize().background(ActionBarColor)) {
        val context = LocalContext.current
        // The empty-state check keys on the title text: only a title equal to the localized
        // who-can-comment string enables it. Any other title with an empty list renders an empty
        // LazyColumn instead.
        val isCommentsEmpty = title == context.getString(R.string.zd_comment_who_can_comment_title)
        ZDTopBar(
            title = title,
            onNavigationClick = { actionClosePosting() },
            actions = { actionItem?.forEach { ZDAppBarButton(data = it) } }
        )

        // Both conditions must hold; for example, the who-can-comment title with three
        // collaborators still shows the list.
        if (isCommentsEmpty && list.isEmpty()) {
            CommonEmptyView(
                Modifier,
                ErrorUtils.getEmptyData(context, ViewType.WhoCanCommentView)
            )
        } else {
            LazyColumn {
                items(list) {
                    Row(
                        modifier = Modifier.height(50.dp).padding(start = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image gets the display name, the numeric id as text and the
                        // hasContactImage flag. Its 32.45 dp corner radius is more than half the
                        // size, so the clip is fully rounded.
                        ZDContactImage(
                            Modifier.height(34.dp).width(32.45.dp).clip(RoundedCornerShape(32.45.dp)),
                            it.fromDisplayName,
                            it.fromZuId.toString(),
                            it.hasContactImage
                        )
                        Text(
                            text = it.fromDisplayName,
                            modifier = Modifier.padding(start = 10.dp),
                            style = TextStyles.style(14.sp, Color.Unspecified)
                        )
                    }
                    // The divider sits inside each item, so one follows every row, including the
                    // last.
                    HorizontalDivider()
                }
            }
        }
    }
}
