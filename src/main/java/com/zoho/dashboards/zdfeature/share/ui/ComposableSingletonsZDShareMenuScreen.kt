/*
 * Keeps four composable lambda instances for the share menu, in two identical pairs. In each pair,
 * one lambda builds a ShareScreenState with every field null, remembers a no-op row-click callback
 * and composes ZDShareMenuScreen, while the other passes that lambda to ThemeWrapper.wrap.
 * `lambda$4504435` wraps `lambda$_562458817`, and `lambda$_1552611865` wraps `lambda$_323975013`;
 * the two inner lambdas have the same body and differ only in their key. Every body checks with
 * the composer first and skips to its group end when nothing needs redoing.
 */
package com.zoho.dashboards.zdfeature.share.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ShareScreenState
import unnamed.ThemeWrapper

object `ComposableSingletons$ZDShareMenuScreenKt` {
    /**
     * The body runs when changed and 3 is not 2. With changed = 2 the composer may skip and keep
     * the earlier output, while changed = 0 runs the body.
     */
    internal val `lambda$_562458817`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new all-null state is built each time the body runs; only the callback
                    // below is kept across runs.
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
                    // The callback is remembered so it is created only on the first composition.
                    var onRowClick = composer.rememberedValue()
                    // The check compares identity with Composer.Empty directly. An unwritten slot
                    // yields that marker, so only then is the no-op lambda created and stored.
                    if (onRowClick === ComposerDefaults.Empty) {
                        onRowClick = { _: ZDShareMenuRow -> }
                        composer.updateRememberedValue(onRowClick)
                    }
                    // The remembered value is Any?, so it is cast to the row-click function type
                    // before use. The trailing integers are passed through unchanged.
                    ZDShareMenuScreen(
                        null,
                        state,
                        onRowClick as Function1<ZDShareMenuRow, Unit>,
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -562458817,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$4504435`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The inner lambda is read from this object when the body runs and handed to
                    // ThemeWrapper.wrap together with the composer. Nothing else is composed here.
                    ThemeWrapper.wrap(`lambda$_562458817`, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = 4504435,
        ) as Function2<Composer, Int, Unit>

    /**
     * This lambda has the same state, callback and screen call as `lambda$_562458817`. Only the
     * key differs, so the two are composed as distinct groups.
     */
    internal val `lambda$_323975013`: Function2<Composer, Int, Unit> =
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
                        268435455,
                    )
                    var onRowClick = composer.rememberedValue()
                    if (onRowClick === ComposerDefaults.Empty) {
                        onRowClick = { _: ZDShareMenuRow -> }
                        composer.updateRememberedValue(onRowClick)
                    }
                    ZDShareMenuScreen(
                        null,
                        state,
                        onRowClick as Function1<ZDShareMenuRow, Unit>,
                        composer,
                        384,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -323975013,
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$_1552611865`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Wraps `lambda$_323975013` the same way `lambda$4504435` wraps its partner.
                    ThemeWrapper.wrap(`lambda$_323975013`, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1552611865,
        ) as Function2<Composer, Int, Unit>
}
