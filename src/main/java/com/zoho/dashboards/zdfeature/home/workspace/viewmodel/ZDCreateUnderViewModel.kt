/*
 * Wraps a SelectionProducer in an AndroidX ViewModel. Each constructor casts the producer to
 * SelectionViewModel and exposes its flows. The process methods then feed actions into
 * handleAction, and onCleared tears the producer down. The companion factory builds instances from
 * a provider.
 */
package com.zoho.dashboards.zdfeature.home.workspace.viewmodel

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderProducerProvider
import androidx.lifecycle.ViewModel
import unnamed.ChevronClicked
import unnamed.ChooseFolderAction
import unnamed.NoSearch
import unnamed.QueryChanged
import unnamed.RowSelected
import unnamed.SearchBase
import unnamed.SearchQuery4
import unnamed.SelectionAction
import unnamed.SelectionProducer
import unnamed.SelectionViewModel
import unnamed.ToggleFolderAction
import unnamed.ValueHolder4
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlinx.coroutines.cancel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow

class ZDCreateUnderViewModel : ViewModel {
    // Bind the lifetime of the producer to the owner
    private val producer: SelectionProducer
    /**
     * Comes from uiStateFlow, while pickerState comes from readonlyState, so the two may hold
     * different values.
     */
    val state: ValueHolder4
    val pickerState: ValueHolder4
    val events: SharedFlow<Any?>

    /**
     * The producer is built on viewModelScope, so its coroutines stop when this view model is
     * cleared. It must be a SelectionViewModel or the cast throws ClassCastException.
     */
    constructor(producerProvider: ZDCreateUnderProducerProvider) {
        producer = producerProvider.create(viewModelScope)
        val viewModel = producer as SelectionViewModel

        state = viewModel.uiStateFlow
        pickerState = viewModel.readonlyState
        events = viewModel.eventFlow
    }

    /**
     * Takes a producer made elsewhere, so its scope is not viewModelScope. It is ended only by the
     * cancel in onCleared.
     */
    constructor(producer: SelectionProducer) {
        this.producer = producer

        val viewModel = producer as SelectionViewModel
        state = viewModel.uiStateFlow
        pickerState = viewModel.readonlyState
        events = viewModel.eventFlow
    }

    /**
     * A SearchQuery4 with query "sales" becomes QueryChanged("sales"). RowSelected and
     * ChevronClicked become ChooseFolderAction and ToggleFolderAction with the same id.
     */
    fun process(action: SearchBase) {
        when (action) {
            is SearchQuery4 -> {
                (producer as SelectionViewModel).handleAction(
                    QueryChanged(
                        action.query
                    )
                )
            }
            is RowSelected -> {
                (producer as SelectionViewModel).handleAction(
                    ChooseFolderAction(
                        action.id
                    )
                )
            }
            is ChevronClicked -> {
                (producer as SelectionViewModel).handleAction(
                    ToggleFolderAction(
                        action.id
                    )
                )
            }
            NoSearch -> {
                // Do nothing.
            }
            else -> {
                // Any other SearchBase subtype fails here.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun process(action: SelectionAction) {
        (producer as SelectionViewModel).handleAction(action)
    }

    /**
     * Releases the repository first, cancels the scope only when enabled is true, then calls super
     * last.
     */
    override fun onCleared() {
        val selectionViewModel = producer as SelectionViewModel
        selectionViewModel.run {
            repository.release()
            if (enabled) {
                scope.cancel()
            }
        }
        super.onCleared()
    }

    companion object {
        /**
         * Ignores modelClass and always returns a ZDCreateUnderViewModel, cast unchecked to T.
         */
        fun factory(producerProvider: ZDCreateUnderProducerProvider): ViewModelFactory {
            return object : ViewModelFactory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModel = ZDCreateUnderViewModel(producerProvider)
                    return viewModel as T
                }
            }
        }
    }
}
