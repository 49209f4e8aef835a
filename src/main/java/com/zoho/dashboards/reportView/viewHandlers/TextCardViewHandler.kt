/*
 * Shows a text-card report inside ReportViewActivity by hosting a Compose ZDWidgetTextView in the
 * activity's layout. initializeReportView goes ahead only when the properties carry reportData. It
 * then passes the report meta and an image provider built from that meta's org id to setUpView.
 * setUpView finds the compose view by id and sets content that provides the presenter's theme
 * through LocalReportViewThemeProvider. The remaining interface methods are empty or forward to
 * the interface defaults.
 */
package com.zoho.dashboards.reportView.viewHandlers

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.common.ZDDfsImageProviderImpl
import com.zoho.dashboards.common.ZDWidgetTextView
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ReportViewState
import unnamed.ImageFetcher
import unnamed.ZDReportMeta as ReportMeta

/**
 * action is handed unchanged to ZDWidgetTextView on every composition.
 */
class TextCardViewHandler(val activity: ReportViewActivity, val action: TextCardVudAction) :
    ReportViewActivityToReportViewHandler {

    /**
     * Assigned only in setUpView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootView: ConstraintLayout

    private lateinit var textCardBottomTextView: TextView

    private lateinit var textCardCenterLayout: LinearLayout

    private lateinit var textCardCenterTextView: TextView

    private lateinit var textCardComposeView: ComposeView

    private lateinit var textCardContentLayout: LinearLayout

    private lateinit var textCardImageView: ImageView

    private lateinit var textCardTopTextView: TextView



    override fun initializeReportView(
        reportProperties: ReportProperties?,
        state: ReportViewState?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
        // A null reportProperties or null reportData skips setup entirely, and the compose view
        // then shows nothing.
        reportProperties?.reportData?.let {
            setUpView(it, reportProperties.zdReportMeta, ZDDfsImageProviderImpl(reportProperties.zdReportMeta.orgId))
        }
    }

    override fun getViewType(): ReportViewType = ReportViewType.TEXTCARD

    override fun moreTapped(offset: Offset) {
    }

    /**
     * These lifecycle overrides add nothing and keep the interface's default behaviour.
     */
    override fun moreClosed() {
        super.moreClosed()
    }

    override fun onSaveInstanceState(bundle: Bundle?) {
        super.onSaveInstanceState(bundle)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun changeChartType(toChartType: DashboardsChartType) {

    }


    override fun undo() {

    }

    override fun cancel() {
    }

    override fun save() {
    }

    override fun filterTapped() {

    }

    /**
     * This must run after the activity has set a layout that contains both ids, because a missing
     * view makes the `!!` throw.
     */
    fun setUpView(reportData: ReportDataModal, zdReportMeta: ReportMeta? = null, dfsImageProvider: ImageFetcher? = null) {
        rootView = activity.findViewById(R.id.textCardRootView)!!
        textCardComposeView = activity.findViewById(R.id.textCardComposeView)!!
        textCardComposeView.setContent {
            // With no zdTextCardData, the composition stays empty rather than failing.
            reportData.widgetData.zdTextCardData?.let { textCardData ->
                CompositionLocalProvider(
                    LocalReportViewThemeProvider provides activity.reportPresenter.reportViewThemeModal,
                ) {
                    ZDWidgetTextView(Modifier, textCardData, true, action, zdReportMeta, dfsImageProvider)
                }
            }
        }
    }
}
