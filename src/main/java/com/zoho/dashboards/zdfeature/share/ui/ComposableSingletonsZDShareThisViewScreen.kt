/*
 * Keeps six composable lambda instances for the share-this-view screen, in three pairs. In each
 * pair, an inner lambda builds a ShareScreenState, a selection list holding the id 1L and four
 * remembered no-op callbacks, then composes ZDShareThisViewScreen; an outer lambda passes that
 * inner lambda to ThemeWrapper.wrap. The first inner lambda uses an all-null state, and the other
 * two put one contact in the first state argument and differ from each other only in the final
 * integer. Callbacks are remembered, while the state and selection list are rebuilt on every run.
 */
package com.zoho.dashboards.zdfeature.share.ui

import unnamed.ArrayUtils
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ContactItem
import unnamed.ConfigAction as ShareItem
import unnamed.ShareScreenState
import unnamed.ThemeWrapper

object `ComposableSingletons$ZDShareThisViewScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. For example, changed = 1 runs it, while changed =
     * 2 lets the composer skip an unchanged call.
     */
    internal val `lambda$_2022314114`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every field is null and only the final integer is given, and a new state
                    // object is made on each run of this body.
                    val state = ShareScreenState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268435455,
                    )
                    // onItemChange, onBack, onPrimaryAction and onSecondaryAction read four
                    // consecutive slots in that order, so the order of these blocks must hold
                    // between compositions.
                    val empty = ComposerDefaults.Empty
                    // Callbacks are remembered so they are created only on the first composition.
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    // selectedIds is not remembered, so it is rebuilt each run and takes no slot.
                    // Placing it between the remember blocks therefore does not shift their slots.
                    val selectedIds = ArrayUtils.singletonListOf(1L)
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    // onPrimaryAction and onSecondaryAction are both no-op lambdas, but each is
                    // kept in its own slot and passed as its own instance.
                    var onPrimaryAction = composer.rememberedValue()
                    if (onPrimaryAction === empty) {
                        onPrimaryAction = {}
                        composer.updateRememberedValue(onPrimaryAction)
                    }
                    var onSecondaryAction = composer.rememberedValue()
                    if (onSecondaryAction === empty) {
                        onSecondaryAction = {}
                        composer.updateRememberedValue(onSecondaryAction)
                    }
                    // Arguments follow the order state, item callback, selection list, back,
                    // primary action, secondary action. Each remembered value is cast from Any? to
                    // its function type, and the trailing integers pass through unchanged.
                    ZDShareThisViewScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        selectedIds,
                        onBack as Function0<Unit>,
                        onPrimaryAction as Function0<Unit>,
                        onSecondaryAction as Function0<Unit>,
                        composer,
                        1797504,
                        1,
                    )
                } else {
                    // Skipping leaves what this group composed last time in place.
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -2022314114,
        ) as Function2<Composer, Int, Unit>

    /**
     * Reads `lambda$_2022314114` from this object when the body runs and passes it with the
     * composer to ThemeWrapper.wrap.
     */
    internal val `lambda$_1263637838`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ThemeWrapper.wrap(`lambda$_2022314114`, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1263637838,
        ) as Function2<Composer, Int, Unit>

    /**
     * This lambda follows the same skip check and slot order as `lambda$_2022314114`; only the
     * contents of the state change.
     */
    internal val `lambda$705834753`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A single ContactItem is wrapped in a one-element list and placed first in
                    // the state, making this the populated counterpart of the all-null state
                    // above.
                    val contacts = ArrayUtils.singletonListOf(ContactItem(52, "User Name", "user1", null, false))
                    // Besides the contact list, only the final integer is set, and that integer is
                    // the sole difference from `lambda$673087948`.
                    val state = ShareScreenState(
                        contacts,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268434991,
                    )
                    // These are the same four slots in the same order as in `lambda$_2022314114`,
                    // and each holds a no-op lambda created on the first run.
                    val empty = ComposerDefaults.Empty
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    val selectedIds = ArrayUtils.singletonListOf(1L)
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onPrimaryAction = composer.rememberedValue()
                    if (onPrimaryAction === empty) {
                        onPrimaryAction = {}
                        composer.updateRememberedValue(onPrimaryAction)
                    }
                    var onSecondaryAction = composer.rememberedValue()
                    if (onSecondaryAction === empty) {
                        onSecondaryAction = {}
                        composer.updateRememberedValue(onSecondaryAction)
                    }
                    // This call is the same as in the other inner lambdas, so the contact in the
                    // state is what changes the output.
                    ZDShareThisViewScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        selectedIds,
                        onBack as Function0<Unit>,
                        onPrimaryAction as Function0<Unit>,
                        onSecondaryAction as Function0<Unit>,
                        composer,
                        1797504,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 705834753,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$2015785293`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Wraps `lambda$705834753` the same way the pair above does.
                    ThemeWrapper.wrap(`lambda$705834753`, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 2015785293,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$673087948`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This lambda uses the same contact and selection as `lambda$705834753`; the
                    // final integer passed to ShareScreenState is the only change.
                    val contacts = ArrayUtils.singletonListOf(ContactItem(52, "User Name", "user1", null, false))
                    val state = ShareScreenState(
                        contacts,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        268434951,
                    )
                    val empty = ComposerDefaults.Empty
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    val selectedIds = ArrayUtils.singletonListOf(1L)
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onPrimaryAction = composer.rememberedValue()
                    if (onPrimaryAction === empty) {
                        onPrimaryAction = {}
                        composer.updateRememberedValue(onPrimaryAction)
                    }
                    var onSecondaryAction = composer.rememberedValue()
                    if (onSecondaryAction === empty) {
                        onSecondaryAction = {}
                        composer.updateRememberedValue(onSecondaryAction)
                    }
                    // The call is identical to the one in the other two inner lambdas, so any
                    // difference on screen comes from the state alone.
                    ZDShareThisViewScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        selectedIds,
                        onBack as Function0<Unit>,
                        onPrimaryAction as Function0<Unit>,
                        onSecondaryAction as Function0<Unit>,
                        composer,
                        1797504,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 673087948,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$_1668118272`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Wraps `lambda$673087948` for this pair.
                    ThemeWrapper.wrap(`lambda$673087948`, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1668118272,
        ) as Function2<Composer, Int, Unit>
}
