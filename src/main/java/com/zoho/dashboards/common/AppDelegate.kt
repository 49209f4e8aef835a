/*
 * Holds process-wide app state in one singleton. initialize must run first: it stores the
 * application, feature provider, build config and metadata, sets device and build properties, runs
 * app setup, registers lifecycle callbacks and clears notifications. Until then, reading a
 * lateinit field throws. The current activity is held weakly; setting it to the chat activity
 * installs an insets listener that pads that activity's content for the system bars. Preferences
 * are read from an encrypted file named after the build type.
 */
package com.zoho.dashboards.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity
import com.zoho.dashboards.app.ActivityCallback
import com.zoho.dashboards.app.ZDAppSetup
import java.lang.ref.WeakReference
import unnamed.AppMeta
import unnamed.AppticsFeatureProvider
import unnamed.BuildConfigData

@SuppressLint("StaticFieldLeak")
object AppDelegate : ActivityCallback {
    lateinit var zdFeatureImpl: AppticsFeatureProvider
    /**
     * Held weakly so this singleton does not keep a destroyed activity in memory.
     */
    private var mCurrentActivity: WeakReference<Activity>? = null


    lateinit var appMeta: AppMeta
    lateinit var buildConfig: BuildConfigData
    lateinit var applicationContext: Application
    fun getInstance(): Application {
        return applicationContext
    }

    /** The same application, for the callers that read it as a property. */
    @get:JvmName("instanceValue")
    val instance: Application get() = applicationContext

    fun isInitialized(): Boolean {
        // Checks only the two fields that initialize assigns first. Callers can use it to avoid
        // the exception that reading an unassigned lateinit property throws.
        return ::applicationContext.isInitialized && ::zdFeatureImpl.isInitialized
    }

    fun initialize(
        application: Application,
        zdFeatureProvider: AppticsFeatureProvider,
        buildConfig: BuildConfigData,
        buildType: BuildType,
        appMeta: AppMeta)
    {
        this.applicationContext = application
        this.zdFeatureImpl = zdFeatureProvider
        AppProperties.defaultTargetType = zdFeatureProvider.getTargetType()
        AppProperties.detectDeviceType(application)
        this.buildConfig = buildConfig
        // The build type must be set before getSharedPreferences is called, because that method
        // builds the file name from it.
        AppProperties.buildType = buildType
        this.appMeta = appMeta
        ZDAppSetup.initialize(this.applicationContext)
        // Setup runs before the lifecycle callbacks are registered. This object is handed to
        // ZDAppSetup as its ActivityCallback.
        applicationContext.registerActivityLifecycleCallbacks(ZDAppSetup(this).lifecycleCallback)
        cancelNotifications()
    }

    /*
        Migrates the shared preferences to encrypted shared preferences
     */
    private fun updateSharedPreference(application: Application) {
        SharedPreferencesMigrationHelper.migrateToEncryptedPrefsIfNecessary(
            application,
            AppProperties.buildType.name,
            "buildTypePreference"
        )
        SharedPreferencesMigrationHelper.migrateToEncryptedPrefsIfNecessary(
            application,
            application.packageName + "_preferences",
            "packageNamePreference"
        )
    }

    /** The chart settings of the report on screen (its tooltip). */
    val chartSettingsManager = ChartSettingsManager()

    /** How the report tooltip's date pickers and end time show a date (SimpleDateFormat pattern). */
    var tooltipTimeFormat: String = "dd MMM yyyy"

    /** The same test for the callers that read it as a property. */
    @get:JvmName("isLandscapeValue")
    val isLandscape: Boolean get() = isLandscape()

    @Deprecated("whether you are in portrait or landscape can be  determined by isPortrait var at any where in the app")
    fun isLandscape(): Boolean {
        val r: Resources = applicationContext.getResources()
        // Gives true only for ORIENTATION_LANDSCAPE; portrait, undefined or missing configuration
        // all give false.
        return if (r != null && r.getConfiguration() != null) {
            val orientation: Int = r.getConfiguration().orientation
            Configuration.ORIENTATION_LANDSCAPE == orientation
        } else false
    }

    fun getSharedPreferences(): SharedPreferences {
        // Builds a master key with the AES256_GCM scheme on every call, so each caller gets a
        // fresh preferences instance over the same file.
        val masterKey = MasterKey.Builder(applicationContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // The file is "<build type name>_preferences"; for a build type named RELEASE this is
        // "RELEASE_preferences". Keys use deterministic SIV encryption so lookups by name still
        // match, and values use GCM.
        return EncryptedSharedPreferences.create(
            applicationContext,
            AppProperties.buildType.name + "_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    internal fun applyWindowInsets(activity: AskZiaChatActivity, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Side padding is applied only in landscape, where the system bars can sit at the left or
        // right. Top and bottom padding are always applied.
        view.setPadding(
            if (isLandscape()) systemBarsInsets.left else 0,
            systemBarsInsets.top,
            if (isLandscape()) systemBarsInsets.right else 0,
            systemBarsInsets.bottom
        )

        activity.window?.let { window ->
            WindowCompat.getInsetsController(window, window.decorView)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Clears every notification this app has posted. If the service is not a NotificationManager,
     * the as? cast skips the call instead of throwing.
     */
    fun cancelNotifications(){
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }

    override var currentActivity: Activity?
        get() = if (mCurrentActivity != null) mCurrentActivity!!.get() else null
        set(activity) {
        // Setting null stores a WeakReference to null, so the getter then returns null.
        mCurrentActivity = WeakReference<Activity>(activity)
        if(activity is AskZiaChatActivity){
            // Replaces any earlier listener on the content view. The padding is recomputed on each
            // insets dispatch, for example after a rotation.
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById<View>(android.R.id.content)!!) { view, insets ->
                applyWindowInsets(activity, view, insets)
            }
        }
    }



}
