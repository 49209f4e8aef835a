/*
 * Runs the gallery screen: a Compose top bar with search sits above one RecyclerView that shows
 * either a vertical list of categories or a wrapping flex grid of search results, with an error
 * container swapped in when needed. The presenter is a ViewModel that gets this fragment as its
 * view and drives the screen through the protocol callbacks. onCreateView must build the binding
 * before it hands itself to the presenter and asks for data, because every callback reads the
 * binding. Search state lives in the presenter; the top bar turns it on and the back handler
 * resets it.
 */
package com.zoho.dashboards.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Settings
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.components.ZDTopAppBarWithSearch
import com.zoho.dashboards.components.styling.getRegular
import com.zoho.dashboards.dataModals.GalleryProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.databinding.GalleryActivityBinding
import com.zoho.dashboards.ui.theme.textColor

class GalleryViewFragment : Fragment(), GalleryViewProtocol {

    /**
     * Assigned in onCreateView; a callback that runs before that throws, because lateinit has no
     * value yet.
     */
    lateinit var binding: GalleryActivityBinding
    /**
     * Scoped to this fragment and created by GalleryViewModelFactory; it can outlive the view, so
     * onCreateView points presenter.view at this fragment again each time.
     */
    val presenter: GalleryPresenter by viewModels() { GalleryViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        ZDEvents.addEvent(ZD_Settings.Gallery)
        // Inflates with the fragment's own layoutInflater and no parent container, not with the
        // inflater passed in.
        binding = GalleryActivityBinding.inflate(layoutInflater)
        val view = binding.root
        // Set before the toolbar and the load request so that callbacks fired during loading reach
        // this binding.
        presenter.view = this
        setupToolbar()
        presenter.loadGalleryData(true)
        return view
    }

    private fun setupToolbar() {
        // The toolbar is a ComposeView inside the XML layout, and its content reads the
        // presenter's search state.
        val mToolbar: ComposeView = binding.root.findViewById(R.id.galleryToolbar)
        mToolbar.setContent {
            GalleryTitleView(presenter.searchViewSate)
        }
    }

    override fun setLoading() {
        // Installs a new adapter built with true and gives it an empty list, replacing any adapter
        // already on the list.
        val listView: RecyclerView? = binding.root.findViewById(R.id.galleryListView)
        val adapter: GalleryListViewAdapter = GalleryListViewAdapter(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        listView?.layoutManager = layoutManager
        listView?.setHasFixedSize(true)
        listView?.adapter = adapter
        adapter.submitList(mutableListOf())
    }

    override fun updateListView(properties: GalleryProperties) {
        val listView: RecyclerView? = binding.root.findViewById(R.id.galleryListView)
        // A new adapter and a vertical LinearLayoutManager each time, which also replaces a
        // flexbox search grid left over from an earlier search.
        val adapter: GalleryListViewAdapter = GalleryListViewAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        listView?.layoutManager = layoutManager
        listView?.setHasFixedSize(true)
        listView?.adapter = adapter
        // Categories come from the map's values sorted by ascending id; ids 3, 1, 2 display as 1,
        // 2, 3.
        adapter.submitList(properties.categoryTypes.values.toMutableList().sortedBy { it.id })
    }

    override fun updateSearchView(searchResults: MutableList<WorkSpaceProperties>) {
        val listView = binding.root.findViewById<RecyclerView>(R.id.galleryListView)
        // An empty result hides the list and shows the no-results image and message in the error
        // container.
        if (searchResults.isNotEmpty()) {
            listView?.visibility = View.VISIBLE
            binding.errorContainer.visibility = View.INVISIBLE
            // A connector adapter that is already installed only gets the new list; otherwise the
            // list switches to a wrapping row flexbox with a search-mode adapter.
            if (listView.adapter is GalleryConnectorAdapter) {
                (listView.adapter as GalleryConnectorAdapter).submitList(searchResults.toMutableList())
            } else {
                val adapter: GalleryConnectorAdapter = GalleryConnectorAdapter(searchMode = true)
                val layoutManager = FlexboxLayoutManager(context)
                layoutManager.alignItems = AlignItems.FLEX_START
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.flexWrap = FlexWrap.WRAP
                listView?.layoutManager = layoutManager
                listView?.setHasFixedSize(false)
                listView?.adapter = adapter
                (listView?.adapter as GalleryConnectorAdapter).submitList(searchResults.toMutableList())
            }
        } else {
            listView.visibility = View.INVISIBLE
            binding.errorContainer.visibility = View.VISIBLE
            binding.errorMessage.textSize = 21f
            binding.errorImage.setImageResource(R.drawable.search_no_results)
            binding.errorMessage.text = getString(R.string.workspaceListView_noResults_message)
        }
    }

    override fun updateErrorView(errorType: ErrorType) {
        // ErrorType.None clears the error and shows the list again.
        if (errorType != ErrorType.None) {
            // If no message is found for the type, nothing changes and the current visibility
            // stays as it is.
            DashboardUtils.getErrorMessage(errorType)?.let {
                binding.errorContainer.visibility = View.VISIBLE
                binding.galleryListView.visibility = View.INVISIBLE
                // Connection-type errors use the no-internet image and a message fetched with
                // true; other errors use the default message from the line above.
                if (errorType == ErrorType.NoNetworkConnection || errorType == ErrorType.HostNotFound) {
                    binding.errorImage.setImageResource(R.drawable.no_internet_connection)
                    binding.errorMessage.text = DashboardUtils.getErrorMessage(errorType, true)
                } else {
                    binding.errorImage.setImageResource(R.drawable.something_went_wrong)
                    binding.errorMessage.text = it
                }
            }
        } else {
            binding.errorContainer.visibility = View.INVISIBLE
            binding.galleryListView.visibility = View.VISIBLE
        }
    }

    @Composable
    fun GalleryTitleView(searchViewSate: ZDSearchState) {
        // Back is intercepted only while search is on, and then it resets search instead of
        // leaving the screen.
        val isSearchEnabled = presenter.isSearchEnabled
        BackHandler(isSearchEnabled) {
            presenter.resetSearchSate()
        }
        // Turning search on sets the flag, updates the search state and sends an empty query, so
        // the debounced search starts from a blank query.
        ZDTopAppBarWithSearch(
            isSearchActive = presenter.isSearchEnabled,
            title = stringResource(id = R.string.settingsView_gallery),
            onSearchToggle = {
                presenter.isSearchEnabled = true
                presenter.updateSearchState(true)
                presenter.onDebouncingQueryTextChange("")
            },
            onSearchTextChange = searchViewSate.valueChange,
            onBackPressed = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        )
    }


}
