/*
 * Shows the dashboard list screen: a toolbar, a three-page ViewPager2 (favourites, my dashboards,
 * shared) linked to a TabLayout, and a sort panel that slides up from the bottom. onCreate binds
 * the views and builds the pager and tabs. It then calls presenter.viewOnCreate, setUpObservers
 * and validateActionBar in that order, so the observers find an attached adapter. Shared state
 * lives in the DashboardListPresenter ViewModel: LiveData for the three lists, request progress,
 * selection mode and searchInfo, plus plain sort flags. Observers sort each list and submit it to
 * the page adapters, while toolbar taps write back into the presenter and rerun validateActionBar
 * to show the right controls.
 */
package com.zoho.dashboards.dashboardsList.views

import com.zoho.dashboards.customViews.CustomViewHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardOperation
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.dashboardsList.presenter.DashboardListPresenter
import com.zoho.dashboards.dataModals.DashboardModal
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 *
 * activity used to display the list of dashboards
 *
 *
 *
 * @see BaseActivity
 * */
class DashboardListActivity : BaseActivity() {
    private var backButton : ImageView?= null
    private var listGrid : ImageView?= null
    private var nameSortIcon : ImageView? = null
    private var modifiedTimeSortIcon : ImageView? = null
    private var sortIcon : ImageView?= null
    private var searchItem : ImageView?= null
    private var deleteSelection : ImageView? = null
    private var searchView : SearchView?= null
    private var searchCancel : Button?= null
    private var cancelSelection : TextView? = null
    private lateinit var toolBar :Toolbar
    private lateinit var shadowView : CardView
    /**
     * searchInfo sets these three flags to the inverse of its search-active flag. The next
     * non-empty emission of the matching list then scrolls that list to the top once and clears
     * its flag.
     */
    private var isFavScrollNeeded = false
    private var isMyScrollNeeded = false
    private var isSharedScrollNeeded = false
    private var sortView : ConstraintLayout? = null
    private var nameSortSection : ConstraintLayout? = null
    private var modifiedTimeSortSection : ConstraintLayout? = null
    private var moreContentView : ConstraintLayout? = null
    private var moreCardView: CardView? = null
    lateinit var presenter : DashboardListPresenter;
    /**
     * Holds the page that was open when search started, so cancelling search can return to it;
     * search results always show on page 0.
     */
    private var lastSelectedItem = 0
    private var setProfilePic = true
    // With no favourites, the list moves on to My Dashboards once the refresh animation ends.
    private val waitForAnimationTask = Runnable {
        // Page 1 is My Dashboards. The null-safe lookup means the task does nothing if the pager
        // view cannot be found.
        findViewById<ViewPager2>(R.id.pageContainer)?.setCurrentItem(1, true)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolBar = findViewById(R.id.homeActionBar)
        shadowView = findViewById(R.id.shadowView)
        setSupportActionBar(toolBar)
        // The back button is looked up by the userProfile id from the com.zoho.zadashboards
        // resources, not from this app's R.
        backButton = findViewById(com.zoho.zadashboards.R.id.userProfile)
        listGrid = findViewById(R.id.listGrid)
        sortIcon = findViewById(R.id.sortIcon)
        searchItem = findViewById(R.id.homeSearch)
        searchView = findViewById(R.id.homeSearchView)
        searchCancel = findViewById(R.id.search_cancel_button)
        deleteSelection = findViewById(R.id.deleteAll)
        cancelSelection = findViewById(R.id.cancel_selection)
        setUpMoreOptionMenu()
        setProfilePic = true

        // ViewModelProvider scopes the presenter to this activity, so the same instance and its
        // LiveData survive a configuration change or recreate().
        presenter = ViewModelProvider(this)[DashboardListPresenter::class.java]

        //ViewPager2
        findViewById<ViewPager2>(R.id.pageContainer).offscreenPageLimit = 2
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TabLayout>(R.id.TabBar).setSelectedTabIndicatorColor(AppProperties.textColor)
        // Tab bar background and indicator colours follow the night-mode flag; the indicator
        // colour set from AppProperties.textColor just above is replaced further down.
        val tabBarBackgroundColor : Int =
            if(AppProperties.isNightMode())
                ContextCompat.getColor(findViewById<TabLayout>(R.id.TabBar).context,R.color.BlackThemeBackgroundColor)
            else
                ContextCompat.getColor(findViewById<TabLayout>(R.id.TabBar).context,R.color.colorPrimary)

        findViewById<TabLayout>(R.id.TabBar).setBackgroundColor(tabBarBackgroundColor)
        // Elevation starts at zero; the isInScrollState observer raises shadowView to 6 while that
        // flag is true.
        findViewById<TabLayout>(R.id.TabBar).elevation = 0f
        shadowView.elevation = 0f
        val selectedTabBarColor : Int =
            if(AppProperties.isNightMode())
                ContextCompat.getColor(findViewById<TabLayout>(R.id.TabBar).context,R.color.white)
            else
                ContextCompat.getColor(findViewById<TabLayout>(R.id.TabBar).context,R.color.black)

        findViewById<TabLayout>(R.id.TabBar).setSelectedTabIndicatorColor(selectedTabBarColor)

        // With the offscreen page limit of 2 set above, all three pages stay bound. Their view
        // holders therefore exist for the observers and the page callback to update even when a
        // page is not on screen.
        findViewById<ViewPager2>(R.id.pageContainer).adapter = DashboardsListScrollContainerAdapter(presenter)
        // The mediator titles each tab by position, and tab 0 reads Search All while
        // presenter.searchEnabled is true, otherwise Favourites. With the mediator's default auto
        // refresh, notifyDataSetChanged on the pager adapter reruns this block, which is how that
        // first title changes when search starts or ends.
        TabLayoutMediator(findViewById(R.id.TabBar), findViewById<ViewPager2>(R.id.pageContainer)) { tab, position ->

            when(position){
                0-> if(presenter.searchEnabled==true){
                    tab.text = getString(R.string.dashboardList_searchAll_tab_title)
                }else
                    tab.text = getString(R.string.dashboardList_favourites_tab_title)

                1-> tab.text = getString(R.string.dashboardList_mydashboards_tab_title)

                2-> tab.text = getString(R.string.dashboardList_shared_tab_title)

                else -> tab.text = "Unknown"
            }

        }.attach()


        // Each time a page is selected, its spinner is brought in line with
        // dashboardListRequestInProgress; a null value counts as in progress, because only an
        // explicit false takes the first branch.
        findViewById<ViewPager2>(R.id.pageContainer).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val scrollAdapter = findViewById<ViewPager2>(R.id.pageContainer).adapter as? DashboardsListScrollContainerAdapter
                when(position){
                    0->{
                        if(presenter.dashboardListRequestInProgress.value==false){
                            scrollAdapter?.favouritesCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                        }else {
                            // Turning the spinner off before turning it on makes it reappear,
                            // since SwipeRefreshLayout ignores a request to start refreshing while
                            // it already is. The error container is hidden for as long as loading
                            // lasts.
                            scrollAdapter?.favouritesCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                            scrollAdapter?.favouritesCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                            scrollAdapter?.favouritesCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                        }
                    }
                    1->{
                        if(presenter.dashboardListRequestInProgress.value==false){
                            scrollAdapter?.myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                        }else {
                            scrollAdapter?.myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                            scrollAdapter?.myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                            scrollAdapter?.myDashboardsCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                        }
                    }
                    2->{
                        if(presenter.dashboardListRequestInProgress.value==false){
                            scrollAdapter?.sharedCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                        }else {
                            scrollAdapter?.sharedCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                            scrollAdapter?.sharedCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                            scrollAdapter?.sharedCustomViewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.errorContainer)?.visibility = View.INVISIBLE
                        }
                    }

                }

