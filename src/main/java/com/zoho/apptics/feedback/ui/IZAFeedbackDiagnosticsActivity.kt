/*
 * Shows either the system logs or the diagnostic info as a list, chosen by the boolean intent
 * extra "isLogs", which defaults to true. The base context is wrapped in FeedbackContextWrapper
 * before the activity attaches. onCreate sets the theme before super.onCreate, lays out edge to
 * edge with inset listeners on the content layout and the toolbar, and titles the toolbar by mode.
 * It then refills the lazily made DiagnosticsState list from LogCollector and attaches a
 * DiagnosticsAdapter.
 */
package com.zoho.apptics.feedback.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.zadashboards.R
import unnamed.AppticsConstants
import com.zoho.apptics.common.AppticsSettings
import unnamed.CallbackDispatcher
import unnamed.DiagnosticsAdapter
import unnamed.DiagnosticsState
import unnamed.LogCollector
import unnamed.FeedbackContextWrapper
import androidx.core.view.ViewCompat
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowInsetsControllerCompat
import androidx.appcompat.app.AppCompatActivity

class IZAFeedbackDiagnosticsActivity : AppCompatActivity() {

    lateinit var diagnosisActivityListView: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitle: TextView
    lateinit var toolbarBackAction: ImageView
    /**
     * Created on first access, which happens in onCreate before the adapter is attached.
     */
    val diagnosisState = lazy { DiagnosticsState() }

    companion object {
        const val NONE = 0
    }

    override fun applyOverrideConfiguration(configuration: Configuration) {
        AppticsConstants.modules
        super.applyOverrideConfiguration(configuration)
    }

    override fun attachBaseContext(context: Context) {
        AppticsConstants.modules
        super.attachBaseContext(FeedbackContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be applied before super.onCreate so the inflated views pick up its
        // attributes; 0 means no theme is set, and the light-theme flag is then cleared, so the
        // status bar gets light icons.
        val themeResId = AppticsSettings.themeRes
        if (themeResId != 0) {
            setTheme(themeResId)
        } else {
            AppticsSettings.isLightTheme = false
        }
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_apptics_feedback_diagnostics)


        diagnosisActivityListView = findViewById(R.id.diagnosisActivityListView)

        val diagnosisFragmentLayout = findViewById<View>(R.id.diagnosisFragmentLayout)
        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        toolbarBackAction = findViewById(R.id.toolbar_back_action)

        // The insets controller picks its implementation by API level: 35 and up, 30 and up, or older.
        val g = WindowInsetsControllerCompat(window, window.decorView)
        g.isAppearanceLightStatusBars = AppticsSettings.isLightTheme

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // isNavigationBarContrastEnforced exists only from API 29, hence the version check.
            window.isNavigationBarContrastEnforced = false
        }

        // Each listener gets the view's padding as it is at this point, before any insets are
        // applied.
        ViewCompat.setOnApplyWindowInsetsListener(diagnosisFragmentLayout, CallbackDispatcher(diagnosisFragmentLayout.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }, 0))
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, CallbackDispatcher(toolbar.run { listOf(paddingLeft, paddingTop, paddingRight, paddingBottom) }, 0))

        toolbarBackAction.setOnClickListener { finish() }

        val logsItemNeeded = intent.getBooleanExtra("isLogs", true)

        if (logsItemNeeded) {
            toolbarTitle.text = getString(R.string.apptics_feedback_navbar_title_systemlogs)
        } else {
            toolbarTitle.text = getString(R.string.apptics_feedback_navbar_title_diagnosticinfo)
        }

        setSupportActionBar(toolbar)
        // setSupportActionBar has just set the bar, so the non-null assertion holds; the default
        // title is hidden because toolbarTitle shows it.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        diagnosisState.value.list.apply {
            // Cleared first so the list holds only the entries for the current mode.
            clear()
            if (logsItemNeeded) {
                addAll(LogCollector.getLogs())
            } else {
                addAll(LogCollector.getDiagnostics())
            }
        }

        diagnosisActivityListView.layoutManager = LinearLayoutManager(this)
        diagnosisActivityListView.adapter = DiagnosticsAdapter(this)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button acts as back; the method still returns the superclass
                // result.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
