/*
 * Holds two composable lambda instances for the apply-permissions screen, each created once when
 * this object is initialised and then reused. `lambda$_542792598` is a lazy-list item body that
 * looks up the read-options section title and renders it through renderSectionHeader.
 * `lambda$_1792655662` builds a ShareScreenState from the Dashboard permission options and a fixed
 * SharePermissionSet, remembers three no-op callbacks, and composes ZDShareApplyPermissionsScreen
 * with them. Each body first asks the composer whether to run and otherwise skips to the end of
 * its group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.zoho.dashboards.zdfeature.share.ui

import com.zoho.dashboards.zdfeature.share.R
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandleImpl
import unnamed.ResourceText as ResourceStrings
import unnamed.ConfigAction as ShareItem
import unnamed.SharePermissionSet
import unnamed.ShareResourceType
import unnamed.ShareScreenState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import unnamed.renderSectionHeader

object `ComposableSingletons$ZDShareApplyPermissionsScreenKt` {
    /**
     * The LazyItemScope argument is never read; the body only renders the read-options section
     * title.
     */
    internal val `lambda$_542792598`: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            block = { _: LazyItemScope, handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // This line is reached only when shouldExecute returns true. The first
                    // argument is false only when changed and 0x11 equals 16: changed = 16 gives
                    // 16 and lets the composer skip, while changed = 0 or 17 gives a true first
                    // argument. The title is resolved through ResourceStrings with the current
                    // composer each time the body runs.
                    val title = ResourceStrings.get(composer, R.string.zd_share_read_options_section)
                    (@Composable { renderSectionHeader(title) } as Function2<Composer, Int, Unit>).invoke(composer, 0)
                } else {
                    // On a skip, skipToGroupEnd keeps what this group composed last time instead
                    // of rendering the header again.
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -542792598,
        ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The body runs when changed and 3 is not 2. For example, changed = 0 or 1 runs it, while
     * changed = 2 leaves the decision to the composer through shouldExecute.
     */
    internal val `lambda$_1792655662`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            block = { handle: Composer, changed: Int ->
                val composer = handle as ComposerHandleImpl
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The permission set, options and state are built anew on every run of the
                    // body; only the callbacks below are remembered.
                    val permissions = SharePermissionSet(24574, true)
                    val options = ShareResourceType.Dashboard.permissionOptions()
                    val state = ShareScreenState(permissionOptions = options, editingPermissions = permissions)
                    // The three rememberedValue calls read consecutive slots of this group, so
                    // their order must stay the same from one composition to the next. Each result
                    // comes back untyped, hence the casts when they are passed on.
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
                    (@Composable {
                        // The screen call is wrapped in a composable lambda that is invoked
                        // directly with this composer and 0, so it composes in place inside this
                        // group.
                        ZDShareApplyPermissionsScreen(
                            state = state,
                            onAction = onItemChange as Function1<ShareItem, Unit>,
                            onBack = onDismiss as Function0<Unit>,
                            onConfirm = onConfirm as Function0<Unit>,
                        )
                    } as Function2<Composer, Int, Unit>).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            },
            tracked = false,
            key = -1792655662,
        ) as Function2<Composer, Int, Unit>
}
