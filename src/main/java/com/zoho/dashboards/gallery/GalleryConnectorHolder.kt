/*
 * Binds one connector tile. setIcon normalises the connector's display name and passes it to
 * getIconName, which looks up a bundled logo and falls back to a generic one for any name it does
 * not list. For loading tiles, setupPlaceHolder tints the shimmer views instead.
 */
package com.zoho.dashboards.gallery

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties

class GalleryConnectorHolder(val view : View) : RecyclerView.ViewHolder(view) {

    fun setIcon(connectorName : String) {
        // The name is trimmed and lowercased, and each single space becomes an underscore, so "
        // Zoho CRM " becomes "zoho_crm". Two adjacent spaces give "zoho__crm", which matches no
        // key and takes the fallback.
        val comparableStr = connectorName.trim().lowercase().replace(' ', '_')
        val context = itemView.context
        val imageView = itemView.findViewById<ImageView>(R.id.connectionIcon)
        val iconId = getIconName(comparableStr)
        // If the drawable cannot be loaded, the ImageView keeps whatever image it already had.
        AppCompatResources.getDrawable(context,iconId)?.let { imageView.setImageDrawable(it) }
    }

    /**
     * Expects a key that is already normalised. Both twitter keys share one drawable, and any
     * unlisted name gets empty_d_logo.
     */
    fun getIconName(name : String) : Int {
        return when (name) {
            "stripe"-> R.drawable.stripe
            "zoho_crm" -> R.drawable.zoho_crm
            "zoho_recruit" -> R.drawable.zoho_recruit
            "zoho_people" -> R.drawable.zoho_people
            "zoho_projects" -> R.drawable.zoho_projects
            "zoho_finance" -> R.drawable.zoho_finance
            "zoho_desk" -> R.drawable.zoho_desk
            "zoho_bugtracker" -> R.drawable.zoho_bugtracker
            "salesforce_crm" -> R.drawable.salesforce
            "zendesk" -> R.drawable.zendesk
            "hubspot_crm" -> R.drawable.hubspot_crm
            "quickbooks"-> R.drawable.quickbooks
            "xero" -> R.drawable.xero
            "twitter_competitive_analytics" -> R.drawable.twitter_analytics
            "microsoft_dynamics_crm" -> R.drawable.microsoft_dynamics_crm
            "google_analytics" -> R.drawable.google_analytics
            "twitter_analytics" -> R.drawable.twitter_analytics
            "facebook_pages" -> R.drawable.facebook_pages
            "youtube_analytics" -> R.drawable.youtube_analytics
            "google_ads"-> R.drawable.google_ads
            "facebook_ads"-> R.drawable.facebook_ads
            "bing_ads"-> R.drawable.bing_ads
            "mailchimp"-> R.drawable.mailchimp
            "teamwork_desk"-> R.drawable.teamwork_desk
            "teamwork_projects" -> R.drawable.teamwork_projects
            "manage_engine_service_desk_plus" -> R.drawable.manage_engine_service_desk_plus
            else -> R.drawable.empty_d_logo
        }
    }
    /**
     * Each shimmer container in the loading layout gets the shimmer_bg drawable tinted with
     * AppProperties.shimmerColor. Views the layout lacks come back null and are skipped.
     */
    fun setupPlaceHolder() {
        arrayListOf<ShimmerFrameLayout?>( itemView.findViewById(R.id.connectorNameLoading), itemView.findViewById<ShimmerFrameLayout>(R.id.connectionIconLoading)).forEach {
            val background = ContextCompat.getDrawable(itemView.context, R.drawable.shimmer_bg)
            background?.setTint(AppProperties.shimmerColor)
            it?.background = background
        }
    }

}
