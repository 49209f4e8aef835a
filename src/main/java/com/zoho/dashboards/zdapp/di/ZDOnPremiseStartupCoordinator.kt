package com.zoho.dashboards.zdapp.di

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lazily runs on-premise startup: waits for the session to load, then initializes SSO and registers
 * data services on the startup dispatcher. The ready signal completes when that job finishes, or fails
 * with the job's error.
 */
class ZDOnPremiseStartupCoordinator(
    private val scope: CoroutineScope,
    private val awaitSessionLoaded: suspend () -> Unit,
    private val initializeSso: () -> Unit,
    private val registerDataServices: () -> Unit,
    private val startupDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    private val startupReady = CompletableDeferred<Unit>()
    /**
     * Because the job is LAZY, nothing runs until start(). Calling start() again is a no-op.
     */
    private val startupJob: Job = scope.launch(start = CoroutineStart.LAZY) {
        awaitSessionLoaded()
        // SSO must be initialized before data services are registered, and both run on
        // startupDispatcher, which is Main by default.
        withContext(startupDispatcher) {
            initializeSso()
            registerDataServices()
        }
    }

    init {
        // Cancellation also reaches this handler, so awaitReady() throws in that case too.
        startupJob.invokeOnCompletion { throwable ->
            if (throwable == null) {
                startupReady.complete(Unit)
            } else {
                startupReady.completeExceptionally(throwable)
            }
        }
    }

    fun start() {
        startupJob.start()
    }

    suspend fun awaitReady() {
        // Suspends until the job finishes. Without a start() call, it waits until the scope is
        // cancelled.
        startupReady.await()
    }
}
