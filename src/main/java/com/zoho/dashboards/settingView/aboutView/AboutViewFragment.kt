/*
 * Builds an about screen whose logo, title, description, version line and key-points list are
 * chosen by AppProperties.buildType. onCreateView inflates the layout, sets up the back icon and
 * stores each looked-up view in a nullable field, then calls setUpViews, which fills those fields
 * from string resources. The key points come as two newline-separated strings that are split into
 * parallel title and value lists and handed to AboutViewKeyPointsAdapter. setUpViews depends on
 * the fields being assigned first; before that, its null-safe calls do nothing.
 */
package com.zoho.dashboards.settingView.aboutView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BuildType
import com.zoho.dashboards.common.WhiteLabelConstants

class AboutViewFragment : Fragment() {

    private var aboutViewLogoView: ImageView? = null
    private var appTitleLabel : TextView? = null
    var appDescriptionText: TextView? = null

    private var keyFeatureLabel : TextView? = null
    var keyPointsListView: RecyclerView? = null
    private var appVersionText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        val view = inflater.inflate(R.layout.activity_about_view, container, false)
        val aboutViewToolBar = view.findViewById<Toolbar>(R.id.aboutViewToolBar)

        // The back icon hands clicks to the host activity's back handling and picks its drawable
        // by night mode. It is hidden only when the arguments hold HIDE_BACK_ICON as true; missing
        // arguments or a missing key leave it visible, since null or false is not equal to true.
        view.findViewById<ImageView>(R.id.aboutViewBackIcon).apply {
            setOnClickListener { activity?.onBackPressed() }
            if (AppProperties.isNightMode()){
                setImageResource(R.drawable.back_bhite)
            }
            else setImageResource(R.drawable.back_black)
            if (arguments?.getBoolean("HIDE_BACK_ICON") == true) visibility = View.GONE
        }
        aboutViewLogoView = view.findViewById(R.id.aboutViewLogoImageView)
        appTitleLabel = view.findViewById(R.id.appTitleLabel)
        appDescriptionText = view.findViewById(R.id.appDescriptionText)
        keyFeatureLabel = view.findViewById(R.id.keyFeatureLabel)
        keyPointsListView = view.findViewById(R.id.aboutVieyKeyPointsListView)
        appVersionText = view.findViewById(R.id.appVersion)
        // This runs after every field above is assigned, because setUpViews reads them through
        // null-safe calls and would skip any view still unset.
        setUpViews()
        return view
    }

    fun setUpViews(){
        // The getString calls below need the fragment to be attached, so a null context returns
        // early and leaves the views as inflated.
        val context = context ?:return

        val buildType = AppProperties.buildType
        // The title is made visible first so that only the fallback branch of the when below can
        // hide it.
        appTitleLabel?.visibility = View.VISIBLE
        // Analytics Plus builds in day mode get a dedicated black logo; every other case,
        // including Analytics Plus at night, uses appMeta.appIcon.
        if(buildType.isAnalyticsPlus() && !AppProperties.isNightMode()){
            aboutViewLogoView?.setImageResource(R.drawable.analytics_plus_black)
        }
        else aboutViewLogoView?.setImageResource(AppDelegate.appMeta.appIcon)

        appVersionText?.text = getString(R.string.settingsView_FeedBack_AppVersion) + " " + AppDelegate.buildConfig.versionName

        val appName: String
        val serverName :String

        // The when takes the first branch that matches, so isDashboard wins over
        // isAnalyticsDashboard and isAnalytics() for a build type that satisfies more than one.
        when {
            buildType.isDashboard -> {
                appName = getString(R.string.aboutView_Dashboards_AppName)
                serverName = getString(R.string.aboutView_dashboards_ServerName)
            }
            buildType.isAnalyticsDashboard -> {
                appName = getString(R.string.aboutView_ZA_Dashboards_AppName)
                serverName = getString(R.string.aboutView_ZA_Dashboards_ServerName)
            }
            buildType.isAnalytics() -> {
                appName = getString(R.string.za_app_name)
                serverName = getString(R.string.aboutView_ZA_Dashboards_ServerName)
            }
            else -> {
                appTitleLabel?.visibility = View.GONE
                // In the fallback branch, only MEAPD gets its own app name; every other remaining
                // build type shares the Analytics Plus name and server name.
                appName = if(buildType == BuildType.MEAPD){
                    getString(R.string.aboutView_APlus_Dashboards_AppName)
                }else {
                    getString(R.string.aboutView_APlus_AppName)
                }
                serverName = getString(R.string.aboutView_APlus_Dashboards_ServerName)
            }
        }

        appTitleLabel?.text = appName
        // White-label builds show a fixed constant text. Analytics or MEAP builds format their
        // text with appName only, and all others format it with both appName and serverName.
        appDescriptionText?.text =
            if (buildType.isWhiteLabel()) WhiteLabelConstants.aboutDescription
            else if (buildType.isAnalytics() || buildType == BuildType.MEAP) getString(R.string.ZA_aboutView_appDescription, appName)
            else getString(R.string.aboutView_appDescription, appName, serverName)

        // For white-label builds the label and list are hidden, but the code below still fills
        // them.
        keyFeatureLabel?.visibility = if(buildType.isWhiteLabel()) View.GONE else View.VISIBLE
        keyPointsListView?.visibility = if(buildType.isWhiteLabel()) View.GONE else View.VISIBLE
        keyFeatureLabel?.text = if (buildType.isAnalytics() || buildType == BuildType.MEAP) getString(R.string.ZA_aboutView_keyPointsSection_Title)
                                else getString(R.string.aboutView_keyPointsSection_Title, appName)

        // Splitting on "\n" makes parallel lists, where index i of the titles pairs with index i
        // of the values; for example "A\nB" gives ["A", "B"].
        val keyPointsTitle = ArrayList((if (buildType.isAnalytics() || buildType == BuildType.MEAP) getString(R.string.ZA_aboutView_keyPoints_Title)
                              else getString(R.string.aboutView_keyPoints_Title)).split("\n"))

        val keyPointsValue = ArrayList((if (buildType.isAnalytics() || buildType == BuildType.MEAP) getString(R.string.ZA_aboutView_keyPoints_Value)
                              else getString(R.string.aboutView_keyPoints_Value,serverName)).split("\n"))

        val keyPointsAdapter = AboutViewKeyPointsAdapter(keyPointsTitle,keyPointsValue)
        // Each call builds a new adapter and layout manager, replacing whatever the list held
        // before.
        val keyPointsLayoutManager = LinearLayoutManager(context)
        keyPointsListView?.adapter = keyPointsAdapter
        keyPointsListView?.layoutManager = keyPointsLayoutManager
    }
}
