/*
 * Maps a connector or sample name to a drawable resource for gallery icons, falling back to a
 * generic connector icon. Each lookup normalizes the text, tries it as an exact icon name or
 * alias, then tries the longest known name that begins it as a whole word. Aliases point one hop
 * into the icon table, so every alias value has to be an icon key. Both tables are read-only and
 * are only ever read, with no state kept between calls.
 */
package com.zoho.dashboards.zdfeature.gallery.ui

import com.zoho.dashboards.zdfeature.gallery.R
import unnamed.ZDGallerySample as GallerySample
import java.util.Locale

/**
 * Stateless singleton, so callers may use it from any thread without setup.
 */
internal object ZDGalleryConnectorIcons {

    /**
     * Never returns null: when neither the exact nor the prefix lookup succeeds, the generic
     * connector drawable is returned.
     */
    fun drawableRes(connectorName: String): Int =
        lookup(connectorName) ?: R.drawable.zd_gallery_connector_generic

    /**
     * The connector field is tried fully, exact then prefix, before the title is consulted at all.
     * For example, connector "Facebook Ads" resolves through its alias even if the title names
     * another product, and the title only matters when the connector text matches nothing.
     */
    fun drawableRes(sample: GallerySample): Int =
        lookup(sample.connector)
            ?: lookup(sample.title)
            ?: R.drawable.zd_gallery_connector_generic

    /**
     * Returns null rather than the generic icon so that the sample overload can chain a second
     * field with the elvis operator.
     */
    private fun lookup(raw: String): Int? {
        val key = normalize(raw)
        // An exact match wins even when a longer prefix stem exists, so "teamwork" stays
        // "teamwork" and is not treated as a stem.
        resolve(key)?.let { return it }
        // Example: "Facebook Ads Insights" normalizes to "facebook ads insights". That is neither
        // an icon nor an alias. Both "facebook" and "facebook ads" are followed by a space in it,
        // so the longer "facebook ads" is chosen and its alias leads to the facebook drawable.
        longestPrefixKey(key)?.let { stem -> resolve(stem)?.let { return it } }
        return null
    }

    /**
     * Root locale keeps lowercasing independent of the device language, for example with dotted
     * and dotless I. Trimming first, then collapsing runs of spaces, tabs or newlines to one
     * space, turns "  Zoho \t CRM " into "zoho crm".
     */
    private fun normalize(value: String): String =
        value.trim().lowercase(Locale.ROOT).replace(WHITESPACE, " ")

    /**
     * Aliases are followed only once and are not chained. If an alias targets a string missing
     * from the icon table, the result is null even though the alias key matched.
     */
    private fun resolve(key: String): Int? =
        ICONS[key] ?: ALIASES[key]?.let { ICONS[it] }

    /** Longest known name or alias (at least two characters) that [key] starts with as a whole word. */
    private fun longestPrefixKey(key: String): String? =
        (ICONS.keys + ALIASES.keys)
            .filter { it.length >= 2 && key.startsWith("$it ") }
            .maxByOrNull { it.length }

    /**
     * Matches any run of one or more whitespace characters, including tabs and line breaks.
     */
    private val WHITESPACE = Regex("\\s+")

    /**
     * Keys are compared after normalization, so they must be lowercase with single spaces. They
     * also take part in prefix matching, so "bing ads report" reaches the microsoft advertising
     * icon through "bing ads".
     */
    private val ALIASES = mapOf(
        "facebook ads" to "facebook",
        "facebook pages" to "facebook",
        "facebook competitive" to "facebook",
        "zoho finance" to "zoho finance plus",
        "zoho salesiq" to "zoho sales iq",
        "salesiq" to "zoho sales iq",
        "woocommerce" to "woo commerce",
        "bigcommerce" to "big commerce",
        "shipstation" to "ship station",
        "servicenow" to "servicenow",
        "clickup" to "clickup",
        "netsuite" to "oracle netsuite",
        "oracle netsuite" to "oracle netsuite",
        "quickbooks" to "intuit quickbooks",
        "xero" to "xero software",
        "twitter" to "x",
        "bing ads" to "microsoft advertising",
        "bingads" to "microsoft advertising",
        "manage engine" to "manageengine",
        "microsoft dynamics" to "microsoft dynamics crm",
        "dynamics 365" to "microsoft dynamics crm",
        "google search console" to "google search",
        "zoho community" to "zoho community spaces",
        "zoho bugtracker" to "zoho bug tracker",
        "amazon" to "amazon seller central",
    )

