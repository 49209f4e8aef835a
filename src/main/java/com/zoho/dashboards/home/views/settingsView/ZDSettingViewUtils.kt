/*
 * Builds the row data for the settings screen and for the chart-type tips screen, and maps a
 * chosen settings option to an analytics event. Each settings row stores one of the companion's
 * string keys as its customData, and updateSettingViewAppticsEvents matches on those same keys, so
 * a row's customData can be passed straight to it to record that row's event. Both list builders
 * are @Composable because they resolve localized titles with stringResource. They can therefore
 * only run during composition, and they build a new list on each call. Feature support checks and
 * the build type decide which optional settings rows appear.
 */
package com.zoho.dashboards.home.views.settingsView

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Settings
import com.zoho.dashboards.components.listItem.ZDListItemData
import com.zoho.dashboards.components.listItem.ZDListItemTypes
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem

/**
 * Has no instance state; all members live in the companion, so callers use them through the class
 * name.
 */
class ZDSettingViewUtils {
    companion object {
        /**
         * Each key's value is its own name, and the keys must stay distinct because rows are told
         * apart and events are chosen by comparing these strings with plain string equality.
         */
        const val SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION = "SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION"
        const val SETTING_VIEW_GALLERY_OPTION = "SETTING_VIEW_GALLERY_OPTION"
        const val SETTING_VIEW_PRODUCT_SETTING_OPTION = "SETTING_VIEW_PRODUCT_SETTING_OPTION"
        const val SETTING_VIEW_WHATS_NEW_OPTION = "SETTING_VIEW_WHATS_NEW_OPTION"
        const val SETTING_VIEW_TIPS_OPTION = "SETTING_VIEW_TIPS_OPTION"
        const val SETTING_VIEW_PRIVACY_AND_SECURITY_OPTION = "SETTING_VIEW_PRIVACY_AND_SECURITY_OPTION"
        const val SETTING_VIEW_NOTIFICATION_PREFERENCE_OPTION = "SETTING_VIEW_NOTIFICATION_PREFERENCE_OPTION"
        const val SETTING_VIEW_FEED_BACK_OPTION = "SETTING_VIEW_FEED_BACK_OPTION"
        const val SETTING_VIEW_ABOUT_OPTION = "SETTING_VIEW_ABOUT_OPTION"
        const val SETTING_VIEW_HOME_VIEW = "SETTING_VIEW_HOME_VIEW"

        /**
         * Rows always come in a fixed order: default workspace, gallery, product settings, what's
         * new, notifications, tips, privacy, feedback, about, with the optional rows simply
         * skipped. For example, if all three features are supported and the build is not
         * white-label, the list has 9 rows. If none are supported and the build is white-label, it
         * has 5: default workspace, product settings, tips, privacy and about. The list is
         * returned as mutable, so a caller can change it without affecting later calls.
         */
        @Composable
        fun getSettingViewList(): MutableList<ZDListItemData<String>> {
            // The default workspace row is added unconditionally, so it is always first.
            val list = mutableListOf(ZDListItemData(stringResource(R.string.settingsView_defaultWorkspace_title),
                    startIcon = R.drawable.setting_default_b, itemType = ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION))

            // Optional entries depend on the features enabled for this build
            if(AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Gallery))
                list.add(ZDListItemData(stringResource(R.string.gallery_view_title),
                    startIcon = R.drawable.settings_gallery_icon, itemType =
                    ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_GALLERY_OPTION))
            // Product settings has no feature check, so it always appears, right after gallery
            // when gallery is present.
            list.add(ZDListItemData(stringResource(R.string.zd_product_settings_title),
                startIcon = R.drawable.product_settings_icon_black, itemType =
                ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_PRODUCT_SETTING_OPTION))
            // The what's new row is shown only when the WhatsNewCard feature is supported.
            if(AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.WhatsNewCard)) {
                list.add(ZDListItemData(stringResource(R.string.zd_whats_new_settings_title),
                    startIcon = R.drawable.whats_new_icon_black, itemType =
                    ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_WHATS_NEW_OPTION))
            }
            // Without the Notification feature, the notification preference key never reaches the
            // list, so its analytics branch cannot be triggered from these rows.
            if(AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.Notification)) {
                list.add(ZDListItemData(stringResource(R.string.notifications_preference_header),
                    startIcon = R.drawable.notifications_icon_black,
                    itemType = ZDListItemTypes.StartWithIcon,
                    customData = SETTING_VIEW_NOTIFICATION_PREFERENCE_OPTION))
            }
            // Tips and privacy are always added together as a pair, tips first.
            list.addAll(listOf(ZDListItemData(stringResource(R.string.settingsView_tips_title),
                startIcon = R.drawable.zd_tips_icon, itemType = ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_TIPS_OPTION),
                ZDListItemData(stringResource(R.string.settingsView_privacy_label),
                    startIcon = R.drawable.setting_privacy_b, itemType = ZDListItemTypes.StartWithIcon,
                    customData =SETTING_VIEW_PRIVACY_AND_SECURITY_OPTION)))
            // White-label builds leave out the feedback row entirely, so
            // SETTING_VIEW_FEED_BACK_OPTION never appears as row data in those builds.
            if (!AppProperties.buildType.isWhiteLabel())
                list.add(ZDListItemData(stringResource(R.string.settingsView_feedback_label),
                        startIcon = R.drawable.setting_suport_w, itemType = ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_FEED_BACK_OPTION))
            // About is added last and unconditionally, so it is always the final row.
            list.add(ZDListItemData(stringResource(R.string.settingsView_about_label),
                    startIcon = R.drawable.zd_about_icon, itemType = ZDListItemTypes.StartWithIcon, customData = SETTING_VIEW_ABOUT_OPTION))
            return list
        }

        /**
         * Returns a fixed list of 22 chart entries that does not depend on any feature check or
         * build type. Every entry uses BothStartWithAndEndWithIcon with the same disclosure end
         * icon, and each carries its DashboardsChartType as customData, so a selected row yields
         * its chart type directly with no string key lookup. Entries are listed in the order their
         * titles appear below. Adding a chart type here takes a title string, an icon and a
         * matching enum value.
         */
        @Composable
        fun geTipViewListData(): List<ZDListItemData<DashboardsChartType>> {
            return listOf(

                ZDListItemData(stringResource(R.string.tipsView_chart_title_area), startIcon = R.drawable.area_black, endIcon = R.drawable.disclosure_indicators_black,
                    itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, customData = DashboardsChartType.Area),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_bar), startIcon = R.drawable.bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Bar),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_bubble), startIcon = R.drawable.bubble_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Bubble),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_butterfly), startIcon = R.drawable.zd_butterfly_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Butterfly),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_combo), startIcon = R.drawable.combinatoion_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Combo),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_conversion_bar), startIcon = R.drawable.zd_conversion_bar_icon, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.ConversionBar),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_donut), startIcon = R.drawable.donut_black,
                    itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Donut),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_funnel), startIcon = R.drawable.funnel_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Funnel),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_gBar), startIcon = R.drawable.g_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Grouped),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_halfDonut), startIcon = R.drawable.halfdonut_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.HalfDonut),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_heatMap), startIcon = R.drawable.heatmap_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.HeatMap),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_hBar), startIcon = R.drawable.h_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.HBar),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_hGBar), startIcon = R.drawable.h_g_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.HGrouped),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_hStacked), startIcon = R.drawable.h_s_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.HStacked),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_line), startIcon = R.drawable.line_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Line),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_packedBubble), startIcon = R.drawable.packed_bubble_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.PackedBubble),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_pie), startIcon = R.drawable.pie_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Pie),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_scatter),startIcon = R.drawable.scattered_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Scatter),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_stacked), startIcon = R.drawable.s_bar_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Stacked),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_tableView), startIcon = R.drawable.table_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Table),

                ZDListItemData(stringResource(R.string.tipsView_chart_title_web), startIcon = R.drawable.funnel_black, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Web),
                ZDListItemData(stringResource(R.string.tipsView_chart_title_word), startIcon = R.drawable.zd_world_cloud_icon, itemType = ZDListItemTypes.BothStartWithAndEndWithIcon, endIcon = R.drawable.disclosure_indicators_black, customData = DashboardsChartType.Word)

            )
        }

        // Records an analytics event for the settings options that are tracked
        fun updateSettingViewAppticsEvents(currentAccessView: String) {
            // Only five keys produce an event: gallery, feedback, tips, default workspace and
            // notification preference. There is no else branch, so any other string is ignored
            // without error. For example, passing SETTING_VIEW_ABOUT_OPTION or
            // SETTING_VIEW_PRIVACY_AND_SECURITY_OPTION records nothing, and so does any string
            // that matches no key.
            when(currentAccessView) {
                SETTING_VIEW_GALLERY_OPTION -> ZDEvents.addEvent(ZD_Settings.Gallery)
                SETTING_VIEW_FEED_BACK_OPTION -> ZDEvents.addEvent(ZD_Settings.Feedback)
                SETTING_VIEW_TIPS_OPTION -> ZDEvents.addEvent(ZD_Settings.Tips)
                SETTING_VIEW_DEFAULT_WORKSPACE_SELECTION_OPTION -> ZDEvents.addEvent(ZD_Settings.Default_workspace)
                // The notification preference key maps to ZD_Settings.App_Notification_Preference.
                // Changing the key constant's value would silently stop this event, because the
                // match is by string equality.
                SETTING_VIEW_NOTIFICATION_PREFERENCE_OPTION -> ZDEvents.addEvent(ZD_Settings.App_Notification_Preference)
            }
        }
    }
}
