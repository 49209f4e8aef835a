package com.zoho.dashboards.reportView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerView
import com.zoho.dashboards.reportView.viewComponents.ZDDataSetSelectView
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.settingView.views.ZDFeedbackPopup
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.DismissHandler
import unnamed.InsightsThemeConfig
import unnamed.InsightsViewComposable
import unnamed.LocalInsightsThemeConfig
import unnamed.defaultEnterTransition
import unnamed.defaultExitTransition
import unnamed.insightsEnterTransition
import unnamed.insightsExitTransition

/**
 * Hosts the report screen and acts as the view for the presenter and view handlers. It also
 * receives actions from the global "more" popup and the text card VUD.
 */
class ReportViewActivity : BaseActivity(), ReportViewHandlerToReportActivity, ReportPresenterToViewProtocol,
    ReportViewProtocol,TextCardVudAction,ZDGlobalMoreViewActions {

    /* ---------------------------------------------------------------------------------------------
    *  MARK: - More Option Menu -
    * --------------------------------------------------------------------------------------------*/

    internal lateinit var infoView: ConstraintLayout

    // Main containers and layout views for the "More Options" panel
    private var moreCardView: CardView? = null
    private var composeView: ComposeView? = null
    internal lateinit var moreOptionContentView: ConstraintLayout
    private var titleBorderView: View? = null

    // Header and title views
    private var moreOptionTitleView: TextView? = null
    private var moreContentView: ConstraintLayout? = null

    private var refreshIcon:ImageView? = null

    // Favorites action elements

    private var favouritesSwitch: SwitchCompat? =null

    // Export and information actions
    private var infoIcon:ImageView? = null
    private var exportIcon:ImageView? = null

    private var thresholdSwitch:SwitchCompat? = null
    private var dataLabelSwitch:SwitchCompat? =null
    private var userFormatSwitch:SwitchCompat? =null
    private var webViewSwitch:SwitchCompat? =null


    // Workspace and creator information fields
    private var workspaceNameTitle:TextView? = null
    private var workspaceNameValue:TextView? = null

    private var deleteIcon: ImageView?=null

    private var thresholdIcon: ImageView?=null

    private var dataLabelIcon: ImageView?=null

    private var userFormatIcon:ImageView? =null

    private var scrollBarIcon:ImageView?=null

    private var tipsIcon: ImageView? =null

    private var scrollBarSection: ConstraintLayout?=null

    private var thresholdSection: ConstraintLayout?=null

    private var dataLabelSection: ConstraintLayout?=null

    private var userFormatSection: ConstraintLayout?=null

    private var tipsSection: ConstraintLayout?=null

    private var webViewSection: ConstraintLayout?=null

    private var webViewIcon: ImageView? =null

    private var moveToFolderIcon:ImageView? = null

    private var changeChartTypeIcon:ImageView? =null

    private var vudIcon :ImageView? =null

    // Creation and modification details
    private var createdOnTitle:TextView? = null
    private var createdOnValue:TextView? = null
    private var ziaIcon : ImageView? = null

    private var modifiedOnTitle:TextView? = null
    private var modifiedOnValue:TextView? = null

    private var ziaInsightsText : TextView? = null
    private var createdByTitle:TextView? = null
    private var createdByValue:TextView? =null


    private var sharedByTitle:TextView? =null
    private var sharedByValue:TextView? =null


    private var shareIcon:ImageView? =null

    private var sortSection: ConstraintLayout?=null



    // UI sections (containers for menu groups)
    private var defaultSection: ConstraintLayout? = null
    private var favouritesSection:ConstraintLayout? = null

    private var shareSelection: ConstraintLayout? = null

    private var exportSection: ConstraintLayout? = null
    private var infoSection: ConstraintLayout? = null

    private var moveToFolderSelection: ConstraintLayout? = null
    private var changeChartTypeSection: ConstraintLayout? =null

    private var refreshSection :ConstraintLayout?=null

    private var vudSection:ConstraintLayout? = null

    private var ziaSection:ConstraintLayout? = null
    private var favouritesIcon:ImageView? = null

    private var deleteSection:ConstraintLayout? = null

    private var saveSection: ConstraintLayout? = null
    private var addToDashboardSection: ConstraintLayout? = null
    private var saveAndAddToDashboardSection: ConstraintLayout? = null
    private var saveIcon: ImageView? = null
    private var saveAndAddToDashboardIcon: ImageView? = null
    private var addToDashboardIcon: ImageView? = null

    private var chartInfoSection: ConstraintLayout? = null
    private var chartInfoIcon: ImageView? = null


    /**
     * Must run after the layout is inflated, because findViewById searches the current content
     * view. Nullable fields stay null when an id is missing.
     */
    private fun setUpMoreOptionMenu() {

        moreContentView = findViewById(R.id.moreContentView)
        moreCardView = findViewById(R.id.moreOptionsView)
        moreOptionTitleView = findViewById(R.id.moreOptionTitle)
        titleBorderView = findViewById(R.id.titleBorderView)
        // This field and infoView are non-null lateinit properties. A missing id throws here, and
        // reading either before this method runs throws UninitializedPropertyAccessException.
        moreOptionContentView = findViewById(R.id.moreOptionsContentView) // Item list container
        refreshIcon = findViewById(R.id.refreshIcon)
        refreshSection = findViewById(R.id.refreshSection)


        ziaSection = findViewById(R.id.ziaSection)
        vudSection = findViewById(R.id.vudSection)
        ziaIcon = findViewById(R.id.ziaIcon)
        vudIcon = findViewById(R.id.vudIcon)
        ziaInsightsText = findViewById(R.id.ziaTitle) // Zia Insight Option Title

        favouritesIcon =  findViewById(R.id.favouritesIcon)
        favouritesSwitch =findViewById(R.id.favouritesSwitch)
        favouritesSection = findViewById(R.id.favouritesSection)
        shareIcon = findViewById(R.id.shareIcon)
        shareSelection = findViewById(R.id.shareSection)

        defaultSection = findViewById(R.id.defaultSection)
        exportSection = findViewById(R.id.exportSection)

        exportIcon = findViewById(R.id.exportIcon)
        infoIcon =  findViewById(R.id.infoIcon)
        infoSection = findViewById(R.id.infoSection)


        sortSection  =  findViewById(R.id.sortSection)

        deleteIcon = findViewById(R.id.deleteIcon)

        deleteSection = findViewById(R.id.deleteSection)




        thresholdSection =findViewById(R.id.thresholdSection)
        thresholdSection =findViewById(R.id.thresholdSection)
        thresholdIcon =findViewById(R.id.thresholdIcon)
        thresholdSwitch =findViewById(R.id.thresholdSwitch)

        dataLabelSection =findViewById(R.id.dataLabelSection)
        dataLabelIcon =  findViewById(R.id.dataLabelIcon)
        dataLabelSwitch =findViewById(R.id.dataLabelSwitch)

        userFormatSection =  findViewById(R.id.userFormatSection)
        userFormatIcon = findViewById(R.id.userFormatIcon)
        userFormatSwitch =  findViewById(R.id.userFormatSwitch)

        scrollBarSection =  findViewById(R.id.scrollBarSection)
        scrollBarIcon = findViewById(R.id.scrollBarIcon)

        tipsSection =  findViewById(R.id.tipsSection)
        tipsIcon = findViewById(R.id.tipsIcon)


        changeChartTypeSection =  findViewById(R.id.changeChartTypeSection)
        changeChartTypeIcon = findViewById(R.id.changeChartTypeIcon)




        moveToFolderSelection = findViewById(R.id.moveToFolderSelection)
        moveToFolderIcon = findViewById(R.id.moveToFolderIcon)

        infoView = findViewById(R.id.infoView)

        workspaceNameTitle = findViewById(R.id.workspaceNameTitle)
        workspaceNameValue = findViewById(R.id.workspaceNameValue)

        createdOnTitle =  findViewById(R.id.createdOn)
        createdOnValue = findViewById(R.id.createdOnValue)
        modifiedOnTitle = findViewById(R.id.modifiedOn)
        modifiedOnValue = findViewById(R.id.modifiedOnValue)
        createdByTitle = findViewById(R.id.createdBy)
        createdByValue = findViewById(R.id.createdByValue)

        sharedByTitle = findViewById(R.id.sharedBy)
        sharedByValue = findViewById(R.id.sharedByValue)



        composeView = findViewById(R.id.composeView)
        webViewSection = findViewById(R.id.webViewSection)
        webViewIcon = findViewById(R.id.webViewIcon)
        webViewSwitch=findViewById(R.id.webViewSwitch)

        // The popups are composed into this ComposeView over the XML layout. The block is skipped
        // when the layout has no composeView, and then none of the popups below can appear.
        composeView?.setContent {
            setUpMoreOptionMenuContent()
        }

        saveSection = findViewById(R.id.saveSection)
        addToDashboardSection = findViewById(R.id.addToDashboardSection)
        saveAndAddToDashboardSection = findViewById(R.id.addAndSaveToDashboardSection)
        saveIcon = findViewById(R.id.saveIcon)
        saveAndAddToDashboardIcon = findViewById(R.id.addAndSaveToDashboardIcon)
        addToDashboardIcon = findViewById(R.id.addToDashboardIcon)

        chartInfoSection = findViewById(R.id.chart_info_section)
        chartInfoIcon = findViewById(R.id.chart_info_icon)

    }

    @Composable
    private fun setUpMoreOptionMenuContent() {
        DashboardsTheme {
            setUpMoreOptionMenuPopups()
        }

    }

    @Composable
    private fun setUpMoreOptionMenuPopups() {

        // The picker is composed only while showAxisPicker is true.
        AnimatedVisibility(reportPresenter.axisSwapPickerState.showAxisPicker) {
            axisPickerPosition()
        }
        ZDDataSetSelectView(reportPresenter.datsSetSelectionState)
        // The activity passes itself because it implements ZDGlobalMoreViewActions, so popup
        // actions are routed back to it.
        ZDGlobalPopUpContainer(reportPresenter.moreViewState, this)
        // derivedStateOf recomposes readers only when the Boolean flips, not on every change to
        // the feedback state. It tracks only snapshot-state reads, so the popup follows
        // zdFeedbackTypeState only if the presenter exposes it as observable state.
        val showPopup by remember {
            derivedStateOf {
                hasFeedbackState()
            }
        }

        AnimatedVisibility(
            showPopup,
            enter = defaultEnterTransition(),
            exit = defaultExitTransition()
        ) {
            feedbackPopupContent()
        }

        AnimatedVisibility(
            reportPresenter.insightsViewModal != null,
            enter = insightsEnterTransition,
            exit = insightsExitTransition
        ) {
            insightsContent()
        }

    }

    // Places the axis picker relative to the chart's vertical position in the window
    @Composable
    private fun axisPickerPosition() {
        // getLocationInWindow fills [x, y] in pixels, and only y is used. If no chartContainer is
        // found, the array stays [0, 0] and the picker is placed as if the chart sat at the window
        // top.
        val location = IntArray(2)
        findViewById<ChartContainer>(R.id.chartContainer)?.getLocationInWindow(location)
        // Converted with toDp before being passed to the composable.
        val height =  toDp(location[1])
        ZDAxisPickerView(reportPresenter.axisSwapPickerState,height)
    }

    /**
     * True while a feedback type is pending, which is the only condition that shows the feedback
     * popup.
     */
    private fun hasFeedbackState(): Boolean {
        return reportPresenter.zdFeedbackTypeState != null
    }
    @Composable
    private fun feedbackPopupContent() {
        // AnimatedVisibility keeps composing this content during its exit transition, when the
        // state has already been cleared. The remember call stays ahead of the early return so the
        // remembered slots keep the same order on every pass.
        val state = reportPresenter.zdFeedbackTypeState
        val close = remember(this) { { clearFeedbackState() } }
        if (state == null) return
        // Picking a new feedback type recreates the activity, which runs setUpMoreOptionMenu again
        // and re-binds every view.
        val changeState = remember(this) { { state : ZDFeedbackTypeState -> recreateOnFeedbackChanged(state) } }
        ZDFeedbackPopup(state, changeState, close)
    }

    private fun clearFeedbackState() {
        // Clearing the state hides the feedback popup, because showPopup derives from this field
        // becoming null.
        reportPresenter.zdFeedbackTypeState = null
    }

    private fun recreateOnFeedbackChanged(state: ZDFeedbackTypeState) {
        this.recreate()
    }

    @Composable
    private fun insightsContent() {
        val reportInsightsViewModal = reportPresenter.insightsViewModal
        // Returns early once the modal is cleared, including while the exit transition is still
        // running.
        if (reportInsightsViewModal == null) return
        DashboardsTheme {
            // Night mode is read when this content composes, so the insights theme follows the app
            // setting at that moment.
            CompositionLocalProvider(LocalInsightsThemeConfig provides InsightsThemeConfig(AppProperties.isNightMode())) {
                // Keyed on the activity, so the same dismiss lambda is reused across
                // recompositions instead of being rebuilt each time.
                val close = remember(this@ReportViewActivity) { { clearInsightsViewModal() } }
                DismissHandler(onDismiss = close)
                InsightsViewComposable(reportInsightsViewModal)
            }
        }
    }

    private fun clearInsightsViewModal() {
        // Setting this to null drives the AnimatedVisibility condition false and plays the
        // insights exit transition.
        reportPresenter.insightsViewModal = null
    }
 }
