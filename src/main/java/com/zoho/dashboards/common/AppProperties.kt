/*
 * Holds process-wide app settings in a companion object and derives URLs, colors, size lists and a
 * user agent from them. `targetType`, `buildType` and the SSO sign-in state decide every host
 * getter. `hostName` caches its base in `domainURL` on first read, so later target changes do not
 * reach it while that cache is set. `setAppThemeMode` posts night mode to `nightModeLiveData`, and
 * nearly every color getter reads `isNightMode` on each access, so colors follow the latest posted
 * value. `detectDeviceType` fills the widget size lists, and `updateWebViewAgentString` supplies
 * the WebView part of `userAgent`, so both must run before those values are read.
 */
package com.zoho.dashboards.common

import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.zoho.dashboards.R
import com.zoho.dashboards.comments.views.commentitem.ImageViewGateway
import com.zoho.dashboards.dataModals.AppConfigModal
import com.zoho.dashboards.dataModals.DeviceType
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.AskZiaVariant
import unnamed.DataCenter
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import androidx.window.core.layout.WindowWidthSizeClass
import com.zoho.zdcore.common.datamodals.ZDWLZiaMeta
import unnamed.isSystemNightMode

/**
 * The class has no instance members; all state lives in the companion and is shared by the whole
 * process.
 */
class AppProperties {

