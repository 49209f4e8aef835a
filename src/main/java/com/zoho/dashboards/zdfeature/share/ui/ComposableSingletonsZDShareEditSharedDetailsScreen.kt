/*
 * Keeps two composable lambda instances that render ZDShareEditSharedDetailsScreen with a fixed
 * ShareScreenState, a selection list holding the single id 1L, and three remembered no-op
 * callbacks. `lambda$777552865` passes an all-null state, while `lambda$170364592` passes an empty
 * list as the third state argument and a different final integer. In both, the selection list and
 * the state are rebuilt every time the body runs, while the callbacks are created once and then
 * read back from the composer's slots. When the composer allows a skip, each body jumps to the end
 * of its group instead.
 */
package com.zoho.dashboards.zdfeature.share.ui

import unnamed.ArrayUtils
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ConfigAction as ShareItem
import unnamed.ShareScreenState
import unnamed.SharedDetails

object `ComposableSingletons$ZDShareEditSharedDetailsScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. With changed = 2, shouldExecute may skip an
     * unchanged call and keep the earlier output.
     */
    internal val `lambda$777552865`: Function2<Composer, Int, Unit> =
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
                        268435454,
                    )
                    // onItemChange, onBack and onDetailsChange read consecutive slots in that
                    // order, so the order must stay the same on every composition.
                    val empty = ComposerDefaults.Empty
                    // Callbacks are remembered so they are created only on the first composition.
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    // selectedIds sits between two remember blocks but is not remembered itself,
                    // so it is a new list on every run. Because it takes no slot, it does not
                    // shift the slots read by onBack and onDetailsChange.
                    val selectedIds = ArrayUtils.singletonListOf(1L)
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onDetailsChange = composer.rememberedValue()
                    if (onDetailsChange === empty) {
                        onDetailsChange = { _: SharedDetails -> }
                        composer.updateRememberedValue(onDetailsChange)
                    }
                    // selectedIds goes in fourth position, between the item callback and onBack.
                    // The remembered values are cast from Any? to the parameter types, and the
                    // trailing integers pass through unchanged.
                    ZDShareEditSharedDetailsScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        selectedIds,
                        onBack as Function0<Unit>,
                        onDetailsChange as Function1<SharedDetails, Unit>,
                        composer,
                        224640,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 777552865,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$170364592`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This state differs from `lambda$777552865` only in the empty list passed
                    // third and in the final integer.
                    val state = ShareScreenState(
                        null,
                        null,
                        emptyList(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        268427263,
                    )
                    val empty = ComposerDefaults.Empty
                    var onItemChange = composer.rememberedValue()
                    if (onItemChange === empty) {
                        onItemChange = { _: ShareItem -> }
                        composer.updateRememberedValue(onItemChange)
                    }
                    // As in the lambda above, the selection list is rebuilt on each run and does
                    // not occupy a remembered slot.
                    val selectedIds = ArrayUtils.singletonListOf(1L)
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = {}
                        composer.updateRememberedValue(onBack)
                    }
                    var onDetailsChange = composer.rememberedValue()
                    if (onDetailsChange === empty) {
                        onDetailsChange = { _: SharedDetails -> }
                        composer.updateRememberedValue(onDetailsChange)
                    }
                    // The call matches the one in `lambda$777552865` argument for argument, so
                    // only the state differs between the two.
                    ZDShareEditSharedDetailsScreen(
                        null,
                        state,
                        onItemChange as Function1<ShareItem, Unit>,
                        selectedIds,
                        onBack as Function0<Unit>,
                        onDetailsChange as Function1<SharedDetails, Unit>,
                        composer,
                        224640,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 170364592,
        ) as Function2<Composer, Int, Unit>
}
