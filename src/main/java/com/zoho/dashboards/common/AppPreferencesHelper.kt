/*
 * Persists app settings, push-notification state and per-organization encrypted tokens in one
 * SharedPreferences store reached through AppDelegate, all as static members of a companion
 * object. Every accessor fetches the store again through the private preferences property on each
 * call. Most readers fall back to a fixed default when the store or key is missing, while some
 * dereference the store directly. Writers edit and persist one key at a time, batch-clear methods
 * remove fixed key groups in one edit, and onLogout chains several of them. Handshake tokens are
 * AES-CBC encrypted with a key from CryptoHelper and stored as Base64 of IV plus ciphertext.
 */
package com.zoho.dashboards.common

import android.content.SharedPreferences
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import unnamed.CryptoHelper
import unnamed.StringUtils

/**
 * Holds no instance state; callers use the companion members directly, for example
 * AppPreferencesHelper.unreadCount.
 */
class AppPreferencesHelper {
    companion object {
        /**
         * Public key constants can be read by other code; the private ones below are reachable
         * only through the accessors in this companion.
         */
        const val NOTIFICATIONS_UNREAD_COUNT = "Notification_Unread_Count"
        const val IS_CONSENT_SCREEN_SHOWN:String = "IsConsentScreenShown"
        const val IS_GRID_DETAILS_SHOWN:String = "IsGridDetailsShown"
        const val IS_DC_RESET_CONSENT_SHOWN:String = "isDCResetConsentShown"
        const val ZD_DOMAIN:String = "ZDDomain"
        const val ZA_DOMAIN:String = "ZADomain"
        const val ZD_APP_THEME:String = "ZD_APP_THEME"
        const val PIVOT_AS_WEB_VIEW:String = "pivotAsWebView"
        const val ZA_REPORT_TAB_ENABLED:String = "ZA_REPORT_TAB_ENABLED"
        const val ZA_FOLDER_TAB_ENABLED:String = "ZA_FOLDER_TAB_ENABLED"
        const val PACKAGE_NAME_PREFERENCE_KEY:String = "packageNamePreference"
        const val BUILD_TYPE_PREFERENCE_KEY:String = "buildTypePreference"

        private const val PN_PERMISSION_PROMPT_SHOWN = "PushNotificationAsked"
        private const val PN_ALLOWED = "PushNotificationAllowed"
        private const val PN_INSTALLATIONID = "Push_Installation_Id"
        private const val PNS_PE_PBK = "PnsPePublicKey"
        private const val PNS_PE_PVK = "PnsPePrivateKey"
        private const val PNS_USER_KEY = "PnsUserKey"
        private const val PN_REGISTRATION_NEEDED = "PushRegistrationNeeded"
        private const val KEY_FCMTOKEN = "FcmToken"
        private const val KEY_CN_TOKEN = "CNToken"
        /**
         * Joined with the organization id to form one key per org, so orgId 42 gives
         * ENCRYPTION_PREFERENCE_KEY42.
         */
        const val ENCRYPTION_PREFERENCE_KEY_PREFIX = "ENCRYPTION_PREFERENCE_KEY"
        private const val ZRAUTH_KEY = "ZRAuthKey"

        private const val PNS_PE_ENFORCE = "PNS_ENFORCE_ENCRYPTION"

        private const val SHOULD_CLEAR_APPTICS_DATA = "shouldClearAppticsData"

        const val USE_WEB_PALETTE = "useWebPalette"
        const val LAST_SHOWN_WHATS_NEW_SCREEN_VERSION_CODE = "LAST_SHOWN_WHATS_NEW_SCREEN_VERSION_CODE"

        const val IS_WHATS_NEW_SCREEN_SHOWN = "isWhatsNewScreenShown"

        /**
         * These strings are written as the last-shown What's New marker;
         * getWhatsNewVersionCodeForFlavor picks one by build type. Changing a value makes
         * isWhatsNewScreenShown false until setWhatsNewScreenShown(true) stores the new one.
         */
        const val WHATS_NEW_VERSION_CODE_ANALYTICS = "5.7.0"
        const val WHATS_NEW_VERSION_CODE_DASHBOARD = "2.5.0"
        const val WHATS_NEW_VERSION_CODE_DEFAULT = "5.7.0"

        const val TABLE_WEB_VIEW = "tableWebView"
        const val PIVOT_WEB_VIEW = "pivotWebView"

        const val IS_DEFAULT_PRODUCT_SETTINGS_UPDATED = "isDefaultProductSettingsUpdated"

        /**
         * Defaults to true both when the key was never written and when the store is unavailable.
         */
        fun shouldClearAppticsData(): Boolean {
            return preferences?.getBoolean(SHOULD_CLEAR_APPTICS_DATA, true) ?: true
        }

        fun shouldClearAppticsData(shouldClearAppticsData: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(SHOULD_CLEAR_APPTICS_DATA, shouldClearAppticsData)
                it.apply()
            }
        }

