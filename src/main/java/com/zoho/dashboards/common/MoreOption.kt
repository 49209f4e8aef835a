/*
 * Defines the entries shown in section and comment option menus, each pairing a drawable resource
 * with a string resource and an optional switch state. The icon and switch state can be changed at
 * runtime through chained setters, while the title text stays fixed.
 */
package com.zoho.dashboards.common

import androidx.annotation.DrawableRes
import com.zoho.dashboards.R
import unnamed.getIconForType

/**
 * isSwitchEnable starts null for every constant and becomes true or false only through setChecked.
 */
enum class MoreOption(var drawableResoure: Int, val text: Int, var isSwitchEnable: Boolean? = null) {
    RefreshSection(R.drawable.refresh_white, R.string.dashboardListView_refresh_title),
    FavouriteSection(R.drawable.favorite, R.string.dashboardList_favourites_tab_title),
    InfoSection(R.drawable.info_b, R.string.moreOptions_infoSection_title),
    ExportSection(R.drawable.export_b, R.string.zd_more_option_export_pdf),
    ShareSection(R.drawable.share_icon_black, R.string.share_view_title),
    DeleteSection(R.drawable.delete_black, R.string.moreOptions_deleteSection_title),
    CommentReply(R.drawable.reply_icon, R.string.zd_comment_options_reply),
    CommentLike(R.drawable.comment_like_button, R.string.zd_comment_options_like),
    CommentDelete(R.drawable.comment_delete, R.string.zd_comment_options_delete),
    CommentCopy(R.drawable.copy_icon, R.string.zd_comment_option_copy),
    CommentResend(R.drawable.refresh_black, R.string.zd_comment_resend_message),
    DefaultSection(R.drawable.default_button, R.string.dashboardsCard_defaultButton),
    /**
     * These two icons come from getIconForType when the enum initializes, not from fixed drawable
     * resources.
     */
    CommentAddReport(getIconForType("AnalysisView"), R.string.zd_comment_add_report_title),
    CommentAddDashBoard(getIconForType("Dashboard"), R.string.zd_comment_add_dashboard_title),
    CommentAddImage(R.drawable.image_icon, R.string.zd_comment_add_image_title),
    CommentAddDocument(R.drawable.document_icon, R.string.zd_comment_add_document_title);

    /**
     * Enum constants are singletons, so this change is seen by every later reader of the constant;
     * it returns the same constant for chaining.
     */
    fun setDrawable(@DrawableRes drawableResource: Int): MoreOption {
        drawableResoure = drawableResource
        return this
    }

    /**
     * Like setDrawable, this changes shared state and returns the constant.
     */
    fun setChecked(isChecked: Boolean): MoreOption {
        isSwitchEnable = isChecked
        return this
    }
}
