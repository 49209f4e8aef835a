/*
 * Runs a search screen over workspaces, dashboards and reports. The activity inflates its layout,
 * styles the tab bar and pager for the current theme, and keeps its state in a
 * HomeViewSearchPresenter obtained from ViewModelProvider. Typed text is debounced before it is
 * written into presenter.searchState.searchText, and two toggle buttons flip the presenter's
 * workspace and dashboard search flags. Card taps open the matching activity, and favourite taps
 * become presenter operations. The more button fills a Compose pop-up whose option clicks come
 * back through onClick, and back closes that pop-up before leaving.
 */
package com.zoho.dashboards.homeSearch.views

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Workspace_View
import com.zoho.dashboards.components.zdGlobalMore.MoreOptionUtils
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalPopUpContainer
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.home.views.HomeItemCardAction
import com.zoho.dashboards.homeSearch.presenter.HomeViewSearchPresenter
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.workspaceView.views.WorkspaceViewActivity
import com.zoho.zdcommon.ZDFeatures
import unnamed.FeatureItem
import com.zoho.zdcommon.hideKeyBoard
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

/**
 * Implements HomeItemCardAction for taps on result cards and ZDGlobalMoreViewActions for the
 * more-options pop-up, and routes the resulting work to presenter.
 */
class HomeViewSearchActivity : BaseActivity(), HomeItemCardAction, ZDGlobalMoreViewActions {

    /**
     * Its elevation follows presenter.isInScrollState: 6 while the lists are scrolled, 0
     * otherwise.
     */
    private lateinit var shadowView: CardView
    private lateinit var toolBar: Toolbar
    private var backButton: ImageButton? = null
    private var searchView: EditText? = null
    private var workspacesListRootView: ConstraintLayout? = null
    private var searchCancelButton: ImageButton? = null
    private var workspaceButtonView: ConstraintLayout? = null
    private var workspaceTitle: TextView? = null
    private var dashboardButtonView: ConstraintLayout? = null
    private var dashboardTitle: TextView? = null
    private lateinit var workspacesListTabBar: TabLayout
    /**
     * Assigned in onCreate, so reading it from outside before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workspacesListPageContainer: ViewPager2

    /**
     * Holds only the most recent pending search; onDestroy cancels whichever Timer is current at
     * that point.
     */
    private var searchDebouncer = Timer()

