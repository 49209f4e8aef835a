/*
 * Models the three access kinds for a shared URL and the audience of a public link, mapping names
 * and integer codes to values and localized labels. Login cannot be edited or removed, and only
 * Private can be regenerated.
 */
package com.zoho.dashboards.shareview.views

import android.content.Context
import com.zoho.dashboards.R

enum class AccessURLOptionType {
    Login,
    Public,
    Private;

    companion object {
        /**
         * Compares the whole name exactly, case included; any other string, empty included, falls
         * back to Login.
         */
        fun getType(name: String): AccessURLOptionType {
            return if (name == Private.toString()) {
                Private
            } else if (name == Public.toString()) {
                Public
            } else {
                Login
            }
        }
    }

    /**
     * value is the integer code that getTypeFor maps back, so 3 gives BUSINESS_ORG.
     */
    enum class PublicType(val value: Int) {
        WEB_EXTERNAL(1),
        YOUR_ORG(2),
        BUSINESS_ORG(3);

        companion object {
            fun getTypeFor(value: Int?): PublicType {
                if (value != null) {
                    when (value) {
                        1 -> {
                            return WEB_EXTERNAL
                        }
                        2 -> {
                            return YOUR_ORG
                        }
                        3 -> {
                            return BUSINESS_ORG
                        }
                    }
                }
                // Null or any code outside 1..3 gives YOUR_ORG, so getTypeFor(0) returns YOUR_ORG.
                return YOUR_ORG
            }
        }

        fun getText(context: Context):String {
            return when(this) {
                WEB_EXTERNAL -> context.getString(R.string.share_url_access_permission_public_web)
                YOUR_ORG -> context.getString(R.string.share_url_access_permission_public_your_org)
                BUSINESS_ORG -> context.getString(R.string.share_url_access_permission_public_business_org)
            }
        }
    }

    fun isPermissionEditable() : Boolean {
        return this != Login
    }

    fun isRemovable() : Boolean
    {
        return this != Login
    }

    fun isRegenerateAllowed() : Boolean
    {
        return this == Private
    }
}
