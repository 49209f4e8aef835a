/*
 * Renders a privacy settings screen, shown either full-screen or as a popup, made of a header row
 * and a list of switch rows and link rows. Each composition rebuilds the row list from remembered
 * state and from the values the analytics implementation reports, so the rows always show the
 * latest flags. A single listener object sends taps and switch changes back by matching each row's
 * localized title: link rows open a web view activity, and switch rows update state and push the
 * three tracking flags to the analytics implementation. Turning on anonymous sending first fills
 * the alert state, which shows a confirmation dialog; the flag changes only when the user confirms
 * or dismisses it.
 */
package com.zoho.dashboards.components

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardsWebViewActivity
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.notifications.utils.PushNotificationsAPI
import com.zoho.dashboards.shareview.AlertViewData
import com.zoho.dashboards.ui.theme.chipBackgroundColor
import com.zoho.dashboards.ui.theme.privacyPopUpScreenBackgroundColor
import com.zoho.dashboards.ui.theme.textColor
import unnamed.FeatureItem

/**
 * isPopup chooses a close icon over a back arrow and, on non-phone devices, a chip-coloured
 * header. showBackIcon hides or shows that icon without animation, and closePrivacyScreen runs
 * when the icon is tapped.
 */
@Composable
fun ZDPrivacyPopup(
    modifier: Modifier = Modifier,
    showBackIcon: Boolean = true,
    isPopup: Boolean,
    closePrivacyScreen: () -> Unit = {}
) {
    // The list is not remembered, so every recomposition builds it again. The order of the adds
    // below sets the display order: push notifications, shake, crash, statistics, anonymous, terms
    // of service, privacy policy.
    val privacyList = ArrayList<ZDListItemModal>()
    val context = LocalContext.current
    // These four flags start false. When the analytics implementation exists, each composition
    // overwrites them with its values; when it is null they stay false, but no row reads them.
    val isSendCrashEnabled = remember { mutableStateOf(false) }
    val isSendStatisticsEnabled = remember { mutableStateOf(false) }
    val isSendAnonymouslyEnabled = remember { mutableStateOf(false) }
    val isShakeForFeedBackEnabled = remember { mutableStateOf(false) }
    // The initial value is computed only once. It is true only when the app is both registered for
    // push notifications and allowed to receive them.
    val isPushNotificationEnabled = remember {
        mutableStateOf(AppPreferencesHelper.isPNRegistered && AppPreferencesHelper.isPNAllowed)
    }

    // A null value means no dialog is shown. A non-null value is drawn through ZDConfirmationAlert
    // before the main surface.
    val alertData = remember { mutableStateOf<AlertViewData?>(null) }

    val zdListActionListener = object : ZDListActionListener {

        // Rows are told apart by their localized title, so any selected title other than the
        // privacy policy opens the terms-of-service URL.
        override fun onListItemSelection(item: ZDListItemModal) {
            super.onListItemSelection(item)
            if (item.title == context.getString(com.zoho.dashboards.R.string.settingsView_privacyPolicy)) {
                openWebView(context, item.title, AppProperties.privcyPolicyUrl)
            } else {
                openWebView(context, item.title, AppProperties.termsOfServiceUrl)
            }
        }

        // The shake branch changes only shake detection and returns before the tracking-mode call
        // at the end, which covers the remaining titles.
        override fun onListSwitchItemToggle(item: ZDListItemModal, isSwitchON: Boolean) {
            super.onListSwitchItemToggle(item, isSwitchON)
            if (item.title == context.getString(com.zoho.dashboards.R.string.settingsView_privacy_shake)) {
                isShakeForFeedBackEnabled.value =
                    if (isSwitchON) {
                        AppDelegate.zdFeatureImpl.appticsImpl?.setShakeDetection(true)
                        true
                    } else {
                        AppDelegate.zdFeatureImpl.appticsImpl?.setShakeDetection(false)
                        false
                    }
            } else if (item.title == context.getString(R.string.push_notifications_settings)) {
                // isSwitchON is not used here. Registration is toggled, and the switch then takes
                // the callback's success value, so a failed toggle shows the switch off.
                updateNotificationSettings()
            } else {
                when (item.title) {
                    context.getString(R.string.privacyView_sendCrashReport_text) -> {
                        isSendCrashEnabled.value = isSwitchON
                    }
                    context.getString(R.string.privacyView_sendStatisticalData_text) -> {
                        isSendStatisticsEnabled.value = isSwitchON

                    }
                    context.getString(R.string.privacyView_sendAnonymously_text) -> {
                        // Turning anonymous on does not set the flag at once. It only fills
                        // alertData, so the dialog decides the final value.
                        if (isSwitchON) {
                            val alertTitle = context.getString(R.string.zd_privacy_anonymous_switch_alert_title)
                            val alertMessage = context.getString(R.string.zd_privacy_anonymous_switch_alert_message)
                            val alertConfirmText = context.getString(R.string.zd_privacy_anonymous_switch_alert_confirm_text)
                            val alertCancelText = context.getString(R.string.zd_privacy_anonymous_switch_alert_dismiss_text)
                            // Dismissing resets the flag and clears alertData, which removes the
                            // dialog on the next composition.
                            val onDismiss: () -> Unit = {
                                isSendAnonymouslyEnabled.value = false
                                alertData.value = null
                            }
                            // On confirm the tracking mode is sent again, because the call after
                            // this when block already ran while the anonymous flag still held its
                            // old value.
                            val onConfirmation: () -> Unit = {
                                isSendAnonymouslyEnabled.value = true
                                AppDelegate.zdFeatureImpl.appticsImpl?.setTrackingMode(isSendCrashEnabled.value,
                                    isSendStatisticsEnabled.value,
                                    isSendAnonymouslyEnabled.value)
                                alertData.value = null
                            }
                            alertData.value = AlertViewData(
                                alertTitle,
                                alertMessage,
                                alertConfirmText,
                                alertCancelText,
                                onDismissClick = onDismiss,
                                onConfirmClick = onConfirmation
                            )
                        } else {
                            isSendAnonymouslyEnabled.value = false
                        }
                    }
                }
                // This runs for the crash, statistics and anonymous titles, and for any other
                // unmatched title. For example, with crash on, statistics off and anonymous off it
                // sends (true, false, false).
                AppDelegate.zdFeatureImpl.appticsImpl?.setTrackingMode(isSendCrashEnabled.value, isSendStatisticsEnabled.value, isSendAnonymouslyEnabled.value)
            }
        }

        // The title and URL travel as string extras, and the activity is started from the
        // composition's local context.
        private fun openWebView(context: Context, title: String, url: String) {
            val intent = Intent(context, DashboardsWebViewActivity::class.java)
            intent.putExtra("webURL", url)
            intent.putExtra("webTitle", title)
            context.startActivity(intent)
        }

        private fun updateNotificationSettings() {
            PushNotificationsAPI.getSharedInstance().toggleRegisteration { success, error ->
                isPushNotificationEnabled.value = success
            }
        }
    }

    // The push-notification row appears only when that feature is reported as supported. Its
    // switch mirrors isPushNotificationEnabled.
    if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.PushNotification)) {
        privacyList.add(
            ZDListItemModal(
                title = context.getString(R.string.push_notifications_settings),
                subtitle = LocalContext.current.getString(R.string.push_notifications_settings_description),
                type = "Switch",
                isDisabled = false,
                isSwitchOn = isPushNotificationEnabled.value
            )
        )
    }

    // The shake, crash, statistics and anonymous rows all depend on the analytics implementation.
    // Without it, only the push row and the two link rows remain.
    if (AppDelegate.zdFeatureImpl.appticsImpl != null) {
        isSendCrashEnabled.value = AppDelegate.zdFeatureImpl.appticsImpl?.isSendCrashEnabled == true
        isSendStatisticsEnabled.value = AppDelegate.zdFeatureImpl.appticsImpl?.isSendStatisticsEnabled == true
        isSendAnonymouslyEnabled.value =
            AppDelegate.zdFeatureImpl.appticsImpl?.isSendAnonymouslyEnabled == true
        isShakeForFeedBackEnabled.value = AppDelegate.zdFeatureImpl.appticsImpl?.isShakeForFeedbackEnabled == true
        privacyList.add(
            ZDListItemModal(
                title = context.getString(R.string.settingsView_privacy_shake),
                type = "Switch",
                isDisabled = false,
                isSwitchOn = isShakeForFeedBackEnabled.value
            )
        )
        privacyList.add(
            ZDListItemModal(
                title = context.getString(R.string.privacyView_sendCrashReport_text),
                type = "Switch",
                isDisabled = false,
                isSwitchOn = isSendCrashEnabled.value
            )
        )
        privacyList.add(
            ZDListItemModal(
                title = context.getString(R.string.privacyView_sendStatisticalData_text),
                type = "Switch",
                isDisabled = false,
                isSwitchOn = isSendStatisticsEnabled.value
            )
        )
        // The anonymous row is listed only while crash reports or statistics are on. For example,
        // turning both off hides it on the next recomposition, though the stored anonymous flag
        // keeps its value.
        if (isSendCrashEnabled.value || isSendStatisticsEnabled.value) {
            privacyList.add(
                ZDListItemModal(
                    title = context.getString(R.string.privacyView_sendAnonymously_text),
                    subtitle = context.getString(R.string.settingsView_privacyInfo),
                    type = "Switch",
                    isDisabled = false,
                    isSwitchOn = isSendAnonymouslyEnabled.value
                )
            )
        }
    }

    // These two link rows have no type, unlike the switch rows. Their taps arrive through
    // onListItemSelection.
    privacyList.add(
        ZDListItemModal(
            title = context.getString(R.string.privacyView_termsOfService_text),
            isDisabled = false
        )
    )
    privacyList.add(
        ZDListItemModal(
            title = context.getString(R.string.settingsView_privacyPolicy),
            isDisabled = false
        )
    )

    // The dialog is composed whenever alertData holds data. Both of its buttons set alertData back
    // to null.
    alertData.value?.let { ZDConfirmationAlert(data = it) }

    // Empty click handler keeps taps from reaching whatever lies behind the popup
    Surface(
        modifier = modifier
            .zdClickable(
                interactionSource = MutableInteractionSource(),
                null,
                onClick = {}),
        shape = RoundedCornerShape(10.dp),
        color = if (AppProperties.isNightMode) privacyPopUpScreenBackgroundColor else Color.White,
        contentColor = textColor
    ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header background uses the chip colour only in popup mode on non-phone
                    // devices. Otherwise it follows night mode, with white in day mode.
                    Surface(
                        color = if (isPopup && AppProperties.deviceType != DeviceType.SmartPhones) chipBackgroundColor else if (AppProperties.isNightMode) privacyPopUpScreenBackgroundColor else Color.White,
                        modifier = Modifier.height(49.dp)
                    ) {
                        // Both transitions are None, so showBackIcon shows or hides the icon
                        // instantly.
                        AnimatedVisibility(
                            visible = showBackIcon,
                            enter = EnterTransition.None,
                            exit = ExitTransition.None
                        ) {
                            // Whether the icon is a close or a back image, a tap on it calls
                            // closePrivacyScreen.
                            Icon(
                                painter = painterResource(
                                    id = if (isPopup) R.drawable.close_white else R.drawable.back_black
                                ),
                                contentDescription = "back icon",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 14.dp)
                                    .zdClickable {
                                        closePrivacyScreen()
                                    }
                            )
                        }
                        // The title fills the header's width and height and is centred both ways.
                        ZDText(
                            context.getString(R.string.settingsView_privacy_label),
                            Modifier
                                .fillMaxHeight()
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The list sits inside a surface with 74dp of bottom padding, and the listener
                // built above receives every selection and switch change.
                Surface(modifier= Modifier.padding(bottom= 74.dp)) {
                    ZDList(Modifier.padding(top = 10.dp),items = privacyList,
                        listener = zdListActionListener
                    )
                }
            }
        }
    }
