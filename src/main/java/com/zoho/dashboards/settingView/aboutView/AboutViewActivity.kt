/*
 * Builds the About screen. onCreate inflates the layout, styles the toolbar and back icon for
 * night or day mode, stores the header views in fields and then calls setUpViews. setUpViews fills
 * those fields based on the AppProperties.buildType flags. The app and server names chosen there
 * feed the title, the description and the key-features heading. Key points come from two
 * newline-separated string resources, split into parallel lists for AboutViewKeyPointsAdapter.
 */
package com.zoho.dashboards.settingView.aboutView

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity

class AboutViewActivity : BaseActivity() {

	private var aboutViewLogoView: ImageView? = null
	private var appTitleLabel: TextView? = null
	var appDescriptionText: TextView? = null
	private var keyFeatureLabel: TextView? = null
	var keyPointsListView: RecyclerView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_about_view)

		// Retrieve and initialize UI elements
		val toolbar = findViewById<View>(R.id.aboutViewToolBar) as Toolbar
		val headerTitle = findViewById<ImageView>(R.id.aboutViewBackIcon)
		// The custom back icon acts as the navigation button and triggers the normal back
		// handling.
		headerTitle.setOnClickListener {
			onBackPressed()
		}
		setSupportActionBar(toolbar)

		// Elevation is zeroed and the default title hidden, so only the background drawable and
		// the custom views appear in the bar.
		supportActionBar?.elevation = 0F
		supportActionBar?.setDisplayShowTitleEnabled(false)

		// Night mode pairs the dark bordered toolbar with a light back arrow; day mode pairs the
		// shadowed rectangle with a black arrow.
		if (AppProperties.isNightMode()) {
			supportActionBar?.setBackgroundDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.toolbarborder_black
				)
			)
			headerTitle.setImageResource(R.drawable.back_bhite)
		} else {
			supportActionBar?.setBackgroundDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.rectanglewith_droshadow
				)
			)
			headerTitle.setImageResource(R.drawable.back_black)
		}

		aboutViewLogoView = findViewById(R.id.aboutViewLogoImageView)
		appTitleLabel = findViewById(R.id.appTitleLabel)
		appDescriptionText = findViewById(R.id.appDescriptionText)
		keyFeatureLabel = findViewById(R.id.keyFeatureLabel)
		keyPointsListView = findViewById(R.id.aboutVieyKeyPointsListView)
		// setUpViews must run after the findViewById assignments above. Otherwise the fields are
		// still null, and every ?. call in it silently does nothing.
		setUpViews()
	}


	fun setUpViews() {

		// The title is shown by default. The else branch of appName hides it again for builds that
		// are neither isDashboard nor isAnalyticsDashboard.
		appTitleLabel?.visibility = View.VISIBLE


		// The logo changes only for isAnalyticsPlus builds; every other build keeps the image set
		// in the layout.
		if (AppProperties.buildType.isAnalyticsPlus) {
			if (AppProperties.isNightMode()) {
				aboutViewLogoView?.setImageResource(R.drawable.zohodashboards_icon)
			} else {
				aboutViewLogoView?.setImageResource(R.drawable.analytics_plus_black)
			}
		}

		// Flags are checked in order, so isDashboard wins if more than one flag is set.
		val appName = when {
			AppProperties.buildType.isDashboard -> getString(R.string.aboutView_Dashboards_AppName)
			AppProperties.buildType.isAnalyticsDashboard -> getString(R.string.aboutView_ZA_Dashboards_AppName)
			else -> {
				appTitleLabel?.visibility = View.GONE
				getString(R.string.aboutView_APlus_Dashboards_AppName)
			}

		}

		// Uses the same flag order as appName, so the app and server names always come from the
		// same build branch.
		val serverName = when {
			AppProperties.buildType.isDashboard -> getString(R.string.aboutView_dashboards_ServerName)
			AppProperties.buildType.isAnalyticsDashboard -> getString(R.string.aboutView_ZA_Dashboards_ServerName)
			else -> getString(R.string.aboutView_APlus_Dashboards_ServerName)
		}


		appTitleLabel?.text = appName
		// The description resource gets appName as its first format argument and serverName as its
		// second.
		appDescriptionText?.text =
			getString(R.string.aboutView_appDescription, appName, serverName)
		keyFeatureLabel?.text = getString(R.string.aboutView_keyPointsSection_Title, appName)


		val titlesText = getString(R.string.aboutView_keyPoints_Title)
		val valuesText = getString(R.string.aboutView_keyPoints_Value, serverName)

		// Each resource is split on newlines into a list, kept in order. For example, a three-line
		// titles string gives three titles, matched by position with the value lines.
		val adapter = AboutViewKeyPointsAdapter(titlesText.split("\n"), valuesText.split("\n"))
		val layoutManager = LinearLayoutManager(this)
		keyPointsListView?.adapter = adapter
		keyPointsListView?.layoutManager = layoutManager


	}
}
