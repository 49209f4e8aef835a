/*
 * Stand-ins for the sign-in SDK's Util, URLUtils and AccountChooserBottomSheetDialog (an outside
 * sign-in service that no registry serves), as its privacy-policy sheet and its internals call them
 * (Util: the SDK's own preferences). Plain
 * stand-ins: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment

object Util {
    private const val PREFS = "sign_in_stand_in_prefs"

    @JvmStatic
    fun setBooleanIntoStoredPref(context: Context?, key: String, value: Boolean) {
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun getFromStoredPref(context: Context?, key: String): String? =
        context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(key, null)

    /** The sign-in SDK's own preferences, where the calls above and below keep their values. */
    @JvmStatic
    fun getPreferences(context: Context?): SharedPreferences =
        context!!.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun putPref(context: Context?, key: String?, value: String?) {
        getPreferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveInt(context: Context?, key: String?, value: Int) {
        getPreferences(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun removePreference(context: Context?, key: String?) {
        getPreferences(context).edit().remove(key).apply()
    }

    /**
     * Reads stored parameters written as a query string ("a=1&b=2"); null or empty gives null.
     */
    @JvmStatic
    fun getParamMap(query: String?): HashMap<String, String?>? {
        if (query.isNullOrEmpty()) return null
        val uri = Uri.parse("?$query")
        return HashMap<String, String?>().apply {
            uri.queryParameterNames.forEach { put(it, uri.getQueryParameter(it)) }
        }
    }
}

object URLUtils {
    /**
     * The privacy policy page of the local server that the setting names; about:blank while none
     * is set.
     */
    @JvmStatic
    fun getPrivacyPolicyUrl(context: Context?): String =
        LocalServerSetting.url()?.let { "$it/privacy" } ?: "about:blank"
}

/**
 * Without a browser there are no accounts to pick from on screen: showing this sheet hands the
 * choice to the stand-in SDK, which reuses the signed-in user or signs one in, and closes.
 */
class AccountChooserBottomSheetDialog : DialogFragment() {
    private var callback: IAMTokenCallback? = null
    private var params: HashMap<String, String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        IAMOAuth2SDK.getInstance(activity).presentAccountChooser(activity, callback, params)
        dismissAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity?, callback: IAMTokenCallback?, params: HashMap<String, String?>?) =
            AccountChooserBottomSheetDialog().also {
                it.callback = callback
                it.params = params
            }
    }
}
