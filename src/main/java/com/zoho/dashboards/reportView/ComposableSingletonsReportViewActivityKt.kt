package com.zoho.dashboards.reportView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ReportViewActivityKt` {
    /**
     * Built once, so every use shares this single lambda instance under key 8363693.
     */
    internal val `lambda$8363693`: ComposableLambda = composableLambdaInstance(
        8363693,  // key
        false // tracked
    ) { composer: Composer, changed: Int ->
        // Empty content: only skip the group when it need not run
        if ((changed and 3) == 2 && composer.skipping) {
            // With no inputs changed, recomposition jumps straight to this group's end.
            composer.skipToGroupEnd()
        }
    }
}
