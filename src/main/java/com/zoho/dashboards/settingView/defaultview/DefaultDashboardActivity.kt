/*
 * Shows the user's workspaces so one can be picked as the default dashboard, switching between a
 * plain list and a three-tab search pager. The shared SettingPresenter feeds both views through
 * its workspaceList LiveData, and the searchEnabled flag decides which one receives each update.
 * Expanding the toolbar search item turns search mode on, shows the tabs and pager and hides the
 * list; collapsing reverses this. Each switch re-posts AppProperties.defaultWorkspace, whose
 * observer then redraws whichever adapters are now on screen.
 */
package com.zoho.dashboards.settingView.defaultview

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.database.WorkspaceEntity
import com.zoho.dashboards.databinding.ActivityDefaultDashboardBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter
import com.zoho.dashboards.settingView.tipsView.CustomTipsScrollListener
import com.zoho.dashboards.settingView.tipsView.TipsViewProtocol
import androidx.viewpager2.widget.ViewPager2

/**
 * Implements TipsViewProtocol so the scroll listener attached to the list can call back into
 * onScroll and scrollStoped.
 */
class DefaultDashboardActivity : BaseActivity(),TipsViewProtocol {
    lateinit var presenter: SettingPresenter
    lateinit var binding: ActivityDefaultDashboardBinding
    /**
     * Set by onScroll and cleared by scrollStoped; read when search collapses to decide whether
     * onScroll runs again.
     */
    var reachedTop:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDefaultDashboardBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Fetched through ViewModelProvider, so the same presenter instance is handed to both list
        // adapters and to QueryListener.
        presenter = ViewModelProvider(this).get(SettingPresenter::class.java)
        val setting_tollbart : Toolbar = findViewById(R.id.defaultViewToolBar)
        // The collapse icon appears while the search action view is expanded, so it follows the
        // night-mode colour like the back button.
        setting_tollbart.setCollapseIcon(if(AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
        val backButton: ImageView = findViewById(R.id.defaultBackIcon)
        backButton.setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(setting_tollbart)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)

        if (AppProperties.isNightMode) {
            supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.toolbarborder_black
                )
            )
            backButton.setImageResource(R.drawable.back_bhite)
        } else{
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.rectanglewith_droshadow))
            backButton.setImageResource(R.drawable.back_black)
        }
        presenter.viewOnStart()
        val list_view: RecyclerView = binding.listRecyclerView
        val emptyView: View = findViewById(R.id.noWorkspaceEmptyView)
        list_view.adapter = DefaultDashboardAdapter(presenter)
        list_view.layoutManager = LinearLayoutManager(this)
        list_view.setHasFixedSize(true)
        // This activity is passed as the TipsViewProtocol receiver for the list's scroll events.
        list_view.addOnScrollListener(CustomTipsScrollListener(this))
        val tabLayout = binding.tabBar
        // The tab bar stays hidden until the search item expands.
        tabLayout.visibility = View.GONE
        val viewPager: ViewPager2 = binding.pageContainer
        tabLayout.setSelectedTabIndicatorColor(AppProperties.textColor)
        viewPager.adapter = DefaultDashboardScrollAAdapter(presenter,this)
            // Positions 0 to 2 get titles; any other position would be labelled "Unknown".
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            when (position) {
                0 ->tab.text = this.getString(R.string.dashboardList_searchAll_tab_title)
                1 ->tab.text = this.getString(R.string.settingsView_defaultDashboard_myDashboardsSection_title)
                2 ->tab.text = this.getString(R.string.dashboardList_shared_tab_title)
                else -> tab.text = "Unknown"
            }
        }.attach()
        val scrollAdapter = viewPager.adapter as? DefaultDashboardScrollAAdapter
        // Inside this block the name viewPager refers to the DefaultDashboardScrollAAdapter, not
        // the ViewPager2, and its favourites, my dashboards and shared adapters are used directly.
        scrollAdapter?.let { viewPager ->
        presenter.workspaceList.observe(this) { list ->
            if(!presenter.searchEnabled){
            if (list.size > 0) {
                // A synthetic row with id -1 is put ahead of the real workspaces, so 3 workspaces
                // from the presenter become 4 rows, the first labelled with the default-workspace
                // string.
                val defaultRow = WorkspaceEntity()
                defaultRow.id = -1L
                defaultRow.name = this.getString(R.string.settingsView_defaultWorkspace_value)
                val newList = mutableListOf(defaultRow)

                newList.addAll(list)

                val myDashboardsAdapter = list_view.adapter as? DefaultDashboardAdapter
                myDashboardsAdapter?.submitList(newList)
                emptyView.visibility = View.GONE
            } else {
                // With no workspaces the empty view is shown and the list is not resubmitted.
                emptyView.visibility = View.VISIBLE
            }

        }else {
                    // The list is split by isShared: 5 workspaces with 2 shared give 5 rows to
                    // favourites, 3 to my dashboards and 2 to shared, and each size goes to that
                    // adapter's validateErrorView.
                    val myDashboardsList = list.filter {dashboard -> !dashboard.isShared }
                    val sharedList = list.filter {dashboard -> dashboard.isShared }
                    viewPager.favouritesAdapter.submitList(list)
                    viewPager.myDashboardsAdapter.submitList(myDashboardsList)
                    viewPager.sharedAdapter.submitList(sharedList)
                    viewPager.favouritesAdapter.validateErrorView(list.size)
                    viewPager.myDashboardsAdapter.validateErrorView(myDashboardsList.size)
                    viewPager.sharedAdapter.validateErrorView(sharedList.size)
                // In search mode the shared empty view is always hidden; each pager adapter
                // handles its own empty case through validateErrorView.
                emptyView.visibility = View.GONE
                    }
       }
            // Any change to the default workspace id redraws every row of the adapters visible in
            // the current mode, since the rows themselves do not change.
            AppProperties.defaultWorkspace.observe(this) {defaultWorkspaceId->
                if(!presenter.searchEnabled) {
                (list_view.adapter as? DefaultDashboardAdapter)?.let { defaultDashboardAdapter ->
                    defaultDashboardAdapter.notifyDataSetChanged()
                }
                }else{
                    viewPager.favouritesAdapter.notifyDataSetChanged()
                    viewPager.myDashboardsAdapter.notifyDataSetChanged()
                    viewPager.sharedAdapter.notifyDataSetChanged()
                }
             }
         }
    }

    override fun onStart() {
        super.onStart()
        // The background colour is read from AppProperties on every start, not only at creation.
        findViewById<LinearLayout>(R.id.dashboardLinearLayout).setBackgroundColor(AppProperties.fillColor)
        // Touching the list hides the soft keyboard.
        binding.listRecyclerView.setOnTouchListener { v, _ ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

    }

    /**
     * Both scroll callbacks keep the action bar flat and only track reachedTop.
     */
    override fun onScroll(){
        reachedTop = true
        supportActionBar?.elevation = 0f
    }
    override fun scrollStoped() {
        reachedTop = false
        supportActionBar?.elevation = 0f
    }

    /**
     * The tab bar's visibility and background are managed here because search mode is entered and
     * left through this menu's item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val tabLayout = binding.tabBar
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.defaultserach_menu, menu)
        val defaultSearchItem = menu?.findItem(R.id.app_bar_defaultsearch)
        val iconMenu = if (AppProperties.isNightMode) R.drawable.defaultdashboard_search else R.drawable.home_search_black
        defaultSearchItem?.setIcon(iconMenu)
        defaultSearchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // searchEnabled is set before the re-post below, so the defaultWorkspace observer
                // refreshes the pager adapters.
                presenter.searchEnabled = true
                presenter.searchText.value =""
                tabLayout.visibility = View.VISIBLE
                binding.pageContainer.visibility = View.VISIBLE
                binding.listRecyclerView.visibility = View.GONE
                supportActionBar?.elevation = 0F
                tabLayout.elevation = 0F
                // The action bar background is removed while the tab bar, styled further down, is
                // shown under it.
                supportActionBar?.setBackgroundDrawable(null)
                // Re-posting the current value fires the defaultWorkspace observer so the newly
                // shown adapters redraw.
                AppProperties.defaultWorkspace.postValue(AppProperties.defaultWorkspace.value)
                return true
            }
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Handle the menu item collapse event
                presenter.searchEnabled = false
                // Posted rather than set directly, so the reset reaches observers asynchronously
                // on the main thread.
                presenter.searchText.postValue("")
                tabLayout.visibility = View.GONE
                binding.pageContainer.visibility = View.GONE
                binding.listRecyclerView.visibility = View.VISIBLE
                supportActionBar?.elevation = 0F
                if (AppProperties.isNightMode) {
                    supportActionBar?.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            tabLayout.context,
                            R.drawable.toolbarborder_black
                        )
                    )
                }  else{
                supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(tabLayout.context,R.drawable.rectanglewith_droshadow))
              }
                // Re-applies the scrolled state recorded before the search was opened.
                if(reachedTop){
                    onScroll()
                }
             // Fires the observer again, now with searchEnabled false, so the plain list is
             // redrawn.
             AppProperties.defaultWorkspace.postValue(AppProperties.defaultWorkspace.value)
            return true
            }
        })
        val searchView = defaultSearchItem?.actionView as? SearchView
        searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.run {
            // Search text is capped at 100 characters.
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = InputFilter.LengthFilter(100)
            setFilters(filters)
        }
        // Removes the SearchView's default width limit so it can span the toolbar.
        searchView?.maxWidth = Int.MAX_VALUE
        // Query text changes go to QueryListener, which holds the presenter.
        searchView?.setOnQueryTextListener(QueryListener(presenter))
        searchView?.imeOptions =EditorInfo.IME_ACTION_SEARCH
        // Clearing the search plate background removes the default underline of the text field.
        searchView?.findViewById<View>(androidx.appcompat.R.id.search_plate)?.background = null
        searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            ?.setColorFilter(if (AppProperties.isNightMode) Color.WHITE else Color.BLACK)
        // This colour is replaced a few lines below, where the background is set to a drawable for
        // the current theme.
        val backgroundColor = if (AppProperties.isNightMode) com.zoho.zdcommon.R.color.BlackThemeBackgroundColor else com.zoho.zdcommon.R.color.colorPrimary
        tabLayout.setBackgroundColor(ContextCompat.getColor(tabLayout.context, backgroundColor))
        tabLayout.elevation =0F
        if (AppProperties.isNightMode) {
            tabLayout.background = getDrawable(R.drawable.toolbarborder_black)
        } else{
            tabLayout.background = getDrawable(R.drawable.rectanglewith_droshadow)
        }

        return true
    }


    /**
     * The home item triggers onBackPressed, and the item is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Same keyboard dismissal as the list's touch listener, for any given view.
     */
    fun hideKeyboard(v: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
