/*
 * Keeps two composable lambda instances that each render ZDShareContactsProviderScreen with a
 * fixed ShareScreenState holding one ContactSection and two remembered no-op callbacks.
 * `lambda$52619345` uses the Organization provider with two contacts, and `lambda$414598152` uses
 * the Google provider with an empty contact list, so the screen is composed both with and without
 * entries. The same ProviderType value goes into the section and is passed to the screen as its
 * own argument, which keeps the two in agreement. Each body runs only when the composer says so
 * and otherwise skips to its group end.
 */
package com.zoho.dashboards.zdfeature.share.ui

import unnamed.ArrayUtils
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ContactItem
import unnamed.ContactSection
import unnamed.ProviderType
import unnamed.ShareScreenState

object `ComposableSingletons$ZDShareContactsProviderScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. For example, changed = 2 gives 2 and lets an
     * unchanged call be skipped, while changed = 0 forces a run.
     */
    internal val `lambda$52619345`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // providerType is used twice, once for the section and once as the screen
                    // argument, so changing it here changes both together.
                    val providerType = ProviderType.Organization
                    // The single-section list is the only non-null entry besides the final
                    // integer. It is rebuilt on every run of the body, unlike the callbacks.
                    val state = ShareScreenState(
                        null,
                        ArrayUtils.singletonListOf(
                            ContactSection(
                                providerType,
                                ArrayUtils.listOfArgs(
                                    ContactItem(52, "Alex Carter", "1", null, false),
                                    ContactItem(52, "Sam Lee", "2", null, false),
                                ),
                                false,
                            ),
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268434431,
                    )
                    // Each rememberedValue call reads the next slot of this group, so onBack and
                    // onContactClick must keep this order. A slot that still holds Composer.Empty
                    // gets a fresh no-op lambda stored in it.
                    val empty = ComposerDefaults.Empty
                    // Callbacks are remembered so they are created only on the first composition.
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onContactClick = composer.rememberedValue()
                    if (onContactClick === empty) {
                        onContactClick = { _: ContactItem -> }
                        composer.updateRememberedValue(onContactClick)
                    }
                    // Remembered values come back as Any?, so they are cast to the function types
                    // the screen expects. The trailing integers are passed through unchanged.
                    ZDShareContactsProviderScreen(
                        null,
                        state,
                        providerType,
                        onBack as Function0<Unit>,
                        onContactClick as Function1<ContactItem, Unit>,
                        composer,
                        28032,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 52619345,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$414598152`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This body matches the lambda above except that it uses the Google provider
                    // and passes an empty contact list to the section.
                    val providerType = ProviderType.Google
                    val state = ShareScreenState(
                        null,
                        ArrayUtils.singletonListOf(
                            ContactSection(
                                providerType,
                                emptyList(),
                                false,
                            ),
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268434431,
                    )
                    val empty = ComposerDefaults.Empty
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onContactClick = composer.rememberedValue()
                    if (onContactClick === empty) {
                        onContactClick = { _: ContactItem -> }
                        composer.updateRememberedValue(onContactClick)
                    }
                    // The call is identical to the one in `lambda$52619345`, so any difference on
                    // screen comes from the provider and the empty section alone.
                    ZDShareContactsProviderScreen(
                        null,
                        state,
                        providerType,
                        onBack as Function0<Unit>,
                        onContactClick as Function1<ContactItem, Unit>,
                        composer,
                        28032,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 414598152,
        ) as Function2<Composer, Int, Unit>
}
