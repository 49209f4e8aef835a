/*
 * Builds default-workspace list content inside a LazyColumn. The screen state, screen model and
 * callback are captured at construction. When the LazyColumn passes its LazyListScope to invoke(),
 * all three go with that scope to primaryListContent or secondaryListContent, and that function's
 * result is returned unchanged.
 */
package com.zoho.dashboards.zdfeature.settings.ui;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;
import unnamed.ScreenModelState;

public final class ScreenStateFunction implements Function1 {
    // Selects which list content invoke() builds.
    public final int variant;
    public final ZDDefaultWorkspaceScreenState $state;
    public final ScreenModelState $screenModel;
    public final Function1 $callback;

    /**
     * The int argument becomes variant: only 0 selects primaryListContent, and any other value
     * selects secondaryListContent.
     */
    public ScreenStateFunction(ZDDefaultWorkspaceScreenState zDDefaultWorkspaceScreenState, ScreenModelState screenModelState, Function1 function1, int i) {
        this.variant = i;
        this.$state = zDDefaultWorkspaceScreenState;
        this.$screenModel = screenModelState;
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 function1 = this.$callback;
        ScreenModelState screenModelState = this.$screenModel;
        ZDDefaultWorkspaceScreenState zDDefaultWorkspaceScreenState = this.$state;
        // The argument must be a LazyListScope, or the cast throws ClassCastException before
        // either builder runs.
        LazyListScope LazyColumn = (LazyListScope) obj;
        switch (i) {
            case 0:
                return ZDDefaultWorkspaceScreenKt.primaryListContent(zDDefaultWorkspaceScreenState, screenModelState, function1, LazyColumn);
            default:
                return ZDDefaultWorkspaceScreenKt.secondaryListContent(zDDefaultWorkspaceScreenState, screenModelState, function1, LazyColumn);
        }
    }
}