    /**
     * Obtained through ViewModelProvider, so the same instance survives the recreate() calls below
     * and keeps its search flags across theme changes.
     */
    lateinit var presenter: HomeViewSearchPresenter

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.workspaces_list_search_activity)

        workspacesListRootView = findViewById(R.id.workspacesListRootView)
        workspacesListTabBar = findViewById(R.id.workspacesListTabBar)
        workspacesListPageContainer = findViewById(R.id.workspacesListPageContainer)
        toolBar = findViewById(R.id.workspacesListActionBar)
        shadowView = findViewById(R.id.workspacesListShadowView)
        setSupportActionBar(toolBar)
        backButton = findViewById(R.id.backIcon)
        searchView = findViewById(R.id.homeSearchView)
        // Caps the query at 100 characters, so searchText can never be longer than that, whether
        // the text is typed or pasted.
        searchView?.filters = arrayOf(InputFilter.LengthFilter(100))
        searchCancelButton = findViewById(R.id.searchCloseIcon)
        workspaceButtonView = findViewById(R.id.WorkspacesButtonView)
        workspaceTitle = findViewById(R.id.workspaceTitle)
        dashboardButtonView = findViewById(R.id.DashboardsButtonView)
        dashboardTitle = findViewById(R.id.dashboardTitle)

        val emptyIconBlack = ContextCompat.getDrawable(
            this,
            if (AppProperties.isNightMode) R.drawable.close_selection_black else R.drawable.close_selection_white
        )

        presenter = ViewModelProvider(this).get(HomeViewSearchPresenter::class.java)

        // Keeps two pages on each side of the current one alive, so switching tabs does not
        // rebuild their lists.
        workspacesListPageContainer.offscreenPageLimit = 2
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The tab bar is shown only when the ListTypeSelection feature check, called with a null
        // first argument, reports support.
        workspacesListTabBar.visibility =
            if (AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.ListTypeSelection)) View.VISIBLE else View.GONE

        workspacesListTabBar.setSelectedTabIndicatorColor(AppProperties.textColor)
        workspacesListTabBar.setBackgroundColor(
            ContextCompat.getColor(
                workspacesListTabBar.context,
                if (AppProperties.isNightMode) com.zoho.zdcommon.R.color.BlackThemeBackgroundColor else com.zoho.zdcommon.R.color.colorPrimary
            )
        )
        workspacesListTabBar.setElevation(0f)
        workspacesListTabBar.setTabRippleColor(null)
        shadowView.elevation = 0f
        workspacesListTabBar.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                workspacesListTabBar.context,
                if (AppProperties.isNightMode) com.zoho.zdcommon.R.color.white else com.zoho.zdcommon.R.color.black
            )
        )
        workspacesListPageContainer.isNestedScrollingEnabled = false

        // Must run after presenter is assigned, because the observers read its LiveData and an
        // earlier call would hit the uninitialised lateinit.
        setUpObservers()
        presenter.viewOnCreate()
        setupMoreView(findViewById(R.id.moreOptionsContainer))

        setUpSearchView()
        updateSelectionView()
        // Resets the query after setup. Because presenter outlives recreation, this also drops any
        // query left over from before a theme-driven recreate.
        presenter.searchState.searchText = ""
    }

    override fun onStart() {
        super.onStart()
        presenter.viewOnStart()
        if (AppProperties.isNightModeChanged) {
            // The flag is cleared before recreate() so that the new instance's onStart does not
            // recreate again.
            AppProperties.isNightModeChanged = false
            recreate()
        }
    }

    override fun onDestroy() {
        // Drops any pending debounce task, so no task writes searchText after the activity is
        // destroyed.
        searchDebouncer.cancel()
        super.onDestroy()
    }

    private fun setUpObservers() {
        presenter.isInScrollState.observe(this, Observer {
            if (it)
                shadowView.elevation = 6f
            else
                shadowView.elevation = 0f
        })


        // Observes only while a theme check is pending. The first value delivered clears the flag
        // and recreates, so the new instance skips this observer.
        if (AppProperties.isThemeCheckNeeded) {
            AppProperties.nightModeLiveData.observe(this, Observer {
                AppProperties.isThemeCheckNeeded = false
                recreate()
            })
        }
    }

    /**
     * Repaints both toggle buttons from the presenter flags. An enabled button gets a filled
     * rounded background and a white title; a disabled one gets an outlined background and the
     * theme text colour. It runs once in onCreate and after every accepted toggle.
     */
    private fun updateSelectionView() {
        val selectedDrawable = DrawableUtils.getDrawable(
            strokeWidthInPx = 1.0,
            strokeColor = Color.parseColor("#6D6D6D"),
            fillColor = Color.parseColor("#6D6D6D"),
            cornerRadiusInDp = 13.0
        )
        val unSelectedDrawable = DrawableUtils.getDrawable(
            strokeWidthInPx = 1.0,
            strokeColor = Color.parseColor("#6D6D6D"),
            fillColor = null,
            cornerRadiusInDp = 13.0
        )
        val halfSelectedDrawable = DrawableUtils.getDrawable(
            strokeWidthInPx = 1.0,
            strokeColor = Color.parseColor("#6D6D6D"),
            fillColor = Color.parseColor("#6D6D6D"),
            cornerRadiusInDp = 13.0
        )

        workspaceTitle?.setTextColor(if (presenter.isWorkspaceSearchEnabled) Color.WHITE else AppProperties.textColor)
        dashboardTitle?.setTextColor(if (presenter.isDashboardSearchEnabled) Color.WHITE else AppProperties.textColor)

        workspaceButtonView?.background =
            if (presenter.isWorkspaceSearchEnabled) selectedDrawable else unSelectedDrawable
        dashboardButtonView?.background =
            if (presenter.isDashboardSearchEnabled) halfSelectedDrawable else unSelectedDrawable
    }

    private fun setUpSearchView() {
        backButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
        searchCancelButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black)
        searchView?.background = DrawableUtils.getDrawable(
            strokeWidthInPx = null,
            strokeColor = null,
            fillColor = Color.TRANSPARENT,
            cornerRadiusInDp = 10.0
        )
        searchCancelButton?.visibility = View.GONE
        // Cancel only clears focus; the focus listener below then empties the field and hides this
        // button.
        searchCancelButton?.setOnClickListener {
            searchView?.clearFocus()
        }
        backButton?.setOnClickListener {
            // Clearing the text first goes through the watcher, which schedules an empty
            // searchText before the screen closes.
            searchView?.setText("")
            onBackPressed()
        }

        // On focus loss the field is emptied, so the watcher also schedules an empty query after
        // the debounce delay.
        searchView?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                searchView?.setText("")
                searchCancelButton?.visibility = View.GONE
            }
        }

        searchView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE hides the button but keeps its layout space while the field is empty.
                searchCancelButton?.visibility =
                    if (s?.length == 0) View.INVISIBLE else
                        View.VISIBLE
                // Debounce typing so the search only runs once input pauses
                searchDebouncer.cancel()
                // A cancelled Timer rejects new tasks, so each keystroke needs a fresh one.
                searchDebouncer = Timer()
                val debounceInterval = 450L
                // Example: typing "abc" quickly schedules three tasks; the first two are
                // cancelled, so only "abc" is written, 450 ms after the last key. The task runs on
                // the Timer's own thread, not the main thread.
                searchDebouncer.schedule(object : TimerTask() {
                    override fun run() {
                        presenter.searchState.searchText = s?.toString() ?: ""
                    }
                }, debounceInterval)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        searchView?.isFocusable = true;
        // Focuses the field as the screen opens, so typing can start at once.
        searchView?.requestFocusFromTouch()

        // Each flag can flip only while the other is on, so the two can never both be off. For
        // example, with both on, tapping Workspaces turns it off; after that, tapping Dashboards
        // does nothing until Workspaces is turned back on.
        workspaceButtonView?.setOnClickListener {
            if (presenter.isDashboardSearchEnabled) {
                presenter.isWorkspaceSearchEnabled = !presenter.isWorkspaceSearchEnabled
                updateSelectionView()
            }
        }

        dashboardButtonView?.setOnClickListener {
            if (presenter.isWorkspaceSearchEnabled) {
                presenter.isDashboardSearchEnabled = !presenter.isDashboardSearchEnabled
                updateSelectionView()
            }
        }
    }


    /**
     * Builds a one-entry id-to-name map for the tapped item and asks the presenter to invert its
     * favourite state: a favourite gets NotFavorite, anything else gets Favorite. Only dashboards
     * and workspaces log an event, but every type still gets the operation.
     */
    override fun favIconAction(listDataModal: ListDataModal) {
        val operationModal = DashboardUtils.OperationModal()
        operationModal.workspaceId = listDataModal.workspaceId
        val map = LinkedHashMap<Long, String>()
        map[listDataModal.id] = listDataModal.name
        operationModal.idNamePair = map
        when(listDataModal.type) {
            ListDataType.Dashboard -> ZDEvents.addEvent(ZD_Workspace_View.Favourite_Dashboard)
            ListDataType.Workspaces -> ZDEvents.addEvent(ZD_Workspace_View.Favourite_Workspace)
            else -> {}
        }
        presenter.performWorkspaceCellOperation(
            operationModal,
            if(listDataModal.isFavorite) DashboardOperation.NotFavorite else DashboardOperation.Favorite,
            listDataModal.type
        )
    }

    override fun onMoreTapped(listDataModal: ListDataModal, viewOffset: Offset) {
        // Hides the keyboard before the pop-up opens at the card's offset, so the keyboard does
        // not cover it.
        hideKeyBoard()
        presenter.moreViewState.show(listDataModal, viewOffset)
    }

    /**
     * Dashboards pass their own id plus workspaceId, and reports pass only their id. Every other
     * type opens as a workspace, with its own id sent as workspaceId.
     */
    override fun onCardTap(listDataModal: ListDataModal) {
        when (listDataModal.type) {
            ListDataType.Dashboard -> {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("dashboardId", listDataModal.id)
                intent.putExtra("workspaceId", listDataModal.workspaceId)
                startActivity(intent)
            }

            ListDataType.Report -> {
                val intent = Intent(this, ReportViewActivity::class.java)
                intent.putExtra("reportId", listDataModal.id)
                startActivity(intent)
            }

            else -> {
                val intent = Intent(this, WorkspaceViewActivity::class.java)
                intent.putExtra("workspaceId", listDataModal.id)
                startActivity(intent)
            }
        }
    }


    /**
     * The Compose pop-up reads presenter.moreViewState for visibility and content, and sends
     * option clicks back to this activity's onClick.
     */
    private fun setupMoreView(moreOptionsContainer: ComposeView) {
        moreOptionsContainer.setContent {
            ZDGlobalPopUpContainer(state = presenter.moreViewState, actions = this)
        }
    }

    /**
     * InfoSection keeps the pop-up open and switches it to its info view. Any other option runs
     * through MoreOptionUtils with this activity as context and then closes the pop-up.
     */
    override fun onClick(listDataModal: ListDataModal, option: ZDGlobalMoreViewOption, context: android.content.Context?): Boolean {
        if (option == ZDGlobalMoreViewOption.InfoSection) {
            presenter.moreViewState.isInfoVisible = true
        }else {
            MoreOptionUtils.performActionFor(option, listDataModal, this)
            presenter.moreViewState.hide()
        }
        // Every option is handled here (ZDGlobalMoreViewActions' form; the callers ignore the result).
        return true
    }

    /**
     * Back first closes an open more-options pop-up, and only the next back leaves the screen. The
     * toolbar back button passes through here as well.
     */
    override fun onBackPressed() {
        if (presenter.moreViewState.isVisible) {
            presenter.moreViewState.hide()
            return
        }
        super.onBackPressed()
    }

}
