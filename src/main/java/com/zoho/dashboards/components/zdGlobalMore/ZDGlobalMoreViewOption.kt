/*
 * Defines the menu entries of a shared "more" options menu as one sealed hierarchy of singleton
 * data objects, each carrying a string resource for its label, a drawable resource for its icon
 * and a few display flags. The entries are grouped under five nested sealed bases: Default for
 * plain actions, Switch for toggles, SelectionFilter for a chosen filter type, Sort for sort
 * entries with a direction icon, and Custom for entries with a typed extra value. Because every
 * entry is an object, its mutable fields are shared by every screen that shows it, and the fluent
 * setters change that shared state and return the same instance for chaining. Helper methods on
 * the base resolve the shown text, an insights-aware icon, an analytics-style key and whether an
 * option is handled by common code.
 */
package com.zoho.dashboards.components.zdGlobalMore

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import unnamed.getIconForType

/**
 * optionName and icon are Android resource ids resolved later through a Context; icon and
 * isOptionEnable are var, so changes made through the setters stay on the singleton until set
 * again.
 */
sealed class ZDGlobalMoreViewOption(
    open val optionName: Int,
    open var icon: Int,
    open val shouldShowImage: Boolean = false,
    open var isOptionEnable: Boolean = true,
    open val shouldRenderDrawable: Boolean = false,
) {
    data object ExportSection : Default(optionName = R.string.zd_more_option_export_pdf, icon = R.drawable.zd_export_icon, shouldRenderDrawable = false)

    data object RefreshSection : Default(optionName = R.string.zd_refresh_option, icon = R.drawable.zd_refresh_icon, shouldRenderDrawable = false)

    data object DeleteSection : Default(optionName = R.string.zd_delete_option, icon = R.drawable.zd_delete_icon, shouldRenderDrawable = false)

    data object ShareSection : Default(optionName = R.string.zd_share_option, icon = R.drawable.zd_share_icon, shouldRenderDrawable = false)

    data object InfoSection : Default(optionName = R.string.zd_info_option, icon = R.drawable.zd_info_icon, shouldRenderDrawable = false)

    data object TipsSection : Default(optionName = R.string.zd_tips_option, icon = R.drawable.zd_tips_icon, shouldRenderDrawable = false)

    data object  VudSection : Default(optionName = R.string.zd_report_view_underlying_data_text,icon = com.zoho.zadashboards.R.drawable.underlying_data_b)

    data object CommentSection : Default(optionName = R.string.zd_comments_option,icon = R.drawable.comment_old_white)

    data object CreateFolderSection : Default(optionName = R.string.zd_create_folder_option, icon = R.drawable.zd_create_folder_icon)

    data object RenameFolderSection : Default(optionName = R.string.zd_rename_folder_option, icon = R.drawable.zd_folder_rename_icon)

    /**
     * The white-label check runs once, when this object is first initialized, so a later change to
     * the build type would not update shouldRenderDrawable.
     */
    data object ZiaInsightsSection : Default(optionName = R.string.zd_insights_option, icon = R.drawable.zd_zia_insights_icon, shouldRenderDrawable = AppProperties.buildType.isWhiteLabel())

    data object ThresholdSection : Default(optionName = R.string.zd_threshold_option, icon = R.drawable.zd_threshold_icon, shouldRenderDrawable = false)

    data object RestoreSection : Default(optionName = R.string.zd_trash_view_restore, icon =R.drawable.zd_trash_view_recover_icon, shouldRenderDrawable = false)

    data object SaveToDashboards : Default(optionName = com.zoho.zadashboards.R.string.askzia_save_and_add_to_dashBoard,icon =R.drawable.add_to_dashboard_icon_white)

    data object AddToDashboards : Default(optionName = com.zoho.zadashboards.R.string.askzia_add_to_dashboard, icon = R.drawable.add_to_dashboard_icon_white)

    data object ChartInfo : Default(optionName = com.zoho.zadashboards.R.string.askzia_chart_info, icon = R.drawable.info_w)

    data object ChangeChartSection : Default(optionName = R.string.zd_change_chart_type_option ,icon=R.drawable.zd_change_chart_icon,shouldRenderDrawable = false) {
        /**
         * Overwrites the icon on the shared object, so every later reader of ChangeChartSection
         * sees resId until it is set again.
         */
        fun setChangeChartIcon(resId: Int): ZDGlobalMoreViewOption {
            this.icon = resId
            return this
        }
    }

    data object Save : Default(R.string.reportsView_saveButton_title, R.drawable.save_icon_white)

    data object ZDPivotVisualization : Default(com.zoho.zadashboards.R.string.zd_pivot_visuals, com.zoho.zadashboards.R.drawable.zd_table_visuals_dark)

    data object ZDPivotCompactSwitch : Switch(com.zoho.zadashboards.R.string.zd_pivot_compact, com.zoho.zadashboards.R.drawable.zd_table_compact_dark)

    data object ZDPivotDataAs : Switch(com.zoho.zadashboards.R.string.zd_pivot_data_as, com.zoho.zadashboards.R.drawable.zd_pivot_data_as_row_column_icon)

    data object ZDTableShowHide : Default(com.zoho.zadashboards.R.string.zd_table_show_hide, com.zoho.zadashboards.R.drawable.zd_table_show_hide_dark)

    /**
     * Only optionName and icon reach the base constructor; shouldShowImage is read through this
     * override, while shouldRenderDrawable keeps the base default false and isOptionEnable the
     * base default true.
     */
    sealed class Switch(
        override val optionName: Int,
        override var icon: Int,
        override val shouldShowImage: Boolean = false,
        var isSwitchEnable: Boolean = false,
    ) : ZDGlobalMoreViewOption(optionName, icon) {
        /**
         * Mutates the shared toggle state and returns this so a caller can set it inline while
         * building a menu list.
         */
        fun setChecked(isChecked: Boolean): Switch {
            this.isSwitchEnable = isChecked
            return this
        }
    }


    /**
     * selectedFilterType has no default, so every subclass must supply an initial selection;
     * options starts empty when not given.
     */
    sealed class SelectionFilter(
        override val optionName: Int,
        override var icon: Int,
        override val shouldShowImage: Boolean = false,
        var selectedFilterType: SelectionFilterType,
        var options: List<SelectionFilterType> = emptyList(),
    ) : ZDGlobalMoreViewOption(optionName, icon) {
        fun setSelected(selectedFilterType: SelectionFilterType): SelectionFilter {
            this.selectedFilterType = selectedFilterType
            return this
        }
    }

    /**
     * The night-mode check here runs once at object initialization and always picks a descending
     * icon; setSortImage re-reads night mode on each call.
     */
    data object SortByTime : Sort(
        optionName = R.string.zd_sort_modified_time_option,
        icon = if(AppProperties.isNightMode) R.drawable.zd_sort_descending_dark else R.drawable.zd_sort_descending_light,
        shouldShowImage = true
    )

    data object SortByName : Sort(
        optionName = R.string.zd_sort_name_option,
        icon = if(AppProperties.isNightMode) R.drawable.zd_sort_descending_dark else R.drawable.zd_sort_descending_light,
        shouldShowImage = false
    )

    sealed class Sort(
        override val optionName: Int,
        override var icon: Int,
        override val shouldShowImage: Boolean = false,
    ) : ZDGlobalMoreViewOption(optionName, icon) {
        /**
         * Picks one of four drawables from two flags; for example, night mode on with isAscending
         * false gives zd_sort_descending_dark, and night mode off with isAscending true gives
         * zd_sort_ascending_light.
         */
        fun setSortImage(isAscending: Boolean): Sort {
            this.icon = if(AppProperties.isNightMode){
                if(isAscending) R.drawable.zd_sort_ascending_dark else R.drawable.zd_sort_descending_dark
            } else {
                if(isAscending) R.drawable.zd_sort_ascending_light else R.drawable.zd_sort_descending_light
            }
            return this
        }
    }

    /**
     * Unlike most switches this one sets shouldShowImage to true.
     */
    data object  DefaultSection : Switch(optionName = R.string.zd_default_option,icon = R.drawable.default_button,shouldShowImage = true)

    data object  DataLabelSection : Switch(optionName = R.string.reportsView_more_option_data_label,icon = R.drawable.data_label_icon_black,isSwitchEnable =false)

    data object  FavouriteSection : Switch(optionName = R.string.zd_fav_option,icon = R.drawable.zd_fav_icon,shouldShowImage = true)

    data object WebViewSection : Switch(optionName = R.string.reportsView_more_option_webView,icon = R.drawable.web_view_icon_black,isSwitchEnable =false)

    data object MoveToFolderSection : Default(optionName = R.string.zd_move_to_folder_option,icon =R.drawable.zd_move_to_folder_icon,shouldRenderDrawable = false)

    data object MoveAsParentFolderSection : Default(optionName = R.string.zd_move_as_parent_folder_option,icon =R.drawable.zd_move_as_parent_folder_icon,shouldRenderDrawable = false)

    data object  ZDTableThemes : Default(optionName = com.zoho.zadashboards.R.string.zd_table_themes,icon =com.zoho.zadashboards.R.drawable.zd_table_theme_icon_dark,shouldRenderDrawable = false,shouldShowImage = false)

    /**
     * Only ZiaInsightsSection can take a server-provided label, and only while the white-label
     * insights meta says it is enabled; a null displayName falls back to the string resource.
     */
    fun getDisplayText(context: Context): String {
        if (AppProperties.wlZiaMeta?.zInsights?.isEnabled == true && this is ZiaInsightsSection) {
            return AppProperties.wlZiaMeta?.zInsights?.displayName ?: context.getString(this.optionName)
        }

        return context.getString(this.optionName)
    }

    /**
     * The enabled check does not look at which option this is, so while insights are enabled any
     * option calling this gets an insights icon chosen by night mode; otherwise the option's own
     * icon is returned.
     */
    fun getInsightsImage(): Int {
        if (AppProperties.wlZiaMeta?.zInsights?.isEnabled == true) {
            return if (AppProperties.isNightMode) {
                R.drawable.ziainsights_icon_white
            } else {
                R.drawable.ziainsights_icon_black
            }
        }
        return icon
    }

    /**
     * Five options map to fixed keys; any other yields its class simple name, such as
     * "RefreshSection", or an empty string when Kotlin reports no simple name.
     */
    fun getAskZiaOptionName() : String{
        return when (this) {
            is ChartInfo -> "chart_info"
            is ZiaInsightsSection -> "Insights"
            is Save -> "savechart"
            is AddToDashboards -> "add_to_dashboard"
            is SaveToDashboards -> "save_and_add_to_dashboard"
            else -> this::class.simpleName ?: ""
        }

    }

    /**
     * Builds a fresh four-item list on each call and checks membership through equals, which for a
     * data object matches only that same object.
     */
    fun isHandledCommonly() = listOf(
        DeleteSection,
        FavouriteSection,
        DefaultSection,
        InfoSection
    )
        .contains(this)

    /**
     * Sets the enabled flag on the shared instance and returns it, so a disabled state persists
     * for later menus until re-enabled.
     */
    fun setOptionEnable(isEnable: Boolean): ZDGlobalMoreViewOption {
        this.isOptionEnable = isEnable
        return this
    }

    /**
     * The icon comes from getIconForType with a type key, evaluated once when the object is
     * initialized.
     */
    data object CommentAddReport : Default(
        optionName = R.string.zd_comment_add_report_title,
        icon = getIconForType("AnalysisView")
    )

    data object CommentAddDashBoard : Default(
        optionName = R.string.zd_comment_add_dashboard_title,
        icon = getIconForType("Dashboard")
    )

    data object CommentAddImage : Default(
        optionName = R.string.zd_comment_add_image_title,
        icon = R.drawable.image_icon
    )

    data object CommentAddDocument : Default(
        optionName = R.string.zd_comment_add_document_title,
        icon = R.drawable.document_icon
    )

    /**
     * Unlike the other nested bases, Default exposes shouldRenderDrawable as a constructor
     * parameter, so its entries can override it while shouldShowImage also defaults to false.
     */
    sealed class Default(
        override val optionName: Int,
        override var icon: Int,
        override val shouldRenderDrawable: Boolean = false,
        override val shouldShowImage: Boolean = false,
    ) : ZDGlobalMoreViewOption(optionName, icon)

    /**
     * customParam is a val fixed at construction, unlike the mutable icon, so a subclass carries
     * its typed value unchanged.
     */
    sealed class Custom<T>(
        override val optionName: Int,
        override var icon: Int,
        val customParam: T
    ) : ZDGlobalMoreViewOption(optionName, icon)

    data object CommentCopy : Default(
        optionName = R.string.zd_comment_option_copy,
        icon = R.drawable.zd_comment_copy_icon
    )

    /**
     * The only comment action here with shouldShowImage set to true.
     */
    data object CommentLike : Default(
        optionName = R.string.zd_comment_options_like,
        icon = R.drawable.zd_comment_like_icon,
        shouldShowImage = true
    )

    data object CommentDelete : Default(
        optionName = R.string.zd_comment_options_delete,
        icon = R.drawable.zd_comment_delete_icon
    )

    data object CommentResend : Default(
        optionName = R.string.zd_comment_resend_message,
        icon = R.drawable.zd_comment_resend_icon
    )

    data object CommentReply : Default(
        optionName = R.string.zd_comment_options_reply,
        icon = R.drawable.zd_comment_reply_icon
    )
}