    /**
     * Keys are the normalized display names, and they act as prefix stems too. The longest match
     * wins, so "teamwork desk tickets" picks "teamwork desk" over "teamwork". The one-letter key
     * "x" is matched only exactly, because stems need at least two characters, so "x analytics"
     * falls through to null.
     */
    private val ICONS = mapOf(
        "zoho crm" to R.drawable.zd_gallery_connector_zoho_crm,
        "zoho bigin" to R.drawable.zd_gallery_connector_zoho_bigin,
        "zoho sales iq" to R.drawable.zd_gallery_connector_zoho_sales_iq,
        "zoho projects" to R.drawable.zd_gallery_connector_zoho_projects,
        "zoho finance plus" to R.drawable.zd_gallery_connector_zoho_finance_plus,
        "zoho people" to R.drawable.zd_gallery_connector_zoho_people,
        "zoho backstage" to R.drawable.zd_gallery_connector_zoho_backstage,
        "zoho desk" to R.drawable.zd_gallery_connector_zoho_desk,
        "zoho campaigns" to R.drawable.zd_gallery_connector_zoho_campaigns,
        "zoho sprints" to R.drawable.zd_gallery_connector_zoho_sprints,
        "zoho connect" to R.drawable.zd_gallery_connector_zoho_connect,
        "zoho survey" to R.drawable.zd_gallery_connector_zoho_survey,
        "zoho voice" to R.drawable.zd_gallery_connector_zoho_voice,
        "zoho shifts" to R.drawable.zd_gallery_connector_zoho_shifts,
        "salesforce" to R.drawable.zd_gallery_connector_salesforce,
        "microsoft dynamics crm" to R.drawable.zd_gallery_connector_microsoft_dynamics_crm,
        "zendesk sell" to R.drawable.zd_gallery_connector_zendesk_sell,
        "pipedrive" to R.drawable.zd_gallery_connector_pipedrive,
        "hubspot" to R.drawable.zd_gallery_connector_hubspot,
        "google search" to R.drawable.zd_gallery_connector_google_search,
        "google analytics" to R.drawable.zd_gallery_connector_google_analytics,
        "semrush" to R.drawable.zd_gallery_connector_semrush,
        "mailchimp" to R.drawable.zd_gallery_connector_mailchimp,
        "klaviyo" to R.drawable.zd_gallery_connector_klaviyo,
        "zoho marketing automation" to R.drawable.zd_gallery_connector_zoho_marketing_automation,
        "google ads" to R.drawable.zd_gallery_connector_google_ads,
        "youtube" to R.drawable.zd_gallery_connector_youtube,
        "facebook" to R.drawable.zd_gallery_connector_facebook,
        "instagram" to R.drawable.zd_gallery_connector_instagram,
        "microsoft advertising" to R.drawable.zd_gallery_connector_microsoft_advertising,
        "x" to R.drawable.zd_gallery_connector_x,
        "eventbrite" to R.drawable.zd_gallery_connector_eventbrite,
        "linkedin" to R.drawable.zd_gallery_connector_linkedin,
        "zoho community spaces" to R.drawable.zd_gallery_connector_zoho_community_spaces,
        "intuit quickbooks" to R.drawable.zd_gallery_connector_intuit_quickbooks,
        "xero software" to R.drawable.zd_gallery_connector_xero_software,
        "stripe" to R.drawable.zd_gallery_connector_stripe,
        "expensify" to R.drawable.zd_gallery_connector_expensify,
        "shopify" to R.drawable.zd_gallery_connector_shopify,
        "sage" to R.drawable.zd_gallery_connector_sage,
        "zoho recruit" to R.drawable.zd_gallery_connector_zoho_recruit,
        "bamboohr" to R.drawable.zd_gallery_connector_bamboohr,
        "manageengine" to R.drawable.zd_gallery_connector_manageengine,
        "freshdesk" to R.drawable.zd_gallery_connector_freshdesk,
        "zendesk" to R.drawable.zd_gallery_connector_zendesk,
        "teamwork desk" to R.drawable.zd_gallery_connector_teamwork_desk,
        "liveagent" to R.drawable.zd_gallery_connector_liveagent,
        "servicenow" to R.drawable.zd_gallery_connector_servicenow,
        "odoo" to R.drawable.zd_gallery_connector_odoo,
        "exact" to R.drawable.zd_gallery_connector_exact,
        "oracle netsuite" to R.drawable.zd_gallery_connector_oracle_netsuite,
        "teamwork" to R.drawable.zd_gallery_connector_teamwork,
        "clickup" to R.drawable.zd_gallery_connector_clickup,
        "zoho bug tracker" to R.drawable.zd_gallery_connector_zoho_bug_tracker,
        "asana" to R.drawable.zd_gallery_connector_asana,
        "jira software" to R.drawable.zd_gallery_connector_jira_software,
        "big commerce" to R.drawable.zd_gallery_connector_big_commerce,
        "ship station" to R.drawable.zd_gallery_connector_ship_station,
        "amazon seller central" to R.drawable.zd_gallery_connector_amazon_seller_central,
        "woo commerce" to R.drawable.zd_gallery_connector_woo_commerce,
        "magento" to R.drawable.zd_gallery_connector_magento,
        "surveymonkey" to R.drawable.zd_gallery_connector_surveymonkey,
        "alchemer" to R.drawable.zd_gallery_connector_alchemer,
        "typeform" to R.drawable.zd_gallery_connector_typeform,
        "fifa world cup 2018" to R.drawable.zd_gallery_connector_fifa_world_cup_2018,
        "indian premier league" to R.drawable.zd_gallery_connector_indian_premier_league,
        "rio olympic" to R.drawable.zd_gallery_connector_rio_olympic,
        "london 2012 olympic games" to R.drawable.zd_gallery_connector_london_2012_olympic_games,
        "vancouver 2010 winter olympic games" to R.drawable.zd_gallery_connector_vancouver_2010_winter_olympic_games,
        "beijing 2008 olympic games" to R.drawable.zd_gallery_connector_beijing_2008_olympic_games,
        "summer olympics" to R.drawable.zd_gallery_connector_summer_olympics,
        "sachin tendulkar in odis & tests" to R.drawable.zd_gallery_connector_sachin_tendulkar_in_odis_and_tests,
        "nba game results" to R.drawable.zd_gallery_connector_nba_game_results,
        "super store sales" to R.drawable.zd_gallery_connector_super_store_sales,
        "population across all countries" to R.drawable.zd_gallery_connector_population_across_all_countries,
        "case-shiller home price indices" to R.drawable.zd_gallery_connector_case_shiller_home_price_indices,
        "u.s. economic data analysis" to R.drawable.zd_gallery_connector_u_s_economic_data_analysis,
        "uk accidents - analytics" to R.drawable.zd_gallery_connector_uk_accidents_analytics,
    )
}
