/*
 * Shows the gallery screen and carries out the view side of GalleryViewProtocol for
 * GalleryPresenter. onCreate logs an event, builds the layout and toolbar, then asks the presenter
 * to load gallery data with fetch set to false; the presenter answers through setLoading,
 * updateListView, updateSearchView and updateErrorView. All of these share the one galleryListView
 * RecyclerView. They swap it between a vertical LinearLayoutManager with GalleryListViewAdapter
 * for categories and a wrapping FlexboxLayoutManager with GalleryConnectorAdapter for search
 * results. Collapsing the search view sends control back to a reload with fetch set to true.
 */
package com.zoho.dashboards.gallery

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.MyViewModelFactory
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Settings
import com.zoho.dashboards.dataModals.GalleryProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.databinding.GalleryActivityBinding
import com.zoho.dashboards.launcher.view.LauncherActivity

class GalleryActivity: BaseActivity(), GalleryViewProtocol {

    /**
     * Created lazily by viewModels on first access, from MyViewModelFactory given the application
     * and this activity, so onCreate's loadGalleryData call is what first builds it.
     */
    val presenter by viewModels<GalleryPresenter> { MyViewModelFactory(application, this) }
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:GalleryActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZDEvents.addEvent(ZD_Settings.Gallery)
        binding = GalleryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        presenter.loadGalleryData(fetch = false)
    }

    private fun setupToolbar(){
        val toolbar = findViewById<Toolbar>(R.id.galleryToolbar)
        val backArrowImage = findViewById<ImageView>(R.id.galleryBackIcon)
        // The back arrow is a separate ImageView in the toolbar layout rather than the action
        // bar's home button, so its icon is picked here for night or day mode.
        backArrowImage.setImageResource(if(AppProperties.isNightMode()) R.drawable.back_bhite else R.drawable.back_black)
        backArrowImage.setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun setLoading(){
       val recyclerView = findViewById<RecyclerView>(R.id.galleryListView)
        // Each call builds a fresh adapter with its flag set to true and a vertical linear layout,
        // then submits an empty list.
        val adapter = GalleryListViewAdapter(true)
        adapter.setHasStableIds(true)
        val recyclerLayoutManager = LinearLayoutManager(this)
        recyclerLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = recyclerLayoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        adapter.submitList(arrayListOf())
    }

    override fun updateListView(properties:GalleryProperties){
        val recyclerView = findViewById<RecyclerView>(R.id.galleryListView)
        val adapter = GalleryListViewAdapter()
        adapter.setHasStableIds(true)
        val recyclerLayoutManager = LinearLayoutManager(this)
        recyclerLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = recyclerLayoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = adapter
        // Category values come from a map, so they are sorted by id to give a stable order; ids 3,
        // 1, 2 show as 1, 2, 3.
        adapter.submitList(properties.categoryTypes.values.toMutableList().sortedBy { it.id })
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.defaultserach_menu,menu)
        val searchMenuItem = menu?.findItem(R.id.app_bar_defaultsearch)
        searchMenuItem?.setIcon(if(AppProperties.isNightMode()) R.drawable.defaultdashboard_search else R.drawable.home_search_black)
        val searchView = searchMenuItem?.actionView as? SearchView
        // Without this the SearchView keeps its default capped width and does not span the toolbar
        // when expanded.
        searchView?.maxWidth = Int.MAX_VALUE
        // add a state change listener to track collapse and expand state of the action menu
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // make the action bar transparent when the menu expands
                supportActionBar?.setBackgroundDrawable(null)
                // Opening search passes an empty query to the presenter at once, before anything
                // is typed; returning true lets the expansion go ahead.
                presenter.onDebouncingQueryTextChange("")
                return true
            }
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                supportActionBar?.elevation = 0f
                binding.errorContainer.visibility = View.INVISIBLE
                binding.galleryListView.visibility = View.VISIBLE
                // Collapsing hides any error, shows the list again and reloads the data with fetch
                // set to true, so the search results are replaced by the categories.
                presenter.loadGalleryData(fetch = true)
                return true
            }
        })
        // perform action for debounced query text ( entered query text )
        val listener = DebouncingQueryTextListener(this.lifecycle) {
            if (searchMenuItem != null) {
                // A debounced callback can fire after the search view has collapsed, so queries
                // reach the presenter only while it is still expanded, and a late query cannot
                // overwrite the reloaded list.
                if(searchMenuItem.isActionViewExpanded){
                    presenter.onDebouncingQueryTextChange(it)
                }
            }
        }
        val editText = searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // Limits typed queries to 100 characters.
        editText?.filters = arrayOf(InputFilter.LengthFilter(100))
        searchView?.setOnQueryTextListener(listener)
        searchView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        //To remove default background highlighter
        searchView?.findViewById<View>(androidx.appcompat.R.id.search_plate)?.background = null
        val searchCloseIcon =  searchView?.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as? ImageView
        searchCloseIcon?.setColorFilter(if(AppProperties.isNightMode())Color.WHITE else Color.BLACK)
        return true
    }

    override fun updateSearchView(searchResults:MutableList<WorkSpaceProperties>) {
        val recyclerView = findViewById<RecyclerView>(R.id.galleryListView)
        if(searchResults.isNotEmpty()){
            recyclerView?.visibility = View.VISIBLE
            binding.errorContainer.visibility = View.INVISIBLE
            // The first non-empty result set finds the category adapter in place and switches the
            // list to the flexbox layout; later result sets reuse the existing
            // GalleryConnectorAdapter and only submit a copied list.
            when (recyclerView.adapter) {
                is GalleryConnectorAdapter -> {
                    (recyclerView?.adapter as GalleryConnectorAdapter).submitList(ArrayList(searchResults))
                }
                else -> {
                    val adapter = GalleryConnectorAdapter(false, true)
                    val layoutManager = FlexboxLayoutManager(this)
                    layoutManager.alignItems = AlignItems.FLEX_START
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    recyclerView?.setLayoutManager(layoutManager)
                    // Wrapped rows change the content size as results change, so fixed size is
                    // turned off here, unlike the category list.
                    recyclerView?.setHasFixedSize(false)
                    recyclerView?.setAdapter(adapter)
                    (recyclerView?.adapter as GalleryConnectorAdapter).submitList(ArrayList(searchResults))
                }
            }

        }else{
            // No results hides the list and shows the no-results image and message in the shared
            // error container.
            recyclerView.visibility = View.INVISIBLE
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorMessage.textSize = 21f
            binding.errorImage.setImageResource(R.drawable.search_no_results)
            binding.errorMessage.text = applicationContext?.getString(R.string.workspaceListView_noResults_message)
        }

    }
    override fun updateErrorView(errorType: ErrorType){
        // ErrorType.None clears the error container and brings the list back.
        if(errorType != ErrorType.None){
            val errorMessage = DashboardUtils.getErrorMessage(errorType)
            // When getErrorMessage gives null for the type, neither view's visibility is changed.
            errorMessage?.let {
                binding.errorContainer.visibility = View.VISIBLE
                binding.galleryListView.visibility = View.INVISIBLE
                // Network and host-not-found errors use the no-internet image and the overload of
                // getErrorMessage called with true; every other type shows the generic image and
                // message.
                if (errorType == ErrorType.NoNetworkConnection || errorType == ErrorType.HostNotFound) {
                    binding.errorImage.setImageResource(R.drawable.no_internet_connection)
                    binding.errorMessage.text = DashboardUtils.getErrorMessage(errorType, true)
                } else {
                    binding.errorImage.setImageResource(R.drawable.something_went_wrong)
                    binding.errorMessage.text = errorMessage
                }
            }
        } else {
            binding.errorContainer.visibility = View.INVISIBLE
            binding.galleryListView.visibility = View.VISIBLE
        }
    }
    override fun onBackPressed() {
        // When this activity is the only one in its task, going back would leave the app, so
        // LauncherActivity is started first, and super then finishes this screen.
        if(isTaskRoot){
            startActivity(Intent(this, LauncherActivity::class.java))
        }
       super.onBackPressed()
    }
}
