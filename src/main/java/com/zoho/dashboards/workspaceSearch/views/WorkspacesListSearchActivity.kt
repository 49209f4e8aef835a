/*
 * Hosts a search screen over workspaces and dashboards, split into three swipeable tabs with a
 * search field and two filter chips above them. Keystrokes are debounced on a Timer and then
 * posted to the presenter's searchInfo LiveData. The presenter's workspace and dashboard LiveData
 * feed observers that rebuild each tab's list through the prepare*SectionData methods. The chips
 * flip presenter flags and re-submit the lists without starting a new search. Night-mode flags in
 * AppProperties can make the activity recreate itself.
 */
package com.zoho.dashboards.workspaceSearch.views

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.home.views.WorkspacesListScrollContainerAdapter
import com.zoho.dashboards.workspaceSearch.presenter.WorkspacesListSearchPresenter
import java.util.Timer
import java.util.TimerTask

class WorkspacesListSearchActivity : BaseActivity() {
	/**
	 * Replaced on every keystroke, because a cancelled Timer cannot schedule again; onDestroy
	 * cancels whichever instance is current.
	 */
	private var searchDebouncer = Timer()
	private lateinit var workspacesListRootView: ConstraintLayout
	private lateinit var workspacesListTabBar: TabLayout
	lateinit var workspacesListPageContainer: ViewPager2
	lateinit var presenter: WorkspacesListSearchPresenter
	private lateinit var toolBar: Toolbar
	private lateinit var shadowView: CardView
	private var backButton: ImageButton? = null
	private var searchView: EditText? = null
	private var searchCancelButton: ImageButton? = null
	private var workspaceButtonView: ConstraintLayout? =null
	private var workspaceTitle: TextView? = null
	private var dashboardButtonView: ConstraintLayout? =null
	private var dashboardTitle: TextView? = null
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
		// Caps the query at 100 characters, so searchInfo never receives a longer string from
		// typing.
		searchView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))
		searchCancelButton = findViewById<ImageButton>(R.id.searchCloseIcon)
		workspaceButtonView = findViewById<ConstraintLayout>(R.id.WorkspacesButtonView)
		workspaceTitle = findViewById<TextView>(R.id.workspaceTitle)
		dashboardButtonView = findViewById<ConstraintLayout>(R.id.DashboardsButtonView)
		dashboardTitle = findViewById<TextView>(R.id.dashboardTitle)
		val closeIconId = if (AppProperties.isNightMode) {
			R.drawable.close_selection_black
		} else {
			R.drawable.close_selection_white
		}
		ContextCompat.getDrawable(this,  closeIconId)
		// Scoped to this activity through ViewModelProvider, so the presenter and its search state
		// survive the recreate() calls below.
		presenter = ViewModelProvider(this)[WorkspacesListSearchPresenter::class.java]
		// With three tabs, a limit of 2 keeps every page attached, so section view holders are not
		// rebound on each swipe.
		workspacesListPageContainer.offscreenPageLimit = 2
		supportActionBar?.setDisplayShowTitleEnabled(false)
		workspacesListTabBar.setSelectedTabIndicatorColor(AppProperties.textColor)
		workspacesListTabBar.setBackgroundColor(ContextCompat.getColor(workspacesListTabBar.context,  if (AppProperties.isNightMode) {
			R.color.BlackThemeBackgroundColor
		} else {
			R.color.colorPrimary
		}))
		workspacesListTabBar.setElevation(0f)
		shadowView.setElevation(0f)
		workspacesListTabBar.setSelectedTabIndicatorColor(ContextCompat.getColor(workspacesListTabBar.context,  if (AppProperties.isNightMode) {
			R.color.white
		} else {
			R.color.black
		}))
		workspacesListPageContainer.adapter = WorkspacesListSearchScrollContainerAdapter(presenter)
		// Tab position 0 is All, 1 is My Workspaces and 2 is Shared; any other position gets the
		// literal label "Unknown".
		TabLayoutMediator(workspacesListTabBar, workspacesListPageContainer) { tab, position ->
			tab.text = when (position) {
				0 -> getString(R.string.dashboardList_searchAll_tab_title)
				1 -> getString(R.string.workspaceListView_myWorkspacesSection_title)
				2 -> getString(R.string.workspaceListView_sharedSection_title)
				else -> "Unknown"
			}
		}.attach()
		workspacesListPageContainer.isNestedScrollingEnabled = false
		workspacesListPageContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				// If the adapter is not a WorkspacesListScrollContainerAdapter, the safe cast
				// yields null and every statement in the branches below does nothing.
				val adapter = (workspacesListPageContainer.adapter as? WorkspacesListScrollContainerAdapter?)
				when (position) {
					0 -> {
						// A null value fails the == false test, so an unset request flag is
						// handled like a request in progress.
						if (presenter.workspaceListRequestInProgress.value == false) {
							adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
						} else {
							adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = false
							adapter?.favouritesSectionViewHolder?.listSwipeContainer?.isRefreshing = true
							// While the spinner shows, the error container is hidden so it does
							// not appear together with the spinner.
							adapter?.favouritesSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
						}
					}
					1 -> {
						if (presenter.workspaceListRequestInProgress.value == false) {
							adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = false
						} else {
							adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = false
							adapter?.workspaceSectionViewHolder?.listSwipeContainer?.isRefreshing = true
							adapter?.workspaceSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
						}
					}
					2 -> {
						if (presenter.workspaceListRequestInProgress.value == false) {
							adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = false
						} else {
							adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = false
							adapter?.dashboardsSectionViewHolder?.listSwipeContainer?.isRefreshing = true
							adapter?.dashboardsSectionViewHolder?.errorContainer?.visibility = View.INVISIBLE
						}
					}
				}
			}
			override fun onPageScrollStateChanged(state: Int) {
				super.onPageScrollStateChanged(state)
				// Any scroll-state change, including the start of a drag, clears
				// moreToggleDashboard.
				presenter.moreToggleDashboard = null
			}
		})
		// Must run after the adapter is assigned above; earlier, the cast inside would give null
		// and no list observers would be registered.
		setUpObservers()
		presenter.viewOnCreate()
		setUpSearchView()
		updateSelectionView()
		// Posts an empty query so the lists are filled before the user types; postValue delivers
		// it later on the main thread.
		presenter.searchInfo.postValue("")
	}

	override fun onStart() {
		super.onStart()
		presenter.viewOnStart()
		// The flag is cleared before recreate(), so the new instance's onStart does not recreate
		// again.
		if(AppProperties.isNightModeChanged){
			AppProperties.isNightModeChanged = false
			recreate()
		}
	}

	override fun onDestroy() {
		// Stops a pending debounce task from posting a query after the activity is gone.
		searchDebouncer.cancel()
		super.onDestroy()
	}

	private fun setUpObservers(){
		presenter.isInScrollState.observe(this, { inScrollState->
			if(inScrollState){
				// Raises the shadow card while the list is scrolled and flattens it again at rest.
				shadowView.setElevation(6F)
			} else{
				shadowView.setElevation(0F)
			}
		})
		val searchAdapter = (workspacesListPageContainer.adapter as? WorkspacesListSearchScrollContainerAdapter?)
		if(searchAdapter!= null){
			// A change of default workspace rebinds the visible rows of all three sections without
			// building new lists.
			AppProperties.defaultWorkspace.observe(this, {
				searchAdapter.allSectionAdapter.notifyDataSetChanged()
				searchAdapter.ownedSectionAdapter.notifyDataSetChanged()
				searchAdapter.sharedSectionAdapter.notifyDataSetChanged()
			})
			// The workspace and dashboard observers for a tab call the same prepare method, so a
			// change in either source rebuilds that tab's whole list.
			presenter.allWorkspaces.observe(this, {
				val list = presenter.prepareAllSectionData()
				searchAdapter.allSectionAdapter.submitList(list)
				// An empty result switches the section's error view on.
				searchAdapter.allSectionViewHolder?.validateErrorView(list.isEmpty())
			})
			presenter.myWorkspaces.observe(this, {
				val list = presenter.prepareOwnedSectionData()
				searchAdapter.ownedSectionAdapter.submitList(list)
				searchAdapter.ownedSectionViewHolder?.validateErrorView(list.isEmpty())
			})
			presenter.sharedWorkspaces.observe(this, {
				val list = presenter.prepareSharedSectionData()
				searchAdapter.sharedSectionAdapter.submitList(list)
				searchAdapter.sharedSectionViewHolder?.validateErrorView(list.isEmpty())
			})
			presenter.allDashboards.observe(this, {
				val list = presenter.prepareAllSectionData()
				searchAdapter.allSectionAdapter.submitList(list)
				searchAdapter.allSectionViewHolder?.validateErrorView(list.isEmpty())
			})
			presenter.myDashboards.observe(this, {
				val list = presenter.prepareOwnedSectionData()
				searchAdapter.ownedSectionAdapter.submitList(list)
				searchAdapter.ownedSectionViewHolder?.validateErrorView(list.isEmpty())
			})
			presenter.sharedDashboards.observe(this, {
				val list = presenter.prepareSharedSectionData()
				searchAdapter.sharedSectionAdapter.submitList(list)
				searchAdapter.sharedSectionViewHolder?.validateErrorView(list.isEmpty())
			})
		}
		// The night-mode observer is registered only when this flag is set, and the observer
		// clears it before recreating.
		if(AppProperties.isThemeCheckNeeded){
			AppProperties.nightModeLiveData.observe(this,{
				AppProperties.isThemeCheckNeeded = false
				recreate()
			})
		}
	}

	private fun updateSelectionView() {
		// The selected and forDashboard drawables use the same border, fill and radius; unselected
		// has a border and no fill.
		val selected = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), 13.0)
		val unselected = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), null, 13.0)
		val forDashboard = DrawableUtils.getDrawable(1.0, Color.parseColor("#6D6D6D"), Color.parseColor("#6D6D6D"), 13.0)
		// A chip with the filled background gets white text, and an unselected chip uses the theme
		// text colour.
		workspaceTitle?.setTextColor(if (presenter.isWorkspaceSearchEnabled) Color.WHITE else AppProperties.textColor)
		dashboardTitle?.setTextColor(if (presenter.isDashboardSearchEnabled) Color.WHITE else AppProperties.textColor)
		workspaceButtonView?.background = if (presenter.isWorkspaceSearchEnabled) selected else unselected
		dashboardButtonView?.background = if (presenter.isDashboardSearchEnabled) forDashboard else unselected
	}
	private fun setUpSearchView() {
		backButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
		searchCancelButton?.setImageResource(if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black)
		// Gives the search field a zero-width outline with a 10-unit corner radius.
		searchView?.background = DrawableUtils.getDrawable(null, null, 0, 10.0)
		searchCancelButton?.visibility = View.GONE
		searchCancelButton?.setOnClickListener {
			// Only clears focus; the focus listener below then empties the text and hides this
			// button.
			searchView?.clearFocus()
		}
		backButton?.setOnClickListener {
			// Clearing the text first also schedules an empty-query search through the text
			// watcher before the screen closes.
			searchView?.setText("")
			onBackPressed()
		}
		searchView?.setOnFocusChangeListener { view, hasFocus ->
			if (!hasFocus) {
				// setText fires onTextChanged, which sets the cancel button to INVISIBLE and
				// schedules an empty search; the next line then hides it fully with GONE.
				searchView?.setText("")
				searchCancelButton?.visibility = View.GONE
			}
		}
		searchView?.addTextChangedListener(object : TextWatcher {
			override  fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override  fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// An empty field hides the cancel button but keeps its space, and any text shows
				// it.
				searchCancelButton?.visibility = if (s?.length == 0) View.INVISIBLE else View.VISIBLE
				// Debounce: only the last change within 450 ms triggers a search
				searchDebouncer.cancel()
				searchDebouncer = Timer()
				searchDebouncer.schedule(object : TimerTask() {
					override fun run() {
						// Runs on the Timer thread, so postValue is used instead of setValue. For
						// example, typing "sal" quickly schedules three tasks, and only the last
						// one posts "sal", 450 ms after the final key.
						presenter.searchInfo.postValue(s?.toString() ?: "")
					}
				},  450)
			}
			override fun afterTextChanged(s: Editable?) {
			}
		})
		searchView?.isFocusable = true
		// Focuses the field when the screen opens, so typing can start at once.
		searchView?.requestFocusFromTouch()
		workspaceButtonView?.setOnClickListener {
			// A chip can be switched only while the other filter is on, so at least one filter
			// stays enabled. For example, with both on, tapping Workspaces turns it off, and
			// Dashboards then ignores taps until Workspaces is turned back on.
			if(presenter.isDashboardSearchEnabled){
				presenter.isWorkspaceSearchEnabled = !presenter.isWorkspaceSearchEnabled
				updateSelectionView()
				updateSearchContent()
			}
		}
		dashboardButtonView?.setOnClickListener {
			if(presenter.isWorkspaceSearchEnabled){
				presenter.isDashboardSearchEnabled = !presenter.isDashboardSearchEnabled
				updateSelectionView()
				updateSearchContent()
			}
		}
	}
	/**
	 * Re-filters the data already held by the presenter after a chip toggle, without posting a new
	 * query.
	 */
	private fun updateSearchContent(){
		val searchAdapter = (workspacesListPageContainer.adapter as? WorkspacesListSearchScrollContainerAdapter?)
		if(searchAdapter!= null){
			var list = presenter.prepareAllSectionData()
			searchAdapter.allSectionAdapter.submitList(list)
			searchAdapter.allSectionViewHolder?.validateErrorView(list.isEmpty())
			list = presenter.prepareOwnedSectionData()
			searchAdapter.ownedSectionAdapter.submitList(list)
			searchAdapter.ownedSectionViewHolder?.validateErrorView(list.isEmpty())
			list = presenter.prepareSharedSectionData()
			searchAdapter.sharedSectionAdapter.submitList(list)
			searchAdapter.sharedSectionViewHolder?.validateErrorView(list.isEmpty())
		}
	}
}