    companion object {

        var isNewUser: Boolean = false

        var isNightModeChanged: Boolean = false

        var isDashboardReloadNeeded: Boolean = false


        var isThemeUpdateNeeded = false

        /**
         * `setAppThemeMode` sets this back to true on every theme change; nothing in this class
         * clears it.
         */
        var isThemeCheckNeeded: Boolean = true

        var isAppClosed = true

        /**
         * Read once, when the companion is first initialized. If reading the feature
         * implementation throws, `runCatching` falls back to `DataCenter.IDC`.
         */
        var defaultTargetType: DataCenter =
            runCatching { AppDelegate.zdFeatureImpl.targetType }.getOrDefault(DataCenter.IDC)

        /**
         * Changes only through `setTargetType`, which also records the new value as crash
         * metadata.
         */
        var targetType: DataCenter = defaultTargetType
            private set

        /**
         * `JvmName` renames the Java getter so it does not clash with the `isNightMode()` function
         * below, which would otherwise have the same JVM signature. Reads true while the LiveData
         * has no value, so dark colors are used until `setAppThemeMode` posts.
         */
        @get:JvmName("isNightModeValue")
        val isNightMode: Boolean get() = nightModeLiveData.value ?: true

        /** The same flag for the callers that ask for it as a call. */
        fun isNightMode(): Boolean = isNightMode

        /** The app's gateway to the image-viewer SDK (comment attachment previews). */
        val gateway = ImageViewGateway

        /**
         * Empty until one of the `updateProductName` overloads runs; `userAgent` starts with this
         * value.
         */
        var productName: String = ""
            private set
        /**
         * Selects the server path, product code, legal URLs and variant; defaults to ZAD.
         */
        var buildType: BuildType = BuildType.ZAD

        /**
         * Base URL with a trailing slash, filled lazily by `hostName`. While it is non-null,
         * `hostName` skips recomputing it, so changes to `targetType` or sign-in state are not
         * seen until it is set back to null.
         */
        var domainURL: String? = null

        /**
         * Filled once by `updateWebViewAgentString`. While null, `userAgent` appends the text null
         * in its place.
         */
        private var webViewUserAgentString: String? = null

        /**
         * Backed by Compose state, so composables that read it recompose when it is set.
         */
        var isRefreshNeeded: Boolean
            get() = isRefreshNeededState.value
            set(value) {
                isRefreshNeededState.value = value
            }

        private val isRefreshNeededState = mutableStateOf(false)


        /**
         * Starts at Dark; only `setAppThemeMode` writes it.
         */
        private val mCurrentThemeModeState = mutableStateOf(ZDAppTheme.Dark)

        /**
         * Passes the value through unchanged; a read inside composition subscribes to changes of
         * `mCurrentThemeModeState`.
         */
        private val currentThemeModeState = derivedStateOf {
            mCurrentThemeModeState.value
        }

        val currentThemeMode: ZDAppTheme
            get() {
                return currentThemeModeState.value
            }


        /**
         * Written only through `postValue` in `setAppThemeMode`. The new value is delivered on the
         * main thread later, so `isNightMode` may still return the old value right after that
         * call.
         */
        var nightModeLiveData = MutableLiveData<Boolean>()
        var listViewEnabled = MutableLiveData(false)
        var defaultWorkspace = MutableLiveData<Long>()
        var showDefaultWorkspace = true

        /**
         * Compose state behind `itemCardTapInProcess`, so UI that reads the flag recomposes when
         * it flips.
         */
        private val itemCardTapInProcessState = mutableStateOf(false)
        var itemCardTapInProcess: Boolean
            get() {
                return itemCardTapInProcessState.value
            }
            set(value) {
                itemCardTapInProcessState.value = value
            }


        var themeUpdateTime: Long = 0

        var wlZiaMeta: ZDWLZiaMeta? = null

        /**
         * Built anew on each read. The first entry follows night mode (white on dark, black on
         * light); the other six are fixed.
         */
        val thresholdColors: List<Int>
            get() = listOf(
                if (isNightMode) Color.WHITE else Color.BLACK,
                Color.parseColor("#fb7f7f"),
                Color.parseColor("#009ce9"),
                Color.parseColor("#45b691"),
                Color.parseColor("#bd0009"),
                Color.parseColor("#0843aa"),
                Color.parseColor("#e78257")
            )

        /**
         * Hex string for HTML content, matching the `textColor` choice for the current mode.
         */
        val htmlTextColor: String
            get() = if (isNightMode) "#ffffff" else "#000000"

        /**
         * Returns the cached or freshly computed base plus `serverUrlPath`. Example: a build that
         * is not white-label, target IDC and a signed-in user gives the `transformURL` result of
         * the dashboards URL; with build type ZAD, zd is appended.
         */
        val hostName: String
            get() {
                // Read before the cache check, so the path reflects the current `targetType` and
                // `buildType` even when `domainURL` is already cached.
                val serverUrlPath = serverUrlPath
                if (domainURL == null) {
                    // White-label builds take the base from `WhiteLabelConstants`, cache it and
                    // return at once, skipping the SSO lookup.
                    if (buildType.isWhiteLabel()) {
                        domainURL = WhiteLabelConstants.domainUrl + "/"
                        return domainURL + serverUrlPath
                    }
                    // The SSO implementation is used here only to test sign-in and to transform
                    // the IDC URL.
                    val ssoImplementation = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
                    val zohoDomain = if (buildType.isAnalyticsPlus()) {
                        "suite.example"
                    } else {
                        "vendor.example"
                    }
                    // Only IDC-type targets with a signed-in user pass through `transformURL`.
                    // Signed-out IDC and any target not listed below fall to the plain dashboards
                    // URL for the current domain.
                    domainURL = if (targetType.isIdc() && ssoImplementation.isUserSignedIn()) {
                        ssoImplementation.transformURL(
                            if (targetType == DataCenter.PreIDC) {
                                "https://predashboards.$zohoDomain/"
                            } else {
                                "https://dashboards.$zohoDomain/"
                            }
                        )
                    } else when (targetType) {
                        // Local uses the domain saved in preferences and OnPremise the last
                        // on-premise host. Both get a trailing slash so the path can be appended
                        // directly.
                        DataCenter.Local -> AppPreferencesHelper.zDDomain + "/"
                        DataCenter.OnPremise -> SessionHelperFunctions.lastOnPermiseHost + "/"
                        else -> "https://dashboards.$zohoDomain/"
                    }
                }

                return if (buildType.isAnalyticsPlus()) {
                    domainURL + serverUrlPath
                } else {
                    domainURL + serverUrlPath
                }
            }

        /**
         * A WL target takes precedence over the build type. For MEAP and MEAPD builds the server
         * build number decides: 5400 or above, or a value that is not a number, gives mezd; below
         * 5400 gives zd. Example: "5300" gives zd and "" gives mezd. Build types not listed get an
         * empty path.
         */
        val serverUrlPath: String
            get() = if (targetType == DataCenter.WL) "wlapp/zd"
            else {
                when (buildType) {
                    BuildType.ZAD, BuildType.ZD, BuildType.ZA -> "zd"
                    BuildType.MEAP, BuildType.MEAPD -> OnPremiseRequestUtil.buildNumber.toIntOrNull()?.let {
                        if (it >= 5400) {
                            "mezd"
                        } else {
                            "zd"
                        }
                    } ?: "mezd"

                    else -> ""
                }
            }

        /**
         * Makes the same IDC and sign-in choice as `hostName`, but with no cache and no trailing
         * slash. A null from `transformURL` becomes an empty string.
         */
        val contactsHostName: String
            get() {
                val ssoImplementation = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
                return if (targetType.isIdc() && ssoImplementation.isUserSignedIn()) {
                    ssoImplementation.transformURL(
                        if (targetType == DataCenter.PreIDC) {
                            "https://precontacts.vendor.example"
                        } else {
                            "https://contacts.vendor.example"
                        }
                    ) ?: ""
                } else when (targetType) {
                    DataCenter.Local -> "https://contacts.vendor-local.example"
                    DataCenter.OnPremise -> SessionHelperFunctions.lastOnPermiseHost
                    else -> "https://contacts.vendor.example"
                }
            }

        /**
         * Has no OnPremise case, so on-premise targets load static files from the public static
         * host.
         */
        val staticFileHostName: String
            get() {
                val ssoImplementation = AppDelegate.zdFeatureImpl.getSSOImplementation(false)
                return if (targetType.isIdc() && ssoImplementation.isUserSignedIn()) {
                    ssoImplementation.transformURL(
                        "https://js.vendor-static.example"
                    ) ?: ""
                } else when (targetType) {
                    DataCenter.Local -> "https://localjs.vendor-static.example"
                    else -> "https://js.vendor-static.example"
                }
            }

        private val BRIGHTSTYLE: String
            get() {
                return staticFileHostName + "/dashboards/v1/js/Bright.json"
            }

        private val DARKSTYLE: String
            get() {
                return staticFileHostName + "/dashboards/v1/js/Dark.json"
            }

        private val GRAYSTYLE: String
            get() {
                return staticFileHostName + "/dashboards/v1/js/Gray.json"
            }

        /**
         * Dark style in night mode and Gray otherwise; the URL is rebuilt from
         * `staticFileHostName` on each read.
         */
        val mapStyle: String
            get() {
                return if (isNightMode)
                    DARKSTYLE
                else
                    GRAYSTYLE
            }

        /**
         * White-label builds take precedence over the build-type table.
         */
        val privcyPolicyUrl: String
            get() {
                if (buildType.isWhiteLabel()) {
                    return WhiteLabelConstants.privacyUrl
                }
                return when (buildType) {
                    BuildType.ZD, BuildType.ZAD -> "https://www.vendor.example/privacy.html"
                    BuildType.MEAP, BuildType.MEAPD -> "https://www.suite.example/privacy.html"
                    else -> "https://www.vendor.example/privacy.html"
                }
            }

        val termsOfServiceUrl: String
            get() {
                if (buildType.isWhiteLabel()) {
                    return WhiteLabelConstants.termsConditionUrl
                }

                return when (buildType) {
                    BuildType.ZD, BuildType.ZAD -> "https://www.vendor.example/terms.html"
                    BuildType.MEAP, BuildType.MEAPD -> "https://ondemand.suite.example/terms.html"
                    else -> "https://www.vendor.example/terms.html"
                }
            }

        /**
         * Appends the query `?m=d` only in night mode.
         */
        val ABOUTURL: String
            get() = staticFileHostName + "/dashboards/v1/js/about.html" + (if (isNightMode) "?m=d" else "")

        /**
         * White-label builds choose only by whether `targetType` is WL. Other builds choose by
         * build family and by whether `targetType` is OnPremise. Example: MEAP with OnPremise
         * gives the on-premise variant of that family, while ZD falls to the else branch and gets
         * the cloud variant.
         */
        val askZiaVariant: AskZiaVariant
            get() {
                if (buildType.isWhiteLabel()) {
                    return if (targetType == DataCenter.WL) {
                        AskZiaVariant.WhiteLabelCloud
                    } else {
                        AskZiaVariant.WhiteLabelOP
                    }

                } else {
                    return when (buildType) {
                        BuildType.ZAD, BuildType.ZA ->
                            if (targetType == DataCenter.OnPremise)
                                AskZiaVariant.ZohoAnalyticsOP
                            else
                                AskZiaVariant.ZohoAnalyticsCloud
                        BuildType.MEAPD, BuildType.MEAP ->
                            if (targetType == DataCenter.OnPremise)
                                AskZiaVariant.AnalyticsPlusOP
                            else
                                AskZiaVariant.AnalyticsPlusCloud
                        else -> AskZiaVariant.ZohoAnalyticsCloud
                    }
                }
            }

        var appConfig: AppConfigModal = AppConfigModal()


        /**
         * Stays SmartPhones until `detectDeviceType` runs.
         */
        var deviceType: DeviceType = DeviceType.SmartPhones


        /**
         * Widget Sizes
         */
        var possiblePortraitTextCardWidths = ArrayList<Int>()
        /**
         * All these lists start empty. `setPossibleWidthsHeights` replaces them with new list
         * objects, so a reference taken earlier is not updated.
         */
        var possiblePortraitTextCardHeights = ArrayList<Int>()
        var possibleLandscapeTextCardWidths = ArrayList<Int>()
        var possibleLandscapeTextCardHeights = ArrayList<Int>()
        var possiblePortraitSpecialWidgetWidths = ArrayList<Int>()
        var possiblePortraitSpecialWidgetHeight = ArrayList<Int>()
        var possibleLandscapeSpecialWidgetWidths = ArrayList<Int>()
        var possibleLandscapeSpecialWidgetHeight = ArrayList<Int>()
        var possiblePortraitWidths = ArrayList<Int>()
        var possiblePortraitHeights = ArrayList<Int>()
        var possibleLandscapeWidths = ArrayList<Int>()
        var possibleLandscapeHeights = ArrayList<Int>()

        /**
         * Parsed on each read; `filterSliderHighLightColor` uses the same value.
         */
        val appHighLightColor: Int
            get() = Color.parseColor("#3EC5C3")

        val filterSliderHighLightColor: Int
            get() = Color.parseColor("#3EC5C3")

        val separatorColor: Int
            get() = if (isNightMode) Color.parseColor("#494949") else Color.parseColor("#F5F5F5")

        val homeCardFillColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#FFFFFF")

        val homeCardStrokeColor: Int
            get() = if (isNightMode) Color.parseColor("#565656") else Color.parseColor("#C1C1C1")

        val refreshFillColor: Int
            get() = if (isNightMode) Color.parseColor("#515151") else Color.parseColor("#8E8E8E")

        val refreshStrokeColor: Int
            get() = if (isNightMode) Color.parseColor("#1A000000") else Color.parseColor("#1AFFFFFF")

        val homeCardBottomSectionBGColor: Int
            get() = if (isNightMode) Color.parseColor("#282828") else Color.parseColor("#F6F6F6")

        val homeAccessLabelFontColor: Int
            get() = if (isNightMode) Color.parseColor("#A0A0A0") else Color.parseColor("#666666")

        val homeBottomBorderColor: Int
            get() = if (isNightMode) Color.parseColor("#373737") else Color.parseColor("#D8D8D8")

        /**
         * Filter Search background color
         */
        val filterSearchBackgroundColor: Int
            get() = if (isNightMode) Color.parseColor("#292929") else Color.parseColor("#F2F2F3")

        val filterSectionSeparatorColor: Int
            get() = if (isNightMode) Color.parseColor("#646464") else Color.parseColor("#D8D8D8")

        val fillColor: Int
            get() = if (isNightMode) Color.parseColor("#151515") else Color.parseColor("#FFFFFF")

        /**
         * Returns a style resource ID, not a color.
         */
        val fullScreenDialogTheme: Int
            get() = if (AppProperties.isNightMode)
                R.style.BlackTheme
            else
                R.style.AppTheme

        /**
         * Alert dialog style resource ID chosen by night mode.
         */
        val theme: Int
            get() = if (AppProperties.isNightMode)
                R.style.AlertDialogBlackTheme
            else
                R.style.AlertDialogAppTheme

        val searchBackgroundColor: Int
            get() = if (isNightMode) Color.parseColor("#1C1C1E") else Color.parseColor("#EBEBF0")

        /**
         * Footer filter section
         */
        val filterFooterSectionColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#F1F1F1")

        val filterFooterSectionSeparatorColor: Int
            get() = if (isNightMode) Color.parseColor("#3B3B3B") else Color.parseColor("#D2D2D2")

        val filterSliderBackgroundColor: Int
            get() = if (isNightMode) Color.parseColor("#4DFFFFFF") else Color.parseColor("#4D000000")

        val filterSelectionSeparatorColor: Int
            get() = if (isNightMode) Color.parseColor("#FF2C2C2E") else Color.parseColor("#FFE5E5EA")

        val filterHeaderSeparatorColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#EBEFEF")


        /**
         * SnackBar color
         */
        val snackBarPositiveColor: Int
            get() = Color.parseColor("#068484")

        val snackBarNegativeColor: Int
            get() = Color.parseColor("#D0474C")

        val reportViewBackgroundColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#FFFFFF")


        val dashboardViewCardFillColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#FFFFFF")


        /**
         * Eight-digit hex is alpha first: white at about 10% opacity on dark, black at about 20%
         * on light.
         */
        val dashboardViewCardBorderColor: Int
            get() = if (isNightMode) Color.parseColor("#1AFFFFFF") else Color.parseColor("#33000000")

        val dashboardBackgroundColor: Int
            @ColorInt get() = if (isNightMode) Color.parseColor("#161616") else Color.WHITE

        val lineColor: Int
            get() = if (isNightMode) Color.parseColor("#F3F3F3") else Color.parseColor("#606060")

        val nonHighlightColor: Int
            get() = if (isNightMode) Color.parseColor("#393939") else Color.parseColor("#EAEEEE")

        /**
         * Alpha 0x33 gives about 20% opacity over the non-highlight grey of each mode.
         */
        val bubbleHoleNonHighlightColor: Int
            get() = if (isNightMode) Color.parseColor("#33393939") else Color.parseColor("#33DDDDDD")

        val bubbleStrokeNonHighlightColor: Int
            get() = if (isNightMode) Color.parseColor("#66393939") else Color.parseColor("#66DDDDDD")

        val invertedTextColor: Int
            get() = if (isNightMode) Color.BLACK else Color.WHITE

        val textColor: Int
            get() = if (isNightMode) Color.WHITE else Color.BLACK

        val axisSwapViewBackground: Int
            get() = if (isNightMode) Color.parseColor("#3a3a3a") else Color.parseColor("#eaeeee")

        val conversionRateBGColor: Int
            get() = if (isNightMode) Color.parseColor("#2C2C2E") else Color.parseColor("#E5E5EA")


        /**
         * Fixed in both modes.
         */
        val nonHighlightStrokeColor: Int
            get() = Color.parseColor("#CCCCCC")

        val tableScrollColor: Int
            get() = if (isNightMode) Color.parseColor("#7FFFFFFF") else Color.parseColor("#7F000000")

        val selectionLayerScroll: Int
            get() = if (isNightMode) Color.parseColor("#292929") else Color.parseColor("#c9c9c9")

        val shimmerColor: Int
            get() = if (isNightMode) Color.parseColor("#2A2B2C") else Color.parseColor("#E6E7E8")

        val scrollBGColor: Int
            get() = if (isNightMode) Color.parseColor("#151515") else Color.parseColor("#e6e6e6")

        val scrollNonHighLightColor: Int
            get() = if (isNightMode) Color.parseColor("#383838") else Color.parseColor("#d6d6d6")

        val scrollHighlightColor: Int
            get() = if (isNightMode) Color.parseColor("#555555") else Color.parseColor("#AAAAAA")

        /**
         * TableView colors
         */
        val tableCellBorderColor: Int
            get() = if (isNightMode) Color.parseColor("#424242") else Color.parseColor("#ACB7CF")

        /**
         * `tableOddRowColor` and `pivotColumnColor` share values, as do `tableEvenRowColor` and
         * `pivotCellColor`.
         */
        val tableOddRowColor: Int
            get() = if (isNightMode) Color.parseColor("#323131") else Color.parseColor("#E6EAF3")

        val pivotColumnColor: Int
            get() = if (isNightMode) Color.parseColor("#323131") else Color.parseColor("#E6EAF3")

        val tableEvenRowColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.WHITE

        val pivotCellColor: Int
            get() = if (isNightMode) Color.parseColor("#202020") else Color.WHITE

        val pivotHeaderColor: Int
            get() = if (isNightMode) Color.parseColor("#505050") else Color.parseColor("#666C7D")

        val drillDownDialogGroupBorderColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#363636") else Color.parseColor("#DDDDDD")
            }

        val drillDownDialogGroupBackgroundColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#252525") else Color.parseColor("#EEEEEE")
            }

        val drillDownDialogTimeBackgroundColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#F3F3F3")
            }
        val drillDownDialogChildBorderColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#F3F3F3")
            }

        /**
         * Fixed in both modes, unlike the tooltip marker color below.
         */
        val toolTipBorderColor: Int
            get() {
                return Color.parseColor("#606060")
            }

        val tooltipContainerMarkerColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#323232") else Color.parseColor("#d8d8d8")
            }

        val ziaTooltiplineColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#5B5B5B") else Color.parseColor("#E3E3E3")
            }

        val zialineColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#525252") else Color.parseColor("#E9E9E9")
            }

        /**
         * Notification Settings background color
         */
        val notificationPreferenceBackground: Int
            get() {
                return if (isNightMode) Color.parseColor("#1C1C1E") else Color.WHITE
            }
        val notificationDeleteTitleColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#A0A0A0") else Color.parseColor("#5D5D5D")
            }
        val notificationDividerColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#5F5F5F") else Color.parseColor("#C8C8C8")
            }
        val notificationMessageTextColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#B3B3B3") else Color.parseColor("#646464")
            }
        /**
         * The role, shared-views and data-sync colors are fixed and ignore night mode.
         */
        val notificationRoleTextColor: Int
            get() {
                return Color.parseColor("#EB5E00")
            }
        val notificationSharedViewsTextColor: Int
            get() {
                return Color.parseColor("#0790EB")
            }
        val notificationDatasyncFailColor: Int
            get() {
                return Color.parseColor("#C83D3D")
            }
        val notificationDatasyncSuccessColor: Int
            get() {
                return Color.parseColor("#07A149")
            }

        val notificationSettingsSeparatorColor: Int
            get() {
                return if (isNightMode) Color.parseColor("#202020") else Color.parseColor("#EBEFEF")
            }

        /**
         * Sets the name directly, skipping the build-type mapping and the white-label suffix of
         * the overload below.
         */
        fun updateProductName(productName: String) {
            AppProperties.productName = productName
        }

        /**
         * Maps `buildType` to a short code; any type not listed becomes WL.
         */
        fun updateProductName() {
            productName = when (buildType) {
                BuildType.ZD -> "ZD"
                BuildType.ZAD -> "ZAD"
                BuildType.MEAPD -> "MEAPD"
                BuildType.MEAP -> "MEAP"
                BuildType.ZA -> "ZA"
                else -> "WL"
            }
            // White-label builds then append -ZA- and the app label, for example WL-ZA- followed
            // by the label. No suffix is added when `AppDelegate.instance` is null or the package
            // lookup fails.
            if (buildType.isWhiteLabel()) {
                AppDelegate.instance?.let applicationContext@{ applicationContext ->
                    val packageManager = applicationContext.packageManager
                    // Looks up the app's own package. `NameNotFoundException` is printed and
                    // treated as having no label.
                    val applicationInfo = try {
                        packageManager.getApplicationInfo(
                            applicationContext.applicationInfo.packageName, 0
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    productName = productName + (
                        if (applicationInfo != null) {
                            "-ZA-${packageManager.getApplicationLabel(applicationInfo)}"
                        } else {
                            ""
                        }
                    )
                }

            }
        }

        /**
         * Fills the allowed widths and heights for each orientation and widget kind from
         * `deviceType`. Example: on SmartPhones a portrait chart always spans 12 and takes a
         * height from 4 to 10 in steps of 2.
         */
        fun setPossibleWidthsHeights() {
            when (deviceType) {
                DeviceType.SmartPhones -> {
                    possiblePortraitTextCardWidths = arrayListOf(6, 8, 10, 12)

                    possiblePortraitTextCardHeights = arrayListOf(2)

                    possiblePortraitWidths = arrayListOf(12)

                    possiblePortraitHeights = arrayListOf(4, 6, 8, 10)

                    possiblePortraitSpecialWidgetWidths = arrayListOf(12)

                    possiblePortraitSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

                    possibleLandscapeTextCardWidths = arrayListOf(3, 6)

                    possibleLandscapeTextCardHeights = arrayListOf(4)

                    possibleLandscapeWidths = arrayListOf(6, 9, 12)

                    possibleLandscapeHeights = arrayListOf(4, 6, 8, 10, 12)

                    possibleLandscapeSpecialWidgetWidths = arrayListOf(6, 12)

                    possibleLandscapeSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
                }
                DeviceType.Tablets -> {
                    possiblePortraitTextCardWidths = arrayListOf(4, 6, 8, 10, 12)

                    possiblePortraitTextCardHeights = arrayListOf(2)

                    possiblePortraitWidths = arrayListOf(4, 6, 8, 10, 12)

                    possiblePortraitHeights = arrayListOf(2, 4, 6, 8, 10, 12)

                    possiblePortraitSpecialWidgetWidths = arrayListOf(12)

                    possiblePortraitSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

                    possibleLandscapeTextCardWidths = arrayListOf(3, 6)

                    possibleLandscapeTextCardHeights = arrayListOf(3)

                    possibleLandscapeWidths = arrayListOf(3, 6, 9, 12)

                    possibleLandscapeHeights = arrayListOf(3, 6, 9, 12)

                    possibleLandscapeSpecialWidgetWidths = arrayListOf(6, 12)

                    possibleLandscapeSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
                }
                else -> {
                    possibleLandscapeTextCardWidths = arrayListOf(3, 6)
                    possibleLandscapeTextCardHeights = arrayListOf(3, 7)
                    possibleLandscapeWidths = arrayListOf(3, 6, 9, 12)
                    possibleLandscapeHeights = arrayListOf(3, 6, 9, 12)

                    possiblePortraitSpecialWidgetWidths = arrayListOf(12)

                    possiblePortraitSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)

                    possibleLandscapeSpecialWidgetWidths = arrayListOf(6, 12)

                    possibleLandscapeSpecialWidgetHeight = arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
                }
            }
        }

        /**
         * Classifies by `smallestScreenWidthDp`, which does not change with rotation. Below 450 is
         * a phone, 450 to 800 inclusive a tablet, and above 800 a large tablet. Example: 800 gives
         * Tablets and 801 gives LargeTablets. It then refreshes the size lists.
         */
        fun detectDeviceType(application: Application) {

            val currentDeviceType = when {
                application.resources.configuration.smallestScreenWidthDp < 450 -> {
                    DeviceType.SmartPhones
                }
                application.resources.configuration.smallestScreenWidthDp <= 800 -> {
                    DeviceType.Tablets
                }
                else -> {
                    DeviceType.LargeTablets
                }
            }
            deviceType = currentDeviceType
            setPossibleWidthsHeights()
        }

        fun setAppThemeMode(selectedTheme: ZDAppTheme) {
            // With no `AppDelegate` instance the system night-mode check counts as off, so a
            // device-default theme resolves to light.
            val isDeviceDefault = AppDelegate.instance?.let {
                isSystemNightMode(it)
            } ?: false
            isThemeCheckNeeded = true
            // Night mode is on for a dark theme, or for the device-default theme while the system
            // is in night mode.
            if (selectedTheme.isDarkMode() || (isDeviceDefault && selectedTheme.isDeviceDefaultTheme())) {
                nightModeLiveData.postValue(true)
            } else {
                nightModeLiveData.postValue(false)
            }
            if (selectedTheme.isDarkMode() || (isDeviceDefault && selectedTheme.isDeviceDefaultTheme())) {
                // Logs a dark-mode event whenever the result is dark, including repeated calls
                // with the same theme.
                ZDEvents.addEvent(ZD_Settings.Dark_mode)
            }
            // Compose state updates at once, while the LiveData value arrives later, so
            // `currentThemeMode` and `isNightMode` can briefly disagree.
            mCurrentThemeModeState.value = selectedTheme
            // Persists the choice so it can be restored later.
            AppPreferencesHelper.setAppTheme(selectedTheme)
        }

        fun setTargetType(value: DataCenter) {
            targetType = value
            // Records the new target as crash metadata only when an analytics implementation
            // exists. A `domainURL` already cached by `hostName` is left untouched.
            AppDelegate.zdFeatureImpl.appticsImpl?.updateCrashMetadata(
                mapOf(
                        "targetType" to
                                targetType.toString()
                )
            )
        }

        /**
         * Reads the current screen width in dp, which changes with rotation and window size, and
         * applies the 600 and 840 breakpoints of the window size classes. Only widths below 600
         * count as compact. Example: 599 gives true and 600 gives false.
         */
        @Composable
        fun isCompactDevice(): Boolean {
            val width = LocalConfiguration.current.screenWidthDp.toFloat()
            // A negative width throws `IllegalArgumentException`.
            require(width >= 0f) { "Width must be positive, received $width" }
            val sizeClass = if (width < 600f) {
                WindowWidthSizeClass.COMPACT
            } else if (width < 840f) {
                WindowWidthSizeClass.MEDIUM
            } else {
                WindowWidthSizeClass.EXPANDED
            }
            return sizeClass == WindowWidthSizeClass.COMPACT
        }

        /**
         * Joins slash-separated segments: product name with device kind, version name, flavor,
         * manufacturer and model, upper-cased display name, language and the WebView agent tail.
         * Returns an empty string without an `AppDelegate` instance. Missing user details or agent
         * text appear as null.
         */
        val userAgent: String
            get() {
                if (AppDelegate.instance != null) {
                    // Every type other than phone, including large tablets, is reported as Tablet.
                    val deviceName = if (deviceType.isSmartPhone()) "Android Phone" else "Tablet"
                    val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
                    val userDetails = AppDelegate.zdFeatureImpl.getSSOImplementation(false).getUserDetails()
                    val userName = userDetails?.displayName?.uppercase()
                    val language = Locale.getDefault().language
                    // Keeps the part of the WebView user agent from the first "(" onwards
                    val webViewAgent = webViewUserAgentString?.replaceBefore("(", "")
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(productName)
                        .append("-").append(deviceName)
                        .append("/").append(AppDelegate.buildConfig.versionName)
                        .append("/").append(AppDelegate.buildConfig.flavor)
                        .append("/").append(deviceModel)
                        .append("/").append(userName)
                        .append("/").append(language)
                        .append("/").append(webViewAgent)
                    return stringBuilder.toString()
                }
                return ""
            }

        /**
         * Creates a throwaway WebView only to read its default agent, which must happen on the
         * main thread. Only the first call does this; later calls keep the stored string.
         */
        fun updateWebViewAgentString(application: Application) {
            if (webViewUserAgentString == null) {
                webViewUserAgentString = WebView(application).settings.userAgentString
            }
        }

        fun getHostName(isPublic: Boolean = false): String {
            val hostName = hostName
            return if (isPublic) hostName + "/public" else hostName
        }

        /**
         * Unlike `hostName`, it ignores sign-in, white label and `serverUrlPath`, and returns no
         * trailing slash. Local uses a fixed host rather than the saved preference.
         */
        val defaultZDDomainUrl: String
            get() {
                val zohoDomain = if (buildType.isAnalyticsPlus()) {
                    "suite.example"
                } else {
                    "vendor.example"
                }
                return when (targetType) {
                    DataCenter.Local -> "https://dashboardsqa.vendor-local.example"
                    DataCenter.OnPremise -> SessionHelperFunctions.lastOnPermiseHost
                    else -> "https://dashboards.$zohoDomain"
                }
            }

        /**
         * Local reads the analytics domain saved in preferences and WL the white-label domain.
         * Other targets get the cloud URL of the build family.
         */
        val zADomainUrl: String
            get() {
                return when (targetType) {
                    DataCenter.Local -> AppPreferencesHelper.zADomain
                    DataCenter.OnPremise -> SessionHelperFunctions.lastOnPermiseHost
                    DataCenter.WL -> WhiteLabelConstants.domainUrl
                    else -> if (buildType.isAnalyticsPlus()) {
                        "https://analyticsplus.suite.example"
                    } else {
                        "https://analytics.vendor.example"
                    }

                }
            }

        /**
         * Same as `zADomainUrl` except that Local returns a fixed host instead of the saved
         * preference.
         */
        val defaultZADomainUrl: String
            get() {
                return when (targetType) {
                    DataCenter.Local -> "https://analytics.vendor-local.example"
                    DataCenter.OnPremise -> SessionHelperFunctions.lastOnPermiseHost
                    DataCenter.WL -> WhiteLabelConstants.domainUrl
                    else -> if (buildType.isAnalyticsPlus()) {
                        "https://analyticsplus.suite.example"
                    } else {
                        "https://analytics.vendor.example"
                    }
                }
            }

    }
}
