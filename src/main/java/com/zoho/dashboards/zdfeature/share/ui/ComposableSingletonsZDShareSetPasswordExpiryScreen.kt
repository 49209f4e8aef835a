/*
 * Keeps one composable lambda instance that renders ZDShareSetPasswordExpiryScreen with a fixed
 * ShareScreenState and three remembered no-op callbacks for item changes, dismissal and
 * confirmation. Every state field is null and only the final integer is set. The state is built
 * again on each run, while the callbacks come from the composer's slots, and the body jumps to its
 * group end when the composer allows a skip.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ConfigAction as ShareItem
import unnamed.ShareScreenState

object `ComposableSingletons$ZDShareSetPasswordExpiryScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. For example, changed = 2 lets the composer skip,
     * while changed = 0 or 1 runs it.
     */
    internal val `lambda$_1301372613`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state = ShareScreenState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        150994943,
                    )
                    // The three reads take consecutive slots, so onItemChange, onDismiss and
                    // onConfirm must keep this order across compositions.
                    val empty = ComposerDefaults.Empty
                    // Callbacks are remembered so they are created only on the first composition.
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    var onDismiss = composer.rememberedValue()
                    if (onDismiss === empty) {
                        onDismiss = {}
                        composer.updateRememberedValue(onDismiss)
                    }
                    var onConfirm = composer.rememberedValue()
                    if (onConfirm === empty) {
                        onConfirm = {}
                        composer.updateRememberedValue(onConfirm)
                    }
                    // The untyped remembered values are cast to the function types of the screen's
                    // parameters, and the trailing integers are passed unchanged.
                    ZDShareSetPasswordExpiryScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        onDismiss as Function0<Unit>,
                        onConfirm as Function0<Unit>,
                        composer,
                        28032,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1301372613,
        ) as Function2<Composer, Int, Unit>
}
