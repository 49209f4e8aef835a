/*
 * Holds the default workspace screen state. Its bindings come either from an interactor provider,
 * wrapped in the adapter with viewModelScope, or from a bindings object given directly; it
 * re-exposes their four flows, forwards actions, and closes them in onCleared. The factory builds
 * only the provider variant.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import unnamed.ZDDefaultWorkspaceScreenEvent

internal class ZDDefaultWorkspaceViewModel private constructor(
    interactorProvider: ZDDefaultWorkspaceInteractorProvider?,
    testScreen: ZDDefaultWorkspaceScreenBindings?,
) : ViewModel() {

    constructor(
        interactorProvider: ZDDefaultWorkspaceInteractorProvider,
    ) : this(
        interactorProvider = interactorProvider,
        testScreen = null,
    )

    constructor(
        screen: ZDDefaultWorkspaceScreenBindings,
    ) : this(
        interactorProvider = null,
        testScreen = screen,
    )

    /**
     * Built only on the provider path, with the interactor tied to viewModelScope.
     */
    private val adapter = interactorProvider?.let {
        ZDDefaultWorkspaceInteractorAdapter(
            interactor = it.create(viewModelScope),
        )
    }

    /**
     * Each public constructor passes exactly one non-null source, so requireNotNull cannot fail
     * through them. This line must stay after adapter and above the flow properties, because
     * Kotlin initializes properties in declaration order.
     */
    private val screen: ZDDefaultWorkspaceScreenBindings = testScreen ?: requireNotNull(adapter)

    val chrome = screen.chrome
    val currentItems = screen.currentItems
    val alert = screen.alert
    val events = screen.events

    fun handleAction(action: ZDDefaultWorkspaceScreenEvent) {
        screen.handleAction(action)
    }

    override fun onCleared() {
        screen.close()
        super.onCleared()
    }

    companion object {
        fun factory(
            interactorProvider: ZDDefaultWorkspaceInteractorProvider,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ZDDefaultWorkspaceViewModel(interactorProvider) as T
                }
            }
        }
    }
}
