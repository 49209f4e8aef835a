/*
 * Stand-in for the Apptics SDK's executor (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls. The SDK's background work runs one task at a time on its
 * own daemon thread.
 */
package com.zoho.apptics.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class AppticsExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "apptics-executor");
        thread.setDaemon(true);
        return thread;
    });

    public static final CoroutineDispatcher dispatcher = ExecutorsKt.from(executor);

    private AppticsExecutor() {
    }
}
