/*
 * Binds one notification model to a recycled list row and manages that row's edit-mode and click
 * wiring. setupView stores the model, picks the row background from the read and visited flags,
 * and fills the subject, message, relative time and org name. It then branches on the notification
 * type to set a status icon, an alert fade shadow, or a sender avatar and accept button.
 * updateSelectionState and setListeners are called separately to reflect edit mode and attach
 * handlers, and resetAlert collapses alert text. Views are looked up by id on every call, and most
 * are reached through safe calls so that a view missing from a row layout is skipped.
 */
package com.zoho.dashboards.notifications.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.ExpandableTextView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.databinding.NotificationListItemAlertBinding
import com.zoho.dashboards.notifications.ALERT
import com.zoho.dashboards.notifications.utils.NotificationsUtils
import com.zoho.zdcore.notification.MigrationMeta
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationSubType
import com.zoho.zdcore.notification.NotificationType

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Last model passed to setupView; it is set before the null check, so it becomes null when
     * setupView receives null.
     */
    var notification: NotificationModal? = null

    /**
     * On a null model it returns right after clearing notification, so the row keeps whatever
     * text, icons and visibility its previous bind left.
     */
    fun setupView(notificationModal: NotificationModal?) {
        notification = notificationModal
        if (notificationModal == null) {
            return
        }
        val notificationMessage = itemView.findViewById<TextView>(R.id.notificationMessage)
        val notificationSubject = itemView.findViewById<TextView>(R.id.notificationSubject)
        val notificationTime = itemView.findViewById<TextView>(R.id.notificationTime)
        val notificationOrgName = itemView.findViewById<TextView>(R.id.notificationOrgName)
        val notificationOrgIcon = itemView.findViewById<ImageView>(R.id.notificationOrgIcon)
        val notificationSeparator = itemView.findViewById<View>(R.id.notificationSeparator)
        val notificationIcon = itemView.findViewById<ImageView?>(R.id.notificationIcon)

        val acceptButton = itemView.findViewById<Button?>(R.id.acceptButton)
        // getBackground maps unread, read but not visited, and visited to separate drawables, each
        // with a night variant.
        itemView.setBackgroundResource(getBackground(notificationModal))

        itemView.findViewById<View?>(R.id.notificationItemSeparator)?.setBackgroundColor(AppProperties.notificationDividerColor)

        val icon = if (AppProperties.isNightMode) R.drawable.notifications_org_white else R.drawable.notifications_org_black
        itemView.findViewById<ImageView?>(R.id.notificationOrgIcon)?.setImageResource(icon)
        itemView.findViewById<View?>(R.id.notificationSeparator)?.setBackgroundColor(AppProperties.textColor)

        // The subject line is shown only for warnings and for migration export or import subtypes,
        // using the styled message with the extra true argument; every other notification hides
        // it.
        if (notificationModal.type == NotificationType.Warning || notificationModal.getNotificationSubType() == NotificationSubType.MIGRATION_EXPORT || notificationModal.getNotificationSubType() == NotificationSubType.MIGRATION_IMPORT) {
            notificationSubject?.text = NotificationsUtils.getMessageWithStyle(notificationModal, itemView.context, true)
            notificationSubject?.visibility = View.VISIBLE
        } else {
            notificationSubject?.visibility = View.GONE
        }
        notificationMessage?.text = getMessage(notificationModal)
        notificationTime?.text = DashboardUtils.getTimeAgo(notificationModal.time)
        // On-premise sessions hide the org name, org icon and separator; otherwise only the org
        // name text is set.
        if (SessionHelperFunctions.isOnPremiseUserSignedIn()) {
            notificationOrgName?.visibility = View.GONE
            notificationOrgIcon?.visibility = View.GONE
            notificationSeparator?.visibility = View.GONE
        } else {
            notificationOrgName?.text = notificationModal.orgName
        }
        when (notificationModal.type) {
            NotificationType.Warning, NotificationType.GENERIC, NotificationType.DataSync -> {
                val notificationSubType = notificationModal.getNotificationSubType()
                // Three fixed success subtypes always get the success icon. Any other subtype is a
                // success only when metaData is a MigrationMeta whose STATUS equals "success"
                // exactly. Null metaData, other metadata types or any other status, such as
                // "Success", fall to the error icon.
                val iconRes = when (notificationSubType) {
                    NotificationSubType.SYNC_SUCCESS, NotificationSubType.INITIALFETCH_SUCCESS, NotificationSubType.ZRGENERICNOTIFICATION_TYPE_DATABRIDGEUPDATE_SUCCESS -> R.drawable.notification_success
                    else -> {
                        if ((notificationModal.metaData as? MigrationMeta)?.STATUS?.equals("success") == true) {
                            R.drawable.notification_success
                        } else {
                            R.drawable.notification_type_error
                        }
                    }
                }
                itemView.findViewById<ImageView?>(R.id.notificationIcon)?.setImageResource(iconRes)
            }

            NotificationType.Alert -> {
                // View binding over the existing row, so the row must have been inflated from the
                // alert layout.
                val binding = NotificationListItemAlertBinding.bind(itemView)
                binding.notificationIcon.setImageResource(R.drawable.notication_type_alert)
                binding.notificationAlertViewName.setTextColor(AppProperties.notificationSharedViewsTextColor)
                binding.notificationAlertViewName.text = notificationModal.viewTitle

                // The condition reduces to isRead && isVisited, because once isRead is true the
                // !isRead term is false. For example, isRead = true with isVisited = false picks
                // the un-viewed color.
                val backgroundColor = if (notificationModal.isRead && (!notificationModal.isRead || notificationModal.isVisited)) {
                    if (AppProperties.isNightMode) com.zoho.zdcommon.R.color.viewed_notification_bg_night else com.zoho.zdcommon.R.color.viewed_notification_bg
                } else {
                    if (AppProperties.isNightMode) com.zoho.zdcommon.R.color.un_viewed_notification_bg_night else com.zoho.zdcommon.R.color.un_viewed_notification_bg
                }
                // The resolved color becomes the bottom stop of the fade gradient, so the fade
                // blends into the row background.
                val bgColor = itemView.context.getColor(backgroundColor)

                // The shadow stays hidden until the posted check runs, which happens later on the
                // UI thread after the message view has had a chance to lay out its text.
                binding.notificationMoreShadow.visibility = View.INVISIBLE
                binding.notificationMessage.post {
                    // If the message view is not an ExpandableTextView, isCollapsible is treated
                    // as false and the shadow is removed.
                    val isCollapsible = (notificationMessage as? ExpandableTextView)?.isCollapsible() == true
                    if (isCollapsible) {
                        // The gradient runs top to bottom from transparent to the row color,
                        // fading out the cut-off end of the text.
                        val shadowDrawable = GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            intArrayOf(Color.TRANSPARENT, bgColor)
                        )
                        shadowDrawable.cornerRadius = 0f
                        binding.notificationMoreShadow.background = shadowDrawable
                        binding.notificationMoreShadow.visibility = View.VISIBLE
                        // A tap toggles the message and hides the shadow for good on this bind.
                        binding.notificationMoreShadow.setOnClickListener {
                            binding.notificationMessage.expandOrShrink()
                            binding.notificationMoreShadow.visibility = View.GONE
                        }
                    } else {
                        binding.notificationMoreShadow.visibility = View.GONE
                    }
                }
            }

            NotificationType.Share, NotificationType.GroupShare, NotificationType.WorkspaceAdminAccess, NotificationType.OrgAdminAccess, NotificationType.AccountActions, NotificationType.ManageUserActions,NotificationType.RequestAccess -> {
                // The accept button appears only for RequestAccess notifications on dashboards.
                // Once the view is already shared, the button is disabled and dimmed to half
                // alpha; otherwise it is re-enabled at full alpha so a recycled row does not stay
                // dimmed.
                if (notificationModal.type == NotificationType.RequestAccess && notificationModal.isDashboard()) {
                    acceptButton?.visibility = View.VISIBLE
                    if (notificationModal.isViewShared) {
                        acceptButton?.text = itemView.context.getString(R.string.zd_notification_shared_button_text)
                        acceptButton?.isEnabled = false
                        acceptButton?.alpha = 0.5f
                    } else {
                        acceptButton?.text = itemView.context.getString(R.string.zd_notification_share_button_text)
                        acceptButton?.isEnabled = true
                        acceptButton?.alpha = 1f
                    }
                } else {
                    acceptButton?.visibility = View.GONE
                }

                // The avatar is filled only when the layout contains notificationIcon.
                notificationIcon?.let {
                    val iconText = itemView.findViewById<TextView>(R.id.homeCardSharedDashboardcontactInitial)
                    // A fromZuId of 0 skips the image load and clears the initial and the image.
                    if (notificationModal.fromZuId != 0L) {
                        // The initial is the uppercased first character of the display name. An
                        // empty name yields an empty initial instead of failing.
                        val text = notificationModal.fromDisplayName.firstOrNull()
                        if (text == null) {
                            iconText.text = ""
                        } else {
                            iconText.text = Character.toUpperCase(text).toString()
                        }

                        // The image load receives the user id, the image view and the initial
                        // view; its completion callback is empty.
                        DashboardUtils.loadImage(notificationModal.fromZuId, it, iconText) {

                        }
                    } else {
                        iconText.text = ""
                        it.setImageDrawable(null)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Returns a background drawable resource. For example, isRead = true with isVisited = false
     * selects the un-viewed drawable, and in night mode its _night variant.
     */
    private fun getBackground(notificationModal: NotificationModal): Int {
        return when {
            !notificationModal.isRead -> {
                if (AppProperties.isNightMode) R.drawable.notification_list_item_unread_bg_night else R.drawable.notification_list_item_unread_bg
            }

            notificationModal.isRead && !notificationModal.isVisited -> {
                if (AppProperties.isNightMode) R.drawable.notification_list_item_unviewed_bg_night else R.drawable.notification_list_item_unviewed_bg
            }

            else -> {
                if (AppProperties.isNightMode) R.drawable.notification_list_item_viewed_bg_night else R.drawable.notification_list_item_viewed_bg
            }
        }
    }

    /**
     * Uses the same styled formatting as the subject, but without the true flag.
     */
    fun getMessage(notification: NotificationModal): SpannableString {
        return NotificationsUtils.getMessageWithStyle(notification, itemView.context)
    }

    /**
     * In edit mode the message stops taking clicks and the selection icon shows a filled or empty
     * state; leaving edit mode restores clicks and hides the icon.
     */
    fun updateSelectionState(editMode: Boolean, isSelected: Boolean) {
        val message = itemView.findViewById<TextView>(R.id.notificationMessage)
        val selectionIcon = itemView.findViewById<ImageView>(R.id.selectionIcon)
        if (editMode) {
            message.isClickable = false
            selectionIcon?.visibility = View.VISIBLE
            selectionIcon?.setImageResource(if (isSelected) R.drawable.notification_selection_fill else R.drawable.notification_selection_empty)
        } else {
            message.isClickable = true
            selectionIcon?.visibility = View.GONE
        }
    }

    /**
     * The message gets the same listeners as the row so that taps on it reach the same handlers.
     * The alert shadow gets only the long-click listener here; its tap handler is set in
     * setupView.
     */
    fun setListeners(onClickListener: View.OnClickListener, buttonOnClickListener: View.OnClickListener, onLongClickListener: View.OnLongClickListener, notification: NotificationModal) {
        val message = itemView.findViewById<TextView?>(R.id.notificationMessage)
        val moreShawdow = itemView.findViewById<View?>(R.id.notificationMoreShadow)
        val acceptButton = itemView.findViewById<Button?>(R.id.acceptButton)
        acceptButton?.setOnClickListener(buttonOnClickListener)
        itemView.setOnClickListener(onClickListener)
        itemView.setOnLongClickListener(onLongClickListener)
        message?.setOnClickListener(onClickListener)
        message?.setOnLongClickListener(onLongClickListener)
        if (notification.type == NotificationType.Alert) {
            moreShawdow?.setOnLongClickListener(onLongClickListener)
        }
    }

    /**
     * Acts only on rows of the ALERT view type, resetting their expandable message.
     */
    fun resetAlert() {
        if (itemViewType == ALERT) {
            itemView.findViewById<ExpandableTextView?>(R.id.notificationMessage)?.reset()
        }
    }
}
