/*
 * Supplies exactly two items through one inflate-and-bind path: position 0 is always the
 * notification list page, and position 1 shows a page chosen from the notification the fragment
 * reports as current. The view type computed from that notification picks the layout in
 * onCreateViewHolder, and onBindViewHolder hands the same type to
 * NotificationPageHolder.setupView, which also holds the fragment callbacks. The type is worked
 * out again from getCurrentNotifcation on each call, so the second item's layout follows whatever
 * notification is current at that moment. UserListView is a separate composable that draws a
 * divided, scrolling list of names, each with an initial badge.
 */
package com.zoho.dashboards.notifications.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.components.ZDText
import com.zoho.dashboards.components.styling.getMedium
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.zdcore.notification.NotificationType

class NotificationPageAdapter(private val actions: NotificationPageActionsToFragment, private val itemOnClickListener: View.OnClickListener) : RecyclerView.Adapter<NotificationPageHolder>() {

    /**
     * Order matters: the child check runs before the type check. A current AccountActions
     * notification with no children gives 4 at position 1, but the same notification with children
     * gives 3. Position 0 gives 0 whatever is current.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        // With no current notification there is nothing to detail, so the second item becomes type
        // 1, the settings layout.
        return if (actions.getCurrentNotifcation() == null) {
            1
        } else {
            // A null childNotifications counts as empty here, so only a non-empty list gives 3.
            if(actions.getCurrentNotifcation()?.childNotifications?.isNullOrEmpty() == false) {
                return 3
            }
            if(actions.getCurrentNotifcation()?.type == NotificationType.AccountActions) {
                4
            } else {
                2
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationPageHolder {
        // This default also covers any type the when below does not name.
        var layoutID = R.layout.notifications_list_page
        when (viewType) {
            0 -> {
                layoutID = R.layout.notifications_list_page
            }

            1 -> {
                layoutID = R.layout.notifications_settings_page
            }

            // Types 3 and 4 inflate the same layout and differ only in the type later passed to
            // setupView.
            3, 4 -> {
                layoutID = R.layout.notification_list_layout
            }

            2 -> { // Shared Dashboard view
                layoutID = R.layout.notifications_shared_item_page
            }
        }
        val installView = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)
        // The holder gets the same callbacks object used above to choose the view type.
        return NotificationPageHolder(installView, actions)
    }

    override fun onBindViewHolder(holder: NotificationPageHolder, position: Int) {
        // Position is not passed on; the holder receives only its view type.
        holder.setupView(holder.itemViewType)
    }

    override fun getItemCount(): Int {
        // Fixed at two: the list page at position 0 and the detail or settings page at position 1.
        return 2
    }
}

@Composable
fun UserListView(modifier: Modifier, users : List<String>) {
    Divider(modifier)
    LazyColumn {
        items(users) { user ->
            Row(
                modifier = Modifier
                    .height(59.dp)
                    .padding(start = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = R.drawable.oval),
                        contentDescription = "Oval Shape",
                        modifier = Modifier.size(36.dp)
                    )
                    // The first character, uppercased and white, is centered on the 36dp oval; a
                    // name starting with "m" shows "M".
                    ZDText(
                        text = user.first().uppercaseChar().toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyle.getRegular(fontSize = 20.sp, color = Color.White),
                        textAlign = TextAlign.Center
                    )
                }
                ZDText(
                    text = user,
                    modifier = Modifier.padding(start = 10.dp),
                    style = TextStyle.getMedium(fontSize = 14.sp)
                )
            }
            Divider()
        }
    }
}
