/*
 * Sets up app-wide services at startup and tracks the foreground activity. The companion lazily
 * builds and caches the KMP AppConfig and gives it a forwarding encryption handler that uses
 * whatever encryptionHandler is set at call time, so a handler can be installed after the config
 * exists. initialize configures the map SDK, which fills the lateinit zMapsSDK, and then registers
 * AskZia; initApptics and the font getters are called on their own. Each ZDAppSetup instance owns
 * a lifecycleCallback that, once registered with the Application, writes the current activity into
 * the ActivityCallback it was built with.
 */
package com.zoho.dashboards.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import com.zoho.dashboards.askZia.AskZiaThemeImpl
import com.zoho.dashboards.askZia.AuthImpl
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppPreferencesHelper
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.CustomTrustManager
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.kmp.ZDAuthService
import com.zoho.dashboards.kmp.ZDKMPAlertHandler
import com.zoho.dashboards.kmp.ZDKMPErrorHandler
import com.zoho.zadashboards.R
import org.maplibre.android.MapLibre
import unnamed.AppConfig
import unnamed.AppticsFeatureController
import com.zoho.ask.zia.analytics.AskZiaSDK as AskZia
import unnamed.LogHolder
import com.zoho.ask.zia.analytics.AskZiaConfig
import unnamed.BaseRootViewState
import unnamed.DataCenter
import unnamed.EncryptionHandler
import com.zoho.apptics.feedback.AppticsFeedback
import unnamed.FileAttachment
import io.ktor.client.statement.HttpResponse
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsBytes
import unnamed.MultiTypeAdapter
import unnamed.ConfigProvider as NightModeProvider
import unnamed.PayloadResult
import unnamed.PlacesRoutingClient
import unnamed.ZMapsConfig
import unnamed.ZMapsRegion
import unnamed.AppContextHolder.application

