/*
 * Keeps two composable lambda instances, one for the URL link screen and one for the embed screen,
 * each built from a fixed ShareScreenState and two remembered no-op callbacks. `lambda$716107413`
 * passes an all-null state to ZDShareUrlLinkScreen. `lambda$_280381819` sets ShareMode.Embed as
 * the eighth state argument, uses a different final integer and composes ZDShareEmbedScreen. The
 * state is rebuilt on each run and the callbacks come back from the composer's slots; a body is
 * skipped when the composer finds nothing to redo.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ConfigAction as ShareItem
import unnamed.ShareMode
import unnamed.ShareScreenState

object `ComposableSingletons$ZDShareUrlPermalinkEmbedScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. For example, changed = 2 lets the composer skip,
     * while changed = 0 runs it.
     */
    internal val `lambda$716107413`: Function2<Composer, Int, Unit> =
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
                        260046847,
                    )
                    // onItemChange and then onBack read two consecutive slots, so this order must
                    // hold between compositions.
                    val empty = ComposerDefaults.Empty
                    // Callbacks are remembered so they are created only on the first composition.
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    // The remembered values are cast from Any? to the screen's function types, and
                    // the trailing integers are passed unchanged.
                    ZDShareUrlLinkScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        onBack as Function0<Unit>,
                        composer,
                        3456,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 716107413,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$_280381819`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // ShareMode.Embed in the eighth position is the only non-null field, so this
                    // state, unlike the one above, names a share mode.
                    val state = ShareScreenState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ShareMode.Embed,
                        258998271,
                    )
                    val empty = ComposerDefaults.Empty
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    // This has the same argument list as the link-screen call above, but is aimed
                    // at ZDShareEmbedScreen with the embed-mode state.
                    ZDShareEmbedScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        onBack as Function0<Unit>,
                        composer,
                        3456,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -280381819,
        ) as Function2<Composer, Int, Unit>
}