                // Both a page selection and any drag state change clear
                // presenter.moreToggleDashboard, so that value does not carry from one page to
                // another.
                presenter.moreToggleDashboard = null
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                presenter.moreToggleDashboard = null
            }
        })

        // Runs after the pager, adapter and tabs are in place and before any observer is attached.
        presenter.viewOnCreate()


        // setUpObservers casts the pager adapter, so it has to run after the adapter assignment
        // above; validateActionBar then reads the presenter's selection and search state.
        setUpObservers()
        validateActionBar()

    }

    override fun onStart() {
        super.onStart()
        presenter.viewOnStart()

        // Each flag is cleared before it is acted on, so the recreate or the reload happens once
        // each time a flag is set.
        if(AppProperties.isNightModeChanged){
            AppProperties.isNightModeChanged = false
            recreate()
        }

        if(AppProperties.isRefreshNeeded){
            AppProperties.isRefreshNeeded = false
            presenter.loadDashboardsList()
        }
    }

    override fun onDestroy() {
        // Drops any pending waitForAnimationTask so it cannot switch pages after the activity is
        // destroyed.
        findViewById<ViewPager2>(R.id.pageContainer)?.removeCallbacks(waitForAnimationTask)
        super.onDestroy()
    }


    /**
     *
     * function to set up the action bar
     * */
    private fun validateActionBar(){
        // Every toolbar control is hidden first. The branch at the end of this method then shows
        // only the set for the current mode: selection, search, or normal.
        backButton?.visibility = View.GONE
        listGrid?.visibility=View.GONE
        sortIcon?.visibility=View.GONE
        searchItem?.visibility = View.GONE
        searchView?.visibility = View.GONE
        searchCancel?.visibility = View.GONE
        deleteSelection?.visibility = View.GONE
        cancelSelection?.visibility = View.GONE
        deleteSelection?.setImageResource(if(AppProperties.isNightMode()) R.drawable.delete_white else R.drawable.delete_black)
        backButton?.setImageResource(if(AppProperties.isNightMode()) R.drawable.back_bhite else R.drawable.back_black)
        searchItem?.setImageResource(if(AppProperties.isNightMode()) R.drawable.home_search else R.drawable.home_search_black)
        // A null progress value is treated as in progress, so the search button stays disabled
        // until the presenter reports false.
        searchItem?.isEnabled = !(presenter.dashboardListRequestInProgress.value?:true)
        searchItem?.setOnClickListener{
            // Search is refused while the dashboard list is in an error state.
            if(presenter.dashboardListErrorType!=ErrorType.None){
                Log.i("Search disallowed","Data error")
                return@setOnClickListener
            }
            // The current page is saved and the pager moved to page 0 only when search was fully
            // off with an empty query. A repeat tap during search keeps the page saved the first
            // time.
            if(presenter.searchInfo.value == Pair(false,"")){
                lastSelectedItem = findViewById<ViewPager2>(R.id.pageContainer).currentItem
                findViewById<ViewPager2>(R.id.pageContainer).setCurrentItem(0,true)
            }
            Log.i("Search","set to true MainActivity 221")
            // Search becomes active with an empty query, and validateActionBar then swaps the
            // icons for the search field.
            presenter.searchInfo.value = Pair(true,"")
            searchView?.setQuery("",false)
            validateActionBar()
        }

        searchCancel?.setOnClickListener {
            // Goes back to the page saved when search started only if search was active, then
            // clears the query and shows the normal icons again.
            if(presenter.searchInfo.value?.first == true)
                findViewById<ViewPager2>(R.id.pageContainer).setCurrentItem(lastSelectedItem,true)
            Log.i("Search","set to false mainActivity 232")
            presenter.searchInfo.value = Pair(false,"")
            validateActionBar()
        }

        // Both callbacks keep the current active flag and replace only the query, with null
        // becoming an empty string. postValue hands the change to the main thread later rather
        // than at once.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val currentState  = presenter.searchInfo.value?.first?:false
                Log.i("Search","set to $currentState  MainActivity 248")
                presenter.searchInfo.postValue(Pair(currentState,query?:""))
                (AppDelegate.currentActivity as? BaseActivity)?.currentFocus?.let {
                    ContextCompat.getSystemService(it.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val currentState  = presenter.searchInfo.value?.first?:false
                Log.i("Search","set to $currentState MainActivity 240")
                presenter.searchInfo.postValue(Pair(currentState,newText?:""))
                return true
            }

        })
        // When listViewEnabled is true the card icon is shown, otherwise the list icon, each in
        // the variant for the current theme.
        listGrid?.setImageResource(if(AppProperties.listViewEnabled.value == true) if(AppProperties.isNightMode()) R.drawable.home_card else R.drawable.home_card_black else if(AppProperties.isNightMode()) R.drawable.home_list else R.drawable.home_list_black)
        sortIcon?.setImageResource(if(AppProperties.isNightMode()) R.drawable.sort_w else R.drawable.sort_b)
        listGrid?.setOnClickListener{
            // The icon change and page rebinding come from the listViewEnabled observer, not from
            // this click.
            presenter.updateListGridMode()
        }
        sortIcon?.setOnClickListener {
            showMoreView()
        }
        backButton?.setOnClickListener{
            onBackPressed()
        }

        cancelSelection?.setOnClickListener{
            // Ending selection goes through the selectionMode observer, which reruns
            // validateActionBar and unlocks the pager and tabs.
            presenter.selectionMode.postValue(false)
        }
        deleteSelection?.setOnClickListener{
            // A null selection is treated as empty and gets a single OK alert instead of the
            // delete prompt.
            val modalArray = presenter.multiSelectedDashboardModals ?: ArrayList()
            if(modalArray.isEmpty()){

                val okButton = AlertDiaolgActions().apply {
                    title = getString(R.string.dashboardListView_noSelection_okButton_text)
                    isDestructive = false
                    action = {}
                }

                val selectionCancelMessage = getString(R.string.dashboardListView_noSelection_message)
                DialogUtils.showAlertView(this, null, selectionCancelMessage, true, arrayListOf(okButton))

            }else {

                // The delete action builds an id-to-name map from the selection; if two entries
                // share an id, associate keeps the name of the later one.
                val deleteButton = AlertDiaolgActions().apply {
                    title = getString(R.string.dashboardListView_dashboard_deleteButton_title)
                    isDestructive = true
                    action = {
                        // The selected dashboards go in one delete request, and selection mode ends.
                        val operationModal = DashboardUtils.OperationModal()
                        operationModal.idNamePair = modalArray.associate { it.dashboardEntity.id to it.dashboardEntity.name }
                        presenter.performWorkspaceCellOperation(operationModal, DashboardOperation.Delete, ListDataType.Dashboard)
                        presenter.selectionMode.postValue(false)
                    }
                }

                val cancelButton = AlertDiaolgActions().apply {
                    title = getString(R.string.dashboardListView_dashboardDelete_cancelButton_title)
                    isDestructive = false
                    action = {}
                }

                val deleteDashboardMessage = getString(R.string.dashboardListView_multiDashboardDelete_message)
                DialogUtils.showAlertView(this, null, deleteDashboardMessage, true, arrayListOf(deleteButton,cancelButton))
            }

        }
        // Selection mode shows only cancel and delete. Otherwise the normal icons are shown, or,
        // while presenter.searchEnabled is true, the search field opens and requests focus.
        if(presenter.selectionMode.value==true){
            cancelSelection?.visibility = View.VISIBLE
            deleteSelection?.visibility = View.VISIBLE
        }else {
            Log.i("Search","" + presenter.searchEnabled)
            if (presenter.searchEnabled!= true) {
                sortIcon?.visibility = View.VISIBLE
                listGrid?.visibility = View.VISIBLE
                searchItem?.visibility = View.VISIBLE
                backButton?.visibility = View.VISIBLE

            } else {
                searchView?.visibility = View.VISIBLE
                searchCancel?.visibility = View.VISIBLE
                searchView?.isFocusable = true
                // Setting isIconified to false expands the SearchView so its text field shows
                // instead of the collapsed icon.
                searchView?.isIconified = false
                searchView?.requestFocusFromTouch()
            }
        }
    }

    /**
     *
     * function to set up the observers
     * */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpObservers(){
        presenter.isInScrollState.observe(this@DashboardListActivity, Observer {
            if (it)
                shadowView.elevation = 6f
            else
                shadowView.elevation = 0f

        })

        // When a request starts, each page gets two blank DashboardModal entries, has its error
        // view validated with true, and turns its spinner on. The list observers later replace
        // those entries and stop the spinners; nothing here runs when the flag turns false.
        presenter.dashboardListRequestInProgress.observe(this@DashboardListActivity, Observer {
            searchItem?.isEnabled = !it
            if(it){
                val scrollAdapter = findViewById<ViewPager2>(R.id.pageContainer).adapter as? DashboardsListScrollContainerAdapter
                scrollAdapter?.apply {
                    dashboardListFavouritesAdapter.submitList(listOf(DashboardModal(),DashboardModal()))
                    validateFavouritesErrorView(true)
                    favouritesCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                    myDashboardsAdapterDashboardList.submitList(listOf(DashboardModal(),DashboardModal()))
                    validateMyDashboardsErrorView(true)
                    myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                    sharedAdapterDashboardList.submitList(listOf(DashboardModal(),DashboardModal()))
                    validateSharedErrorView(true)
                    sharedCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = true
                }
            }
        })

        // Switching between list and grid updates the toggle icon and rebinds every pager page, so
        // the lists redraw in the new layout.
        AppProperties.listViewEnabled.observe(this@DashboardListActivity, Observer {
            listGrid?.setImageResource(if(it) if(AppProperties.isNightMode()) R.drawable.home_card else R.drawable.home_card_black else if(AppProperties.isNightMode()) R.drawable.home_list else R.drawable.home_list_black)
            findViewById<ViewPager2>(R.id.pageContainer).adapter?.notifyDataSetChanged()
        })

        // Registered only while isThemeCheckNeeded is set. Any emission clears the flag and
        // recreates the activity so the new theme applies.
        if(AppProperties.isThemeCheckNeeded){
            AppProperties.nightModeLiveData.observe(this@DashboardListActivity, Observer {
                AppProperties.isThemeCheckNeeded = false
                recreate()
            })
        }

        // The remaining observers all need the page adapter; if the cast gives null, apply is
        // skipped and none of them is registered.
        val scrollAdapter = findViewById<ViewPager2>(R.id.pageContainer).adapter as? DashboardsListScrollContainerAdapter
        scrollAdapter?.apply {
            // Selection mode keeps the user on the current page by turning off swipe refresh on My
            // Dashboards, pager swiping and clicks on all three tabs. Only the My Dashboards
            // adapter is notified here.
            presenter.selectionMode.observe(this@DashboardListActivity,Observer{
                myDashboardsAdapterDashboardList.notifyDataSetChanged()
                validateActionBar()
                myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isEnabled = !it
                findViewById<ViewPager2>(R.id.pageContainer).isUserInputEnabled = !it
                findViewById<TabLayout>(R.id.TabBar).getTabAt(0)?.view?.isClickable = !it
                findViewById<TabLayout>(R.id.TabBar).getTabAt(1)?.view?.isClickable = !it
                findViewById<TabLayout>(R.id.TabBar).getTabAt(2)?.view?.isClickable = !it
            })

            presenter.favoritesDashboards.observe(this@DashboardListActivity,Observer{
                // During search the list is kept in the order received. Otherwise it is sorted by
                // name, compared lowercase in the default locale, or by modifiedTime, in the
                // direction given by presenter.isAscending. For example, Beta, alpha, Gamma sorted
                // ascending by name gives alpha, Beta, Gamma; descending swaps the comparator
                // operands and gives Gamma, Beta, alpha.
                val sortedList = if(presenter.searchEnabled==true) it else if(presenter.isNameSearch) if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard2.dashboardEntity.name.lowercase(Locale.getDefault())) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard1.dashboardEntity.name.lowercase(Locale.getDefault())) } else if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.modifiedTime.compareTo(dashboard2.dashboardEntity.modifiedTime) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.modifiedTime.compareTo(dashboard1.dashboardEntity.modifiedTime) }
                dashboardListFavouritesAdapter.submitList(sortedList)
                // The scroll to the top is posted, so it runs in a later main-thread message after
                // this submit call has returned.
                if(it.isNotEmpty() && isFavScrollNeeded){
                    isFavScrollNeeded = false
                    favouritesCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.post{
                        favouritesCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.scrollToPosition(0)
                    }
                }

                validateFavouritesErrorView(false)
                favouritesCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false

                // On the favourites page, an empty list right after a refresh schedules
                // waitForAnimationTask after 300 ms. The pager runs the task on the main thread.
                if(findViewById<ViewPager2>(R.id.pageContainer).currentItem==0 && it.isEmpty() && presenter.isRefreshed){
                    findViewById<ViewPager2>(R.id.pageContainer).removeCallbacks(waitForAnimationTask)
                    findViewById<ViewPager2>(R.id.pageContainer).postDelayed(waitForAnimationTask, 300)
                }
                // Cleared on every favourites emission, so the automatic move to My Dashboards
                // happens at most once per refresh.
                presenter.isRefreshed = false
            })

            presenter.myDashboards.observe(this@DashboardListActivity,Observer{
                // Uses the same sort rules as the favourites list, but an empty result here causes
                // no page switch.
                val sortedList = if(presenter.searchEnabled==true) it else if(presenter.isNameSearch) if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard2.dashboardEntity.name.lowercase(Locale.getDefault())) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard1.dashboardEntity.name.lowercase(Locale.getDefault())) } else if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.modifiedTime.compareTo(dashboard2.dashboardEntity.modifiedTime) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.modifiedTime.compareTo(dashboard1.dashboardEntity.modifiedTime) }
                myDashboardsAdapterDashboardList.submitList(sortedList)
                if(it.isNotEmpty() && isMyScrollNeeded){
                    isMyScrollNeeded = false
                    myDashboardsCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.post{
                        myDashboardsCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.scrollToPosition(0)
                    }
                }
                validateMyDashboardsErrorView(false)
                myDashboardsCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            })

            presenter.sharedDashboards.observe(this@DashboardListActivity,Observer{
                // Applies the same sort rules to shared dashboards; only this page's view holder
                // and adapter are touched.
                val sortedList = if(presenter.searchEnabled==true) it else if(presenter.isNameSearch) if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard2.dashboardEntity.name.lowercase(Locale.getDefault())) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.name.lowercase(Locale.getDefault()).compareTo(dashboard1.dashboardEntity.name.lowercase(Locale.getDefault())) } else if(presenter.isAscending) it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard1.dashboardEntity.modifiedTime.compareTo(dashboard2.dashboardEntity.modifiedTime) } else it.sortedWith{dashboard1: DashboardModal, dashboard2: DashboardModal ->  dashboard2.dashboardEntity.modifiedTime.compareTo(dashboard1.dashboardEntity.modifiedTime) }
                sharedAdapterDashboardList.submitList(sortedList)
                if(it.isNotEmpty() && isSharedScrollNeeded){
                    isSharedScrollNeeded = false
                    sharedCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.post{
                        sharedCustomViewHolder?.itemView?.findViewById<RecyclerView>(R.id.recylcerView)?.scrollToPosition(0)
                    }
                }
                validateSharedErrorView(false)
                sharedCustomViewHolder?.itemView?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            })

            // Any search change rebinds all pages, which also retitles tab 0 through the mediator.
            // Leaving search arms the one-time scroll to the top for each list, and entering
            // search disarms it.
            presenter.searchInfo.observe(this@DashboardListActivity,Observer{
                findViewById<ViewPager2>(R.id.pageContainer).adapter?.notifyDataSetChanged()
                isFavScrollNeeded  = !it.first
                isMyScrollNeeded = !it.first
                isSharedScrollNeeded = !it.first
            })
        }
    }




    /**
     * Only looks up the sort panel views; the click handlers are attached each time the panel
     * opens, in updateMoreOptionView.
     */
    private fun setUpMoreOptionMenu(){
        moreContentView = findViewById(R.id.moreContentView)
        moreCardView = findViewById(R.id.moreOptionsView)
        sortView = findViewById(R.id.sortView)
        nameSortSection = findViewById(R.id.nameSection)
        modifiedTimeSortSection = findViewById(R.id.modifiedTimeSection)
        nameSortIcon = findViewById(R.id.nameSortButton)
        modifiedTimeSortIcon = findViewById(R.id.modifiedTimeButton)

    }

    private fun updateMoreOptionView(){

        updateSortOption(false)



        // Tapping name while already sorting by name flips the direction; tapping it while sorting
        // by time switches to name ascending. For example, from time descending one tap gives name
        // ascending and a second tap gives name descending.
        nameSortSection?.setOnClickListener {
            if(presenter.isNameSearch){
                presenter.isAscending = !presenter.isAscending
            }else {
                presenter.isAscending = true
                presenter.isNameSearch = !presenter.isNameSearch
            }
            updateSortOption(true)
        }

        // Works the other way round from the name handler: from a name sort it switches to time
        // ascending, otherwise it flips the time direction.
        modifiedTimeSortSection?.setOnClickListener {
            if(presenter.isNameSearch){
                presenter.isAscending = true
                presenter.isNameSearch = false
            }else {
                presenter.isAscending = !presenter.isAscending
            }
            updateSortOption(true)
        }
    }

    /**
     *
     * function to show dashboard more view
     * */
    fun showMoreView(){
        // Rebinds the listeners and redraws the arrows before the panel appears, without posting
        // searchInfo again.
        updateMoreOptionView()
        moreContentView?.let{
            it.visibility = View.VISIBLE
            // Tapping the dimmed container outside the card closes the panel.
            it.setOnClickListener(null)
            it.setOnClickListener(View.OnClickListener { removeMoreView() })
            it.animate().alpha(1f)
            // Clearing the card's top constraint, fixing its height at 118 dp and pinning its
            // bottom to the container's bottom slides it up into view over 300 ms.
            moreCardView?.let{moreView->
                val set = ConstraintSet()
                set.clone(it)
                val transition = AutoTransition()
                transition.duration = 300
                transition.interpolator = AccelerateDecelerateInterpolator()
                set.clear(moreView.id,ConstraintSet.TOP)
                set.constrainHeight(moreView.id, Utils.convertDPtoPX(118.0).toInt())
                set.connect(moreView.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.BOTTOM)
                TransitionManager.beginDelayedTransition(moreView,transition)
                set.applyTo(it)
            }
        }
    }

    /**
     *
     * function to remove dashboard more view
     * */
    fun removeMoreView(){
        // The container's click listener is removed first, so further taps during the closing
        // animation do nothing.
        moreContentView?.setOnClickListener(null)
        moreContentView?.let {
            moreCardView?.let{moreView->
                val set = ConstraintSet()
                set.clone(it)
                val transition = AutoTransition()
                transition.addListener(object : TransitionListenerAdapter() {
                    override fun onTransitionEnd(transition: Transition) {
                        // The container is hidden only after the slide-out finishes, so the
                        // animation stays visible.
                        it.visibility = View.GONE
                    }
                })
                transition.duration = 300
                transition.interpolator = AccelerateDecelerateInterpolator()
                // Dropping the bottom constraint and tying the card's top to the container's
                // bottom moves the card just below the visible area.
                set.clear(moreView.id,ConstraintSet.BOTTOM)
                set.connect(moreView.id, ConstraintSet.TOP, it.id, ConstraintSet.BOTTOM)
                TransitionManager.beginDelayedTransition(moreView,transition)
                set.applyTo(it)
            }
        }

    }

    /**
     * Redraws the two sort arrows from presenter.isNameSearch and isAscending, and leaves the
     * field not in use without an icon. When needDataRefresh is true, it also sets searchInfo to
     * its current value again.
     */
    private fun updateSortOption(needDataRefresh : Boolean){
        // The arrow drawables are chosen by theme.
        val ascendActive = if(AppProperties.isNightMode()) R.drawable.sort_ascending_black else R.drawable.sort_ascending_white
        val decendActive = if(AppProperties.isNightMode()) R.drawable.sort_decending_black else R.drawable.sort_decending_white

        // For example, a name sort ascending shows the ascending arrow on name and no arrow on
        // time, while a time sort descending shows the descending arrow on time and none on name.
        nameSortIcon?.setImageResource(if(presenter.isNameSearch && presenter.isAscending) ascendActive else decendActive)
        modifiedTimeSortIcon?.setImageResource(if(presenter.isNameSearch || !presenter.isAscending) decendActive else ascendActive)
        if(presenter.isNameSearch)
            modifiedTimeSortIcon?.setImageDrawable(null)
        else
            nameSortIcon?.setImageDrawable(null)
        if(needDataRefresh){
            // re-post the current search info so the observers re-sort the lists
            presenter.searchInfo.value = presenter.searchInfo.value

        }

    }
}
