/*
 * Lists the optional elements a shared or published view can include, each tied to a string
 * resource id. It also resolves the label shown for each one, and only the Ask Zia label can be
 * replaced by a white-label display name taken from AppProperties.
 */
package com.zoho.dashboards.shareview.views

import android.content.Context
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties

 enum class IncludeOption(val id: Int) {
    TITLE( R.string.zdb_share_url_include_config_title),
    DESCRIPTION( R.string.zdb_share_url_include_config_description),
    TOOLBAR( R.string.zdb_share_url_include_config_toolbar),
    ASK_ZIA( R.string.zdb_share_url_include_config_askzia),
    SOCIALWIDGET( R.string.zdb_share_include_list_social_widget),
    DATATYPESYMBOL( R.string.zdb_share_include_list_datatype_symbol),
    COLUMNCHOSER( R.string.zdb_share_include_list_column_choser),
    SEARCHBOX( R.string.zdb_share_include_list_searchbox);

     fun getString(context: Context) :String {
         // A null wlZiaMeta or zAsk counts as disabled, so in that case every option, ASK_ZIA
         // included, uses its resource string.
         return if(!(AppProperties.wlZiaMeta?.zAsk?.isEnabled ?: false) || this != ASK_ZIA) {
             context.getString(id)
         } else {
             // White-label label for Ask Zia, falling back to the default string
             AppProperties.wlZiaMeta?.zAsk?.displayName ?:
             context.getString(id)
         }
     }
}
