package com.zoho.dashboards.dataModals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A small state store: every dispatched action goes through [reducer], whose result becomes the
 * new [state]. Subscribers get the current state and each later one on their own scope.
 */
abstract class ZDStore<S>(initial: S?) {

    abstract val reducer: (S?, Any) -> S?

    private val mutableState = MutableStateFlow(initial)

    val state: StateFlow<S?> = mutableState.asStateFlow()

    fun dispatch(action: Any) {
        mutableState.update { reducer(it, action) }
    }

    /** Collects [state] on [scope] until the returned job is cancelled. */
    fun subscribe(scope: CoroutineScope, subscriber: (S?) -> Unit): Job =
        scope.launch { state.collect { subscriber(it) } }
}
