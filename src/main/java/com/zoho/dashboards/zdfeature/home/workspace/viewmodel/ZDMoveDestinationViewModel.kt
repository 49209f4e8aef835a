/*
 * Adapts a MoveDestinationIntentHandler to an AndroidX ViewModel for choosing where to move items.
 * Both constructors cast the handler to MoveDestinationDataManager and publish its state and
 * events. Search-bar actions are translated into move intents, while MoveDestinationIntent values
 * pass straight through to handleIntent. onCleared releases the data source and may cancel the
 * handler's scope.
 */
package com.zoho.dashboards.zdfeature.home.workspace.viewmodel

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider
import androidx.lifecycle.ViewModel
import unnamed.MoveDestinationDataManager
import unnamed.MoveDestinationIntent
import unnamed.MoveDestinationIntentHandler
import unnamed.ChevronClicked
import unnamed.FolderPickerState
import unnamed.MoveQueryChanged
import unnamed.NoSearch
import unnamed.RowSelected
import unnamed.SearchBase
import unnamed.SearchQuery4
import unnamed.SelectFolder
import unnamed.ToggleSelection
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlinx.coroutines.cancel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow

class ZDMoveDestinationViewModel : ViewModel {
    // Bind the lifetime of the producer to the owner
    private val producer: MoveDestinationIntentHandler
    val state: StateFlow<FolderPickerState>
    /**
     * Set from the same state flow as state, so both always emit identical values.
     */
    val pickerState: StateFlow<FolderPickerState>
    val events: SharedFlow<Any?>

    /**
     * Creates the handler on viewModelScope. A handler that is not a MoveDestinationDataManager
     * makes the cast throw ClassCastException.
     */
    constructor(producerProvider: ZDMoveDestinationProducerProvider) {
        producer = producerProvider.create(viewModelScope)
        val viewModel = producer as MoveDestinationDataManager

        state = viewModel.state
        pickerState = viewModel.state
        events = viewModel.events
    }

    /**
     * Accepts an already built handler whose scope this class does not own. onCleared cancels it
     * only when enabled.
     */
    constructor(producer: MoveDestinationIntentHandler) {
        this.producer = producer

        val viewModel = producer as MoveDestinationDataManager
        state = viewModel.state
        pickerState = viewModel.state
        events = viewModel.events
    }

    /**
     * For example, SearchQuery4 with query "q4" becomes MoveQueryChanged("q4"). RowSelected maps
     * to SelectFolder and ChevronClicked to ToggleSelection, keeping the id.
     */
    fun process(action: SearchBase) {
        when (action) {
            is SearchQuery4 -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    MoveQueryChanged(
                        action.query
                    )
                )
            }
            is RowSelected -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    SelectFolder(
                        action.id
                    )
                )
            }
            is ChevronClicked -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    ToggleSelection(
                        action.id
                    )
                )
            }
            NoSearch -> {
                // Do nothing.
            }
            else -> {
                // Reached by any SearchBase subtype not listed above.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun process(action: MoveDestinationIntent) {
        (producer as MoveDestinationDataManager).handleIntent(action)
    }

    /**
     * Order is dataSource.release, then scope.cancel if enabled, then super.onCleared.
     */
    override fun onCleared() {
        val destinationViewModel = producer as MoveDestinationDataManager
        destinationViewModel.run {
            dataSource.release()
            if (enabled) {
                scope.cancel()
            }
        }
        super.onCleared()
    }

    companion object {
        /**
         * The returned factory never checks modelClass; it always creates a
         * ZDMoveDestinationViewModel.
         */
        fun factory(producerProvider: ZDMoveDestinationProducerProvider): ViewModelFactory {
            return object : ViewModelFactory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModel = ZDMoveDestinationViewModel(producerProvider)
                    return viewModel as T
                }
            }
        }
    }
}
