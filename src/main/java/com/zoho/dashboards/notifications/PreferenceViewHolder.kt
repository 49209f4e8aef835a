/*
 * Binds one notification-preference row: title and description strings picked by type, plus a
 * switch whose checked state is read from NotificationApi. Tapping the switch sends
 * updatePreferences and shows a success or error snackbar on the current activity. The switch is
 * then reset from the stored state, but only if the holder still shows the same position.
 */
package com.zoho.dashboards.notifications

import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.databinding.NotificationPreferencesItemBinding
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.PreferencesType
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class PreferenceViewHolder(val binding: NotificationPreferencesItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun setupView(preferenceType: PreferencesType) {
        // Each branch below assigns both values exactly once, so they can be vals.
        val titleKey: Int
        val descriptionKey: Int

        when (preferenceType) {
            PreferencesType.SHARE -> {
                titleKey = R.string.share_actions
                descriptionKey = R.string.share_actions_description
            }
            PreferencesType.GROUP -> {
                titleKey = R.string.group_actions
                descriptionKey = R.string.group_actions_description
            }
            PreferencesType.COMMENT -> {
                titleKey = R.string.commenting_actions
                descriptionKey = R.string.commenting_actions_description
            }
            PreferencesType.SCHEDULE -> {
                titleKey = R.string.schedule_actions
                descriptionKey = R.string.schedule_actions_description
            }
            PreferencesType.ACCOUNT -> {
                titleKey = R.string.account_actions
                descriptionKey = R.string.account_actions_description
            }
            PreferencesType.DATA_SYNC -> {
                titleKey = R.string.datasync_actions
                descriptionKey = R.string.datasync_actions_description
            }
            else -> {
                titleKey = R.string.account_actions
                descriptionKey = R.string.account_actions_description
            }
        }

        binding.settingsTitle.text = itemView.context.getString(titleKey)
        binding.settingsDescription.text = itemView.context.getString(descriptionKey)
        // Read from stored state on every bind, so a recycled holder does not keep the previous
        // row's switch position.
        binding.settingsSwitchButton.isChecked = NotificationApi.getPreferenceState(preferenceType)

        binding.settingSeperator.setBackgroundColor(AppProperties.notificationSettingsSeparatorColor)

        // The switch has already flipped on screen when this runs. The callback later re-reads the
        // real state, so the final position follows the server result.
        binding.settingsSwitchButton.setOnClickListener {
            // Captured now so the callback can tell whether the holder was rebound to another row
            // in the meantime.
            val clickedPosition = bindingAdapterPosition
            NotificationApi.updatePreferences(preferenceType) {error: ZDErrorType ->
                if (error == ZDErrorType.None) {
                    val currentActivity = AppDelegate.currentActivity
                    // Shown through runOnUiThread on the current activity; with no current
                    // activity the message is dropped.
                    currentActivity?.runOnUiThread{

                        val success_msg = currentActivity.getString(R.string.notification_preference_update_success_message)

                        SimpleCustomSnackbar.make(
                            success_msg,
                            true
                        )?.show()
                    }
                } else {
                    val errorString = DashboardUtils.getErrorMessage(error)
                    // No snackbar when getErrorMessage gives null for this error.
                    errorString?.let { errorMsg ->
                        AppDelegate.currentActivity?.runOnUiThread{ SimpleCustomSnackbar
                            .make(
                                errorMsg,
                                false
                            )?.show()
                        }
                    }
                }
                // Posted to the switch's UI queue. If the holder now shows another position, say
                // clicked at 3 but rebound to 5, the update is skipped so row 5's switch is left
                // alone.
                binding.settingsSwitchButton.post {
                    if (bindingAdapterPosition == clickedPosition) {
                        // After a failed update this returns the switch to the stored value that
                        // was not changed.
                        binding.settingsSwitchButton.isChecked = NotificationApi.getPreferenceState(preferenceType)
                    }
                }
            }
        }
    }
}
