package com.zoho.dashboards.zdfeature.home.workspace.viewmodel

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider
import androidx.lifecycle.ViewModel as CloseableViewModel
import unnamed.ContentMarker
import unnamed.MoveDestinationDataManager
import unnamed.MoveDestinationIntent
import unnamed.MoveDestinationIntentHandler
import unnamed.MoveFilterChanged
import unnamed.MoveQueryChanged
import unnamed.MoveSortChanged
import unnamed.NoSearch
import unnamed.SearchBase
import unnamed.SearchFilter
import unnamed.SearchQuery
import unnamed.SearchSort
import unnamed.ValueHolder
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import kotlinx.coroutines.cancel
import androidx.lifecycle.viewModelScope

/**
 * The producer must also be a MoveDestinationDataManager; every call casts to it, so any other
 * type fails with ClassCastException.
 */
class ZDMoveDestinationViewModel : CloseableViewModel {
    // Bind the lifetime of the producer to the owner
    private val producer: MoveDestinationIntentHandler
    val state: ValueHolder
    val pickerState: ValueHolder
    val events: ContentMarker

    constructor(producerProvider: ZDMoveDestinationProducerProvider) {
        // Created on viewModelScope so the producer stops when this view model is cleared.
        producer = producerProvider.create(viewModelScope)
        val viewModel = producer as MoveDestinationDataManager

        state = viewModel.uiStateFlow
        pickerState = viewModel.readOnlyState
        events = viewModel.eventFlow
    }

    /**
     * Uses an already built producer, keeping the scope it was created with.
     */
    constructor(producer: MoveDestinationIntentHandler) {
        this.producer = producer

        val viewModel = producer as MoveDestinationDataManager
        state = viewModel.uiStateFlow
        pickerState = viewModel.readOnlyState
        events = viewModel.eventFlow
    }

    fun process(action: SearchBase) {
        when (action) {
            is SearchQuery -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    MoveQueryChanged(
                        action.query
                    )
                )
            }
            is SearchFilter -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    MoveFilterChanged(
                        action.query
                    )
                )
            }
            is SearchSort -> {
                (producer as MoveDestinationDataManager).handleIntent(
                    MoveSortChanged(
                        action.query
                    )
                )
            }
            NoSearch -> {
                // Do nothing.
            }
            else -> {
                // Any SearchBase subtype not listed above lands here and throws, so new subtypes
                // need their own branch.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun process(action: MoveDestinationIntent) {
        (producer as MoveDestinationDataManager).handleIntent(action)
    }

    override fun onCleared() {
        val destinationViewModel = producer as MoveDestinationDataManager
        destinationViewModel.run {
            dataSource.close()
            // dataSource is closed unconditionally; scope is cancelled only when enabled is true.
            if (enabled) {
                scope.cancel()
            }
        }
        // Called last so the producer is released before base clearing.
        super.onCleared()
    }

    companion object {
        fun factory(producerProvider: ZDMoveDestinationProducerProvider): ViewModelFactory {
            return object : ViewModelFactory {
                override fun <T : CloseableViewModel> create(modelClass: Class<T>): T {
                    val viewModel = ZDMoveDestinationViewModel(producerProvider)
                    // Ignores modelClass and always returns ZDMoveDestinationViewModel; requesting
                    // another class fails on the unchecked cast.
                    return viewModel as T
                }
            }
        }
    }
}
