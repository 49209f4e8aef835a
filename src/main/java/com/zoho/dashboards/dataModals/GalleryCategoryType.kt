/*
 * Defines the gallery categories, each with an English name and a string resource, and converts
 * names to types and types to localized text.
 */
package com.zoho.dashboards.dataModals

import androidx.annotation.StringRes
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate

enum class GalleryCategoryType(
    val categoryName: String,
    @StringRes val i18NResourceName: Int
) {
    Sales("Sales", R.string.gallery_category_sales),
    Marketing("Marketing", R.string.gallery_category_marketing),
    Finance("Finance", R.string.gallery_category_finance),
    HelpDesk("Help Desk", R.string.gallery_category_helpDesk),
    ProjectManagement("Project Management", R.string.gallery_category_projectManagement),
    HumanResources("Human Resources", R.string.gallery_category_humanResources),
    SocialMedia("Social Media", R.string.gallery_category_socialMedia),
    Others("Others", R.string.gallery_category_others);

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown name such as "sales" yields Others.
         */
        fun getType(forCategoryName: String): GalleryCategoryType {
            return values().find { it.categoryName == forCategoryName } ?: Others
        }
    }

    /**
     * Uses the localized string when the app instance exists, otherwise the English name.
     */
    fun getDisplayName(): String = AppDelegate.instance?.getString(i18NResourceName) ?: categoryName

    /**
     * True only for Others, since each categoryName is unique and maps back to its own constant.
     */
    fun isOtherCategory(): Boolean {
        return getType(this.categoryName) == Others
    }
}