class ZDAppSetup(val activityCallback: ActivityCallback){
        companion object {
            /**
             * Assigned only in setupZMaps, so reading it before initialize has run throws
             * UninitializedPropertyAccessException.
             */
            lateinit var zMapsSDK: ZMapsConfig
        val zdAppBaseRootViewState = BaseRootViewState()
        /**
         * Volatile so a handler set on one thread is seen by network calls on another; the
         * forwarding handler reads it on each call, and while it is null, responses and payloads
         * pass through unchanged.
         */
        @Volatile
        var encryptionHandler: EncryptionHandler? = null

        // KMP SDK
        private val forwardingEncryptionHandler = object : EncryptionHandler {
            // Falls back to reading the raw body as a String when no handler is set or the handler
            // returns null.
            override suspend fun decryptResponse(networkResponse: HttpResponse, iAMCryptConfig: Any?): String? {
                // Reading the field once into a local keeps the null check and the call on the
                // same handler even if another thread replaces it meanwhile.
                val delegate = encryptionHandler
                return delegate?.decryptResponse(networkResponse, iAMCryptConfig)
                    ?: networkResponse.body<String>()
            }

            // Same pattern as decryptResponse, with the raw body bytes as the fallback.
            override suspend fun decryptBase64Response(networkResponse: HttpResponse, iAMCryptConfig: Any?): ByteArray? {
                val delegate = encryptionHandler
                return delegate?.decryptBase64Response(networkResponse, iAMCryptConfig)
                    ?: networkResponse.bodyAsBytes()
            }

            // The result always arrives through onComplete, either from the delegate or from the
            // fallback below.
            override fun encryptPayload(
                url: String,
                body: ByteArray?,
                orgId: Long?,
                zdFileAttachment: FileAttachment?,
                isPublicUrl: Boolean,
                onComplete: (PayloadResult) -> Unit
            ) {
                val delegate = encryptionHandler
                if (delegate != null) {
                    delegate.encryptPayload(
                        url,
                        body,
                        orgId,
                        zdFileAttachment,
                        isPublicUrl,
                        onComplete
                    )
                } else {
                    // With no handler, completes at once with the original url and body, an empty
                    // map and a null last value, so callers get the same result shape either way.
                    onComplete(
                        PayloadResult(
                            url,
                            false,
                            body,
                            HashMap(),
                            null
                        )
                    )
                }
            }
        }
        /**
         * Cache for getKMPService; it is null until first use and again after resetKMPService.
         */
        private var kmpService: AppConfig? = null

        /**
         * Returns the cached config, or builds one, stores it and sets the shared application
         * context; two calls in a row return the same instance, while a call after resetKMPService
         * builds a new one with fresh auth, error and alert handlers.
         */
        fun getKMPService(): AppConfig {
            return kmpService ?: AppConfig(
                kmpAuthService = ZDAuthService(),
                kmpErrorReporter = ZDKMPErrorHandler(),
                nightModeProvider = object : NightModeProvider {
                    // Reads AppProperties on every call, so a theme change made after the config
                    // is built is still reported.
                    override fun isNightMode(): Boolean = AppProperties.isNightMode
                },
                encryptionHandler = forwardingEncryptionHandler,
                alertUiHandler = ZDKMPAlertHandler(),
            ).also {
                kmpService = it
                // Runs only on the build path, so the holder's application is set each time a new
                // config is created.
                application = AppDelegate.applicationContext
            }
        }

        /**
         * Drops the cached config so that the next getKMPService call rebuilds it.
         */
        fun resetKMPService() {
            kmpService = null
        }

        //apis
        fun initialize(application: Application) {
            // Maps are set up before AskZia, and both use the same Application.
            setupZMaps(application)
            initializeAskZia(application)
        }
        /**
         * Region and API key are set on the same object that becomes zMapsSDK, so later readers
         * see a configured instance.
         */
        private fun setupZMaps(application: Application) {
            val config = ZMapsConfig().apply {
                region = ZMapsRegion.US
            }

            zMapsSDK = config
            val appContext = application.applicationContext

            // The key comes from a string resource, so a missing resource throws
            // Resources.NotFoundException here.
            zMapsSDK.setAPIKey(application.getString(com.zoho.dashboards.R.string.zmaps_api_key))
            // MapLibre is initialized with the application context before the routing client is
            // built on that context.
            MapLibre.getInstance(appContext)
                // Built with the configured zMapsSDK and then used only to record a version stat.
                val metadata = PlacesRoutingClient(appContext, zMapsSDK)
                metadata.addVersionStat()
        }

        /**
         * Helper function for AskZia to initialize themes and authentication.
         */
        private fun initializeAskZia(application: Application){
            // fonts for askzia
            val fontFamilyRegular = application.resources.getResourcePackageName(R.font.lato_regular).replace(".","/") + "/lato_regular"
            val fontFamilyBold = application.resources.getResourcePackageName(R.font.lato_bold).replace(".","/") + "/lato_bold"
            val fontFamilyItalic = application.resources.getResourcePackageName(R.font.lato_italic).replace(".","/") + "/lato_italic"
            val fontFamilyLight = application.resources.getResourcePackageName(R.font.lato_light).replace(".","/") + "/lato_light"



            // AskZia receives class names, not instances, for auth, theme and chart rendering.
            val builder  = AskZiaConfig.Builder()
                .authImplClass(AuthImpl::class.java.name)
                .themeImplClass(AskZiaThemeImpl::class.java.name)
                .chartRenderClass(ChartRenderer::class.java.name)
            val config = builder.build()


            // The variant is set before registration and the domain URL after it.
            AskZia.setVariant(AppProperties.askZiaVariant)
            AskZia.register(application.applicationContext, config)
            AskZia.setDomainUrl(AppProperties.zADomainUrl)

        }

            /**
             * Calls initializeApptics first so that getAppticsImpl below can return an
             * implementation; when it returns null, the shake, crash metadata and theme steps are
             * all skipped.
             */
            fun initApptics(){
                AppDelegate.zdFeatureImpl.initializeApptics()
                val featureImpl = AppDelegate.zdFeatureImpl

                val apptics = featureImpl.getAppticsImpl()
                apptics?.let { AppticsFeedback.setShakeDetectionParams(1.5f, 2) }
                apptics?.let {
                    // The cast throws ClassCastException if the implementation is of another type;
                    // crash reports then carry the system headers from the auth service.
                    val headers = ZDAuthService.getSystemHeaders()
                    (it as AppticsFeatureController).updateCrashMetadata(headers)
                }
                apptics?.let {
                    // Night mode is read once here, so this call does not push a later theme
                    // change to Apptics.
                    val isNightMode = AppProperties.isNightMode
                    (it as AppticsFeatureController).setDarkTheme(isNightMode)

                }
                
            }

            /**
             * Resources.getFont needs API 26 or later; the four getters differ only in which Lato
             * resource they load.
             */
            fun getRegularStyle(context: Context): Typeface {
                return context.resources.getFont(R.font.lato_regular)
            }

            fun getBoldStyle(context: Context): Typeface {
                return context.resources.getFont(R.font.lato_bold)
            }

            fun getItalicStyle(context: Context): Typeface {
                return context.resources.getFont(R.font.lato_italic)
            }

            fun getLightStyle(context: Context): Typeface {
                return context.resources.getFont(R.font.lato_light)
            }

            /**
             * Resets the target type to the default before device detection and the web view agent
             * and product name updates.
             */
            private fun initializeAppproperties(application: Application) {
                AppProperties.setTargetType(AppProperties.defaultTargetType)
                AppProperties.detectDeviceType(application);
                AppProperties.updateWebViewAgentString(application);
                AppProperties.updateProductName();
            }



            private fun setAppTheme() {
                AppProperties.setAppThemeMode(AppPreferencesHelper.appTheme)
            }

            /**
             * Order matters: the sqlcipher native library is loaded before the databases are
             * opened, trust is prepared before the sign-in kits start, and sign-in state is
             * checked only after both kits are initialized.
             */
            private fun initializeAppDependencies(application: Application) {
                System.loadLibrary("sqlcipher");
                DashboardDataManager.initializeGalleryDataBase(application.applicationContext);
                DashboardDataManager.initializeUserDataBase(application.applicationContext);

                // allowAllSSL runs only when preparing the on-premise host leaves isTrusted set.
                SessionHelperFunctions.prepareOnPremiseTrust(SessionHelperFunctions.onPermiseHost);
                if (SessionHelperFunctions.isTrusted) {
                    CustomTrustManager.allowAllSSL();
                }

                SessionHelperFunctions.initializeZSSOKit();
                SessionHelperFunctions.initializeZohoAuth();
                LogHolder.info("Application", "--------------------------------------- Application Dependencies Initialized Successfully -------------------------------------");
                // App config and the stored theme load only for a signed-in user; with no user,
                // the defaults stay.
                if (SessionHelperFunctions.isUserSignedIn()) {
                    LogHolder.info("Application", "--------------------------------------- User Signed In -------------------------------------");
                    DashboardDataManager.initializeAppConfig()
                    setAppTheme();
                    if (SessionHelperFunctions.isOnPremiseUserSignedIn()) {
                        // Overrides the default target type only for an on-premise session.
                        AppProperties.setTargetType(DataCenter.OnPremise);
                    }
                }
            }
    }

    // Keeps activityCallback pointing at the activity currently in the foreground
    val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {

    // Clears only if the paused activity is still the current one; when A opens B, A's pause
    // clears first, then B's create, start and resume set B, and A's later stop leaves B in place.
    override fun onActivityPaused(activity: Activity) {
        if (activity == activityCallback.currentActivity) {
            activityCallback.currentActivity = null
        }
    }

    // Create, start and resume all overwrite without a check, so the most recently shown activity
    // wins.
    override fun onActivityResumed(activity: Activity) {
        activityCallback.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        activityCallback.currentActivity = activity
    }

    // Uses the same guard as pause and stop, so destroying a background activity never clears the
    // foreground one.
    override fun onActivityDestroyed(activity: Activity) {
        if (activity == activityCallback.currentActivity) {
            activityCallback.currentActivity = null
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        activityCallback.currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == activityCallback.currentActivity) {
            activityCallback.currentActivity = null
        }
    }

    }

}
