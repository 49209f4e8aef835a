/*
 * Turns an exception into a log entry saying event collection failed, picking the screen tag from
 * the variant fixed at construction, and returns Unit so it can serve as a Kotlin one-argument
 * callback.
 */
package com.zoho.dashboards.zdfeature.home.workspace.folder;

import kotlin.jvm.functions.Function1;

public final class FolderExceptionHandler implements Function1 {
    // Selects which screen's exception handler is invoked: 0 for create-under, otherwise move-destination.
    public final int variant;

    public FolderExceptionHandler(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not an Exception.
        Exception it = (Exception) obj;
        switch (this.variant) {
            case 0:
                unnamed.LogHolder.Companion.log("ZDCreateUnderScreen", "event collection failed: " + it.getMessage());
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0, including negative values, lands here.
            default:
                // The tag is set on the shared logger instance in a separate call before the
                // message is logged.
                unnamed.Logger.INSTANCE.tag("ZDMoveDestinationScreen");
                unnamed.Logger.INSTANCE.log("event collection failed: " + it.getMessage());
                return kotlin.Unit.INSTANCE;
        }
    }
}