        val useWebPalette: Boolean
            get() = true

        /**
         * Stores the flag under USE_WEB_PALETTE, which clearProductSettingsData removes again.
         */
        fun useWebPalette(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(USE_WEB_PALETTE, isEnabled)
                it.commit()
                it.apply()
            }
        }

        /**
         * The default follows whether an on-premise user is signed in, so until a value is stored
         * the result can differ between sessions; an explicit set pins it.
         */
        fun getIsPivotWebViewEnabled(): Boolean {
            val onPremiseUserSignedIn = SessionHelperFunctions.isOnPremiseUserSignedIn()
            return preferences?.getBoolean(
                PIVOT_WEB_VIEW,
                onPremiseUserSignedIn
            ) ?: onPremiseUserSignedIn
        }

        fun setIsPivotWebViewEnabled(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(PIVOT_WEB_VIEW, isEnabled)
                it.commit()
                it.apply()
            }
        }

        /**
         * Same default rule as the pivot flag, applied to the TABLE_WEB_VIEW key.
         */
        fun getIsTableWebViewEnabled(): Boolean {
            val onPremiseUserSignedIn = SessionHelperFunctions.isOnPremiseUserSignedIn()
            return preferences?.getBoolean(
                TABLE_WEB_VIEW,
                onPremiseUserSignedIn
            ) ?: onPremiseUserSignedIn
        }

        fun setIsTableWebViewEnabled(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(TABLE_WEB_VIEW, isEnabled)
                it.commit()
                it.apply()
            }
        }

        /**
         * True only when the stored marker equals the current flavor's version code; a missing key
         * reads as empty and never matches. The IS_WHATS_NEW_SCREEN_SHOWN boolean is not consulted
         * here.
         */
        val isWhatsNewScreenShown: Boolean
            get() = (preferences!!.getString(
                LAST_SHOWN_WHATS_NEW_SCREEN_VERSION_CODE,
                ""
            )
                ?: "").equals(getWhatsNewVersionCodeForFlavor())

        /**
         * Showing writes the flavor's version code as the marker, and hiding removes it. The
         * boolean is stored alongside, but only the marker drives isWhatsNewScreenShown. commit
         * writes synchronously before returning.
         */
        fun setWhatsNewScreenShown(isShown: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(IS_WHATS_NEW_SCREEN_SHOWN, isShown)
                if (isShown) it.putString(LAST_SHOWN_WHATS_NEW_SCREEN_VERSION_CODE, getWhatsNewVersionCodeForFlavor())
                else it.remove(LAST_SHOWN_WHATS_NEW_SCREEN_VERSION_CODE)
                it.commit()
            }
        }

        /**
         * Null when never stored; setting null removes the key, as SharedPreferences treats a null
         * putString value as a removal.
         */
        var pnsPePrivateKey: String?
            get() = preferences?.getString(PNS_PE_PVK,null)
            set(value)  {
                preferences?.edit()?.let {
                    it.putString(PNS_PE_PVK,value)
                    it.commit()
                }
            }

        var pnsPePublicKey: String?
            get() = preferences?.getString(PNS_PE_PBK,null)
            set(value)  {
                preferences?.edit()?.let {
                    it.putString(PNS_PE_PBK,value)
                    it.commit()
                    it.apply()
                }
            }

        /**
         * Defaults to true, so enforcement holds until it is explicitly turned off.
         */
        fun shouldEnforcePNSPE() : Boolean {
            return preferences?.getBoolean(PNS_PE_ENFORCE,true) ?: true
        }

        fun setEnforcePNSPE(value: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(PNS_PE_ENFORCE,value)
                it.commit()
                it.apply()
            }
        }

        var pnsUserKey: String?
            get() = preferences?.getString(PNS_USER_KEY,null)
            set(value)  {
                preferences?.edit()?.let {
                    it.putString(PNS_USER_KEY,value)
                    it.commit()
                }
            }

        /**
         * Reads as an empty string when absent; clearNotificationData removes it on logout.
         */
        var installationId: String
            get() = preferences?.getString(PN_INSTALLATIONID,"") ?: ""
            set(id) {
                preferences?.edit()?.let {
                    it.putString(PN_INSTALLATIONID, id)
                    it.apply()
                }
            }

        /**
         * Defaults to true before any choice is stored, and again after clearNotificationData.
         */
        var isPNAllowed: Boolean
            get() = preferences?.getBoolean(PN_ALLOWED,true) ?: true
            set(isAllowed) {
                preferences?.edit()?.let {
                    it.putBoolean(PN_ALLOWED, isAllowed)
                    it.commit()
                    it.apply()
                }
            }

        var isPNPermissionPromptShown: Boolean
            get() = preferences?.getBoolean(PN_PERMISSION_PROMPT_SHOWN,false) ?: false
            set(isShown) {
                preferences?.edit()?.let {
                    it.putBoolean(PN_PERMISSION_PROMPT_SHOWN, isShown)
                    it.commit()
                    it.apply()
                }
            }

        /**
         * Reads and writes the PN_REGISTRATION_NEEDED key and defaults to false.
         */
        var isPNRegistered: Boolean
            get() = preferences?.getBoolean(PN_REGISTRATION_NEEDED,false) ?: false
            set(isRegistered) {
                preferences?.edit()?.let {
                    it.putBoolean(PN_REGISTRATION_NEEDED, isRegistered)
                    it.commit()
                }
            }

        /**
         * Empty when absent. apply persists in the background, but the in-memory value is updated
         * at once, so a read in the same process sees the new token immediately.
         */
        var fCMToken: String
            get() = preferences?.getString(KEY_FCMTOKEN,"") ?: ""
            set(token) {
                preferences?.edit()?.let {
                    it.putString(KEY_FCMTOKEN,token)
                    it.apply()
                }
            }

        var cNPushToken: String
            get() = preferences?.getString(KEY_CN_TOKEN,"") ?: ""
            set(token) {
                preferences?.edit()?.let {
                    it.putString(KEY_CN_TOKEN,token)
                    it.apply()
                }
            }

        /**
         * Encrypts value with a fresh cipher whose IV the provider picks during init in encrypt
         * mode, then stores Base64(IV + ciphertext) under the org's key. The getter depends on the
         * IV being the first 16 bytes, which matches the AES block size. Example: a 5-byte value
         * pads to one 16-byte block, so 32 bytes are encoded.
         */
        fun setEncryptionHandshakeToken(orgId : Long, value : String) {
            preferences!!.edit().let { editor ->
                val KEY_ALIAS = ENCRYPTION_PREFERENCE_KEY_PREFIX + orgId
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                cipher.init(Cipher.ENCRYPT_MODE, CryptoHelper.getSecretKey())
                val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
                val iv = cipher.iv

                // Stored as the 16-byte IV followed by the ciphertext
                val combined = iv + encrypted
                val encryptionKeyValStr = Base64.encodeToString(combined, Base64.NO_WRAP)

                editor.putString(KEY_ALIAS, encryptionKeyValStr)
                editor.apply()
            }
        }

        /**
         * Returns null for a missing, empty or blank entry. Otherwise it splits the decoded bytes
         * into the first 16 as IV and the rest as ciphertext, and decrypts with the same
         * CryptoHelper key. A changed key or corrupted data usually surfaces as an exception from
         * doFinal rather than as null.
         */
        fun getEncryptionHandshakeToken(orgId : Long) : String? {
            preferences!!.getString(ENCRYPTION_PREFERENCE_KEY_PREFIX+orgId,"").let {
                if (it != null && !it.isNullOrEmpty() && !StringUtils.isBlank(it)) {

                    // NO_WRAP matches the flag used when encoding.
                    val combined = Base64.decode(it, Base64.NO_WRAP)
                    val encryptedValue = combined.copyOfRange(16, combined.size)
                    val iv = combined.copyOfRange(0, 16)

                    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    cipher.init(Cipher.DECRYPT_MODE, CryptoHelper.getSecretKey(), IvParameterSpec(iv))
                    return String(cipher.doFinal(encryptedValue), Charsets.UTF_8)
                } else {
                    return null
                }
            }
        }

        /**
         * Empty when absent; onLogout resets it to empty rather than removing the key.
         */
        var zRAuthKey: String
            get() = preferences?.getString(ZRAUTH_KEY,"") ?: ""
            set(zrAuthKey) {
                preferences?.edit()?.let {
                    it.putString(ZRAUTH_KEY,zrAuthKey)
                    it.apply()
                }
            }

        /**
         * Defaults to false when the key was never written.
         */
        val isDCResetConsentShown:Boolean
            get() = preferences!!.getBoolean(IS_DC_RESET_CONSENT_SHOWN,false)

        fun setDCResetConsentShown(isShown : Boolean) {
            preferences?.edit().let {
                it?.putBoolean(IS_DC_RESET_CONSENT_SHOWN,isShown)
                it?.apply()
            }
        }

        /**
         * Stores the consent flag; onLogout resets it to false.
         */
        fun setConsentScreenShown(isConsentScreenShown:Boolean) {
            preferences?.edit().let {
                it?.putBoolean(IS_CONSENT_SCREEN_SHOWN,isConsentScreenShown)
                it?.commit()
                it?.apply()
            }
        }

        /**
         * False when the key is absent or the store is unavailable.
         */
        val consentScreenShown:Boolean
            get() = preferences?.getBoolean(IS_CONSENT_SCREEN_SHOWN,false) ?: false

        /**
         * Stores the grid-details flag; onLogout resets it to false.
         */
        fun setGridDetailsShown(isGridDetailsShown:Boolean) {
            preferences?.edit().let {
                it?.putBoolean(IS_GRID_DETAILS_SHOWN,isGridDetailsShown)
                it?.commit()
            }
        }

        val isGridDetailsShown:Boolean
            get() = preferences?.getBoolean(IS_GRID_DETAILS_SHOWN,false) ?: false

        /**
         * Clears push state, resets both onboarding flags to false and blanks the auth key.
         * Product settings, domains, unread count and encryption tokens are left as they are.
         */
        fun onLogout() {
            clearNotificationData()
            setConsentScreenShown(false)
            setGridDetailsShown(false)
            zRAuthKey = ""
        }

        /**
         * Removes the push-related keys in one edit, so their getters fall back to defaults; for
         * example, isPNAllowed becomes true again. The PNS encryption keys, the user key and the
         * enforce flag are not in this list.
         */
        fun clearNotificationData() {
            preferences?.edit()?.let {
                listOf(PN_ALLOWED
                    ,PN_PERMISSION_PROMPT_SHOWN
                    ,PN_INSTALLATIONID
                    ,PN_REGISTRATION_NEEDED
                    ,KEY_FCMTOKEN
                    ,KEY_CN_TOKEN).forEach { field ->
                    it.remove(field)
                }
                it.apply()
            }
        }

        /**
         * Zero when absent or when the store is unavailable.
         */
        val unreadCount: Int
            get() = preferences?.getInt(NOTIFICATIONS_UNREAD_COUNT,0) ?: 0

        /**
         * Overwrites the stored count; apply persists it in the background.
         */
        fun setUnreadCount(count: Int) {
            preferences?.edit()?.let {
                it.putInt(NOTIFICATIONS_UNREAD_COUNT, count)
                it.apply()
            }
        }

        /**
         * Adds by to the stored count, and a negative by lowers it, so 3 plus -1 stores 2. No
         * lower bound is kept, and hasUnreadNotifications treats any value below 1 as none.
         */
        fun increaseUnreadCount(by:Int) {
            setUnreadCount(unreadCount.plus(by))
        }

        fun hasUnreadNotifications() : Boolean {
            return unreadCount > 0
        }

        /**
         * Removes the product-setting keys so their getters revert to defaults: the web-view flags
         * follow on-premise sign-in again, and appTheme returns Dark.
         */
        fun clearProductSettingsData() {
            preferences?.edit()?.let {
                listOf(IS_DEFAULT_PRODUCT_SETTINGS_UPDATED
                    ,USE_WEB_PALETTE
                    ,TABLE_WEB_VIEW
                    ,PIVOT_WEB_VIEW
                    ,ZD_APP_THEME
                    ).forEach { field ->
                    it.remove(field)
                }
                it.apply()
            }
        }
        /**
         * Falls back to AppProperties.defaultZDDomainUrl when unset; commit writes synchronously
         * before returning.
         */
        var zDDomain: String
            get() = preferences?.getString(ZD_DOMAIN, AppProperties.defaultZDDomainUrl) ?: AppProperties.defaultZDDomainUrl
            set(domain) {
                preferences?.edit()?.let {
                    it.putString(ZD_DOMAIN, domain)
                    it.commit()
                }
            }

        /**
         * Falls back to AppProperties.defaultZADomainUrl when unset; commit writes synchronously
         * before returning.
         */
        var zADomain: String
            get() = preferences?.getString(ZA_DOMAIN, AppProperties.defaultZADomainUrl) ?: AppProperties.defaultZADomainUrl
            set(domain) {
                preferences?.edit()?.let {
                    it.putString(ZA_DOMAIN, domain)
                    it.commit()
                }
            }

        /**
         * Stored by enum name, with Dark used when unset; the stored name is mapped back through
         * ZDAppTheme.getZDAppTheme.
         */
        val appTheme: ZDAppTheme
            get() {
                val themeDefault = ZDAppTheme.Dark
                val theme = preferences?.getString(ZD_APP_THEME, themeDefault.name)
                return ZDAppTheme.getZDAppTheme(
                    theme ?: themeDefault.name
                )
            }

        /**
         * Writes the enum name, which is the form the appTheme getter reads back.
         */
        fun setAppTheme(appTheme: ZDAppTheme) {
            preferences?.edit()?.let {
                it.putString(ZD_APP_THEME, appTheme.name)
                it.apply()
            }
        }

        /**
         * Defaults to false; clearProductSettingsData removes the key.
         */
        val defaultProductSettingsUpdated: Boolean
            get() = preferences?.getBoolean(IS_DEFAULT_PRODUCT_SETTINGS_UPDATED, false) ?: false

        fun setDefaultProductSettingsUpdated(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(IS_DEFAULT_PRODUCT_SETTINGS_UPDATED, isEnabled)
                it.commit()
                it.apply()
            }
        }

        /**
         * Uses the same on-premise default as getIsPivotWebViewEnabled but a separate key,
         * PIVOT_AS_WEB_VIEW, which clearProductSettingsData does not remove.
         */
        fun getPivotAsWebView(): Boolean {
            return preferences!!.getBoolean(PIVOT_AS_WEB_VIEW, SessionHelperFunctions.isOnPremiseUserSignedIn())
        }

        fun setPivotAsWebView(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(PIVOT_AS_WEB_VIEW, isEnabled)
                it.commit()
                it.apply()
            }
        }

        /**
         * Defaults to false when unset.
         */
        fun getReportTabSupport(): Boolean {
            return preferences?.getBoolean(ZA_REPORT_TAB_ENABLED, false) ?: false
        }

        fun setReportTabSupport(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(ZA_REPORT_TAB_ENABLED, isEnabled)
                it.apply()
            }
        }

        /**
         * Defaults to false when unset.
         */
        fun getFolderTabSupport(): Boolean {
            return preferences?.getBoolean(ZA_FOLDER_TAB_ENABLED, false) ?: false
        }

        fun setFolderTabSupport(isEnabled: Boolean) {
            preferences?.edit()?.let {
                it.putBoolean(ZA_FOLDER_TAB_ENABLED, isEnabled)
                it.apply()
            }
        }

        /**
         * Fetched again on every access rather than cached, so each call sees whatever AppDelegate
         * currently returns. When it is null, readers that use safe calls return their defaults
         * and writers do nothing.
         */
        private val preferences: SharedPreferences?
            get() = AppDelegate.getSharedPreferences()

        /**
         * Maps ZA and MEAP to the analytics code, MEAPD and ZAD to the dashboard code, and every
         * other build type to the default.
         */
        private fun getWhatsNewVersionCodeForFlavor(): String {
            return when(AppProperties.buildType) {
                BuildType.ZA, BuildType.MEAP -> WHATS_NEW_VERSION_CODE_ANALYTICS
                BuildType.MEAPD, BuildType.ZAD -> WHATS_NEW_VERSION_CODE_DASHBOARD
                else -> WHATS_NEW_VERSION_CODE_DEFAULT
            }
        }
    }
}
