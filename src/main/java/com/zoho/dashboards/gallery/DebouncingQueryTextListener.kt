/*
 * Delays search-text callbacks until typing pauses: each text change cancels the pending job and
 * launches a new coroutine that waits debouncePeriod milliseconds before passing the text on. The
 * Lifecycle constructor runs these jobs in the lifecycle's coroutine scope.
 */
package com.zoho.dashboards.gallery

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(private val coroutineScope: CoroutineScope, private val onDebouncingQueryTextChange :(String) -> Unit) : SearchView.OnQueryTextListener  {

    constructor(lifecycle : Lifecycle, onDebouncingQueryTextChange :(String) -> Unit) : this(lifecycle.coroutineScope, onDebouncingQueryTextChange)
    var debouncePeriod: Long = 300
    private var searchJob : Job? = null
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * Typing "a" then "ab" within 300 ms cancels the first job, so only "ab" reaches the callback;
     * a null change also cancels the pending job without firing.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        searchJob?.cancel()
        searchJob = coroutineScope.launch {
            newText?.let {
                delay(debouncePeriod)
                onDebouncingQueryTextChange(newText)
            }
        }
        return false
    }


}
