/*
 * Keeps two composable lambda instances that render ZDShareContactsScreen with fixed state and
 * three remembered no-op callbacks for item changes, back navigation and provider clicks.
 * `lambda$_1434602063` fills the contact sections from previewContactSections(), while
 * `lambda$_989930471` leaves every state field null and passes a different final integer, so the
 * screen is composed both with and without sections. Callbacks are stored in the composer's slots
 * on the first run and read back on later runs, while the state is rebuilt each time. Either body
 * is skipped when the composer reports nothing to redo.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ProviderType
import unnamed.ConfigAction as ShareItem
import unnamed.ShareScreenState

object `ComposableSingletons$ZDShareContactsScreenKt` {
    /**
     * The body runs when changed and 3 differs from 2. For example, changed = 0 or 1 runs it,
     * while changed = 2 leaves the choice to the composer.
     */
    internal val `lambda$_1434602063`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the second argument is filled, with the result of
                    // previewContactSections(). The final integer is passed as it stands.
                    val state = ShareScreenState(
                        null,
                        previewContactSections(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268434431,
                    )
                    // The three rememberedValue reads take consecutive slots in this group, so
                    // onItemChange, onBack and onProviderClick must be read in this order on every
                    // composition.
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
                    var onProviderClick = composer.rememberedValue()
                    if (onProviderClick === empty) {
                        onProviderClick = { _: ProviderType -> }
                        composer.updateRememberedValue(onProviderClick)
                    }
                    // Each remembered callback is cast from Any? to the function type of its
                    // screen parameter. The trailing integers are passed through unchanged.
                    ZDShareContactsScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        onBack as Function0<Unit>,
                        onProviderClick as Function1<ProviderType, Unit>,
                        composer,
                        28032,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1434602063,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$_989930471`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This state differs from the lambda above only in passing null for the
                    // contact sections and in its final integer.
                    val state = ShareScreenState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268435454,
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
                    var onProviderClick = composer.rememberedValue()
                    if (onProviderClick === empty) {
                        onProviderClick = { _: ProviderType -> }
                        composer.updateRememberedValue(onProviderClick)
                    }
                    // The call is the same as in `lambda$_1434602063`, so the empty-section
                    // rendering depends only on the state built above.
                    ZDShareContactsScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        onBack as Function0<Unit>,
                        onProviderClick as Function1<ProviderType, Unit>,
                        composer,
                        28032,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -989930471,
        ) as Function2<Composer, Int, Unit>
}
