/*
 * Drives the gallery screen: it asks the interactor to fetch gallery data, caches the returned
 * properties and pushes loading, list, error and search results to the attached view. Search text
 * flows from the search state's valueChange into onDebouncingQueryTextChange, which filters the
 * cached searchResults. Every view call is skipped while view is null, so the view should be
 * attached before loading.
 */
package com.zoho.dashboards.gallery

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.zoho.dashboards.askZia.ZDSearchState
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.GalleryProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties

class GalleryPresenter : ViewModel() , GalleryPresenterProtocol ,GalleryInteractorToPresenterProtocol{

    var view : GalleryViewProtocol? = null
    private var galleryProperties : GalleryProperties? = null
    /**
     * When fetch is true, it shows loading and requests data. When fetch is false, it reuses the
     * cache only if both the cache and the view exist; otherwise it recurses once with true.
     */
    override fun loadGalleryData(fetch: Boolean) {
        when{
            fetch ->{
                view?.setLoading()
                interactor.retrieveData()
            }
            (galleryProperties != null && view != null) -> view?.updateListView(galleryProperties!!)
            else -> loadGalleryData(true)
        }
    }

    /**
     * A null properties value leaves the cached list untouched. The error view is updated on every
     * callback, including ones that carry data.
     */
    override fun onDataRetrieved(properties: GalleryProperties?, error: ErrorType) {
        when{
            properties != null -> {
                galleryProperties = properties
                view?.updateListView(properties)
            }
        }
        view?.updateErrorView(error)
    }

    override fun onDebouncingQueryTextChange(text: String?) {
        val results : List<WorkSpaceProperties>
        when{
            galleryProperties != null ->{
                // The filter is a case-insensitive substring match on department or name, so "fin"
                // matches a department "Finance". Empty or null text rebuilds searchResults and
                // shows all of them.
                results = if (!text.isNullOrEmpty()){
                    galleryProperties!!.searchResults.filter {
                        it.department.contains(text , true) || it.name.contains(text , true) }
                }else{
                    galleryProperties!!.initializeSearchData()
                    galleryProperties!!.searchResults
                }
                view?.updateSearchView(results.toMutableList())
            }
            else -> view?.updateSearchView(ArrayList())
        }
    }

    /**
     * The flag is backed by Compose state so readers recompose when it changes.
     */
    private val isSearchEnabledState = mutableStateOf(false)
    var isSearchEnabled: Boolean
        get() = isSearchEnabledState.value
        set(v) {
            isSearchEnabledState.value = v
        }

    val searchViewSate = object : ZDSearchState {
        private var searchTextState = mutableStateOf("")

        // getter and setter methods
        override var searchText: String
            get() = searchTextState.value
            set(value) {
                searchTextState.value = value
            }

        private var earlyFocus: Boolean = true

        override var enableEarlyFocus : Boolean
            get() = earlyFocus
            set(value){
                earlyFocus = value
            }
        // Each change stores the text and then filters immediately.
        override var valueChange: (String) -> Unit = { searchValue ->
            searchText = searchValue
            onDebouncingQueryTextChange(searchText)
        }
    }

    var updateSearchState : (Boolean) -> Unit = {}

    /**
     * Search text and results are cleared before loadGalleryData(false) redisplays the cached
     * list, or triggers a fetch if nothing is cached.
     */
    fun resetSearchSate(){
        isSearchEnabled = false
        updateSearchState(false)
        searchViewSate.searchText =  ""
        onDebouncingQueryTextChange("")
        loadGalleryData(false)
    }

    val interactor  : GalleryInteractorProtocol = GalleryInteractor(this)
}
