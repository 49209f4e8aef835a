/*
 * Holds composable lambdas wrapped by composableLambdaInstance, each with a fixed key and tracked
 * set to false: a dialog body that starts an effect calling onDismiss, three empty content slots,
 * a delete alert image, and three ZDWorkspaceContent renders for loading, error and loaded states
 * of a sample Finance workspace. Each body takes the Composer and a changed bit mask as its last
 * two arguments. Most bodies pass the mask to shouldExecute and call skipToGroupEnd when it
 * declines. The renders keep their no-op callbacks in remembered slots, reading them in a fixed
 * order on every pass. The file-level opt-in is needed because composableLambdaInstance is an
 * internal Compose API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zoho.dashboards.zdfeature.home.workspace.ui

import com.zoho.dashboards.zdfeature.home.R
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.ComposerSlots
import unnamed.ContentQuery
import unnamed.ContentScope
import unnamed.CoroutineScopeHandle
import unnamed.DashboardMeta
import unnamed.EffectViews
import unnamed.EmptySlotMarker
import unnamed.ErrorContentState
import unnamed.ItemEvent
import unnamed.LoadedContentState
import unnamed.LoadingContentState
import unnamed.PainterViews
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposerImpl
import unnamed.WorkspaceEntryType
import unnamed.WorkspaceItem
import unnamed.WorkspaceUiState

/**
 * Unchecked casts are needed because remembered slots come back as Any? and
 * composableLambdaInstance returns a general lambda type that is narrowed to the exact FunctionN
 * signature.
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ZDWorkspaceScreenKt` {

    // Dialog content that only runs onDismiss once it is shown
    internal val `lambda$719453977`: Function8<Long, WorkspaceEntryType, String, String, Function2<WorkspaceEntryType, Long, Unit>, Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(block = { itemId: Long, itemType: WorkspaceEntryType, title: String, message: String,
                onConfirm: Function2<WorkspaceEntryType, Long, Unit>, onDismiss: Function0<Unit>, composer: Composer, changed: Int ->
            // The effect block is re-created when onDismiss changed
            val dismissChanged = ((changed and 0x70000) xor 0x30000) > 131072 && (composer as UiComposerImpl).changed(onDismiss)
                    || (changed and 0x30000) == 131072
            val impl = composer as UiComposerImpl
            var effectValue = impl.rememberedValue()
            if (dismissChanged || effectValue === ComposerSlots.empty) {
                // Rebuilt only on first composition or when dismissChanged holds. With changed =
                // 0x20000, (changed and 0x30000) is 131072, so it is rebuilt without asking the
                // composer. With changed = 0, (0 xor 0x30000) is 196608, which is above 131072, so
                // composer.changed(onDismiss) decides. With changed = 0x10000, both tests fail and
                // the cached block is kept.
                val block: suspend CoroutineScopeHandle.() -> Unit = {
                    onDismiss()
                }
                // The local is replaced so that the cast below sees the new block rather than the
                // empty marker.
                effectValue = block
                // Storing the block lets later passes reuse the same instance until onDismiss
                // changes, so the effect argument stays stable between recompositions.
                impl.updateRememberedValue(effectValue)
            }
            val effect = effectValue as suspend CoroutineScopeHandle.() -> Unit
            val result = Unit
            EffectViews.launchedEffect(impl, result, effect)
            result
        }, tracked = false, key = 719453977) as Function8<Long, WorkspaceEntryType, String, String, Function2<WorkspaceEntryType, Long, Unit>, Function0<Unit>, Composer, Int, Unit>

    // Empty slot content
    internal val `lambda$2141402886`: Function3<ContentScope, Composer, Int, Unit> =
        composableLambdaInstance(block = { scope: ContentScope, composer: Composer, changed: Int ->
            val dirty = (changed and 0x11) != 16
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(dirty, skipBit)) {
                // Nothing is emitted when the body runs, so this slot shows no content either way.
                // dirty is false only when the 0x11 bits equal exactly 16: changed = 16 gives
                // false, while changed = 17 or 0 gives true.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = 2141402886) as Function3<ContentScope, Composer, Int, Unit>

    // Empty slot content
    internal val `lambda$1121971197`: Function3<ContentScope, Composer, Int, Unit> =
        composableLambdaInstance(block = { scope: ContentScope, composer: Composer, changed: Int ->
            val dirty = (changed and 0x11) != 16
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(dirty, skipBit)) {
                // The body is the same as the slot above, but this slot has its own key, so it
                // keeps a separate group identity.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = 1121971197) as Function3<ContentScope, Composer, Int, Unit>

    // Empty slot content
    internal val `lambda$_336649469`: Function3<ContentScope, Composer, Int, Unit> =
        composableLambdaInstance(block = { scope: ContentScope, composer: Composer, changed: Int ->
            val dirty = (changed and 0x11) != 16
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (!impl.shouldExecute(dirty, skipBit)) {
                // This third empty slot has a distinct negative key, -336649469, so none of the
                // three empty slots shares a group.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -336649469) as Function3<ContentScope, Composer, Int, Unit>

    // Delete alert image
    internal val `lambda$_911146739`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(block = { composer: Composer, changed: Int ->
            val dirty = (changed and 3) != 2
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                // The painter is resolved from the resource with the same composer, and then drawn
                // with every other image argument left null or 0.0f. Here dirty is false only when
                // (changed and 3) is 2, for example changed = 2, while changed = 0 gives true.
                PainterViews.image(PainterViews.painterFromResource(R.drawable.zd_delete_item_alert_icon, impl, 0), null, null,
                    null, null, 0.0f, null, impl, 56, 124)
            } else {
                // Reached when shouldExecute reports no change and skipping is allowed, so the
                // image emitted earlier is kept as is.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -911146739) as Function2<Composer, Int, Unit>

    // Workspace content while loading
    internal val `lambda$_2141021701`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(block = { composer: Composer, changed: Int ->
            val dirty = (changed and 3) != 2
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                // This sample workspace has id 10, org 2 and is the default. All three workspace
                // renders build the same value.
                val workspaceState = WorkspaceUiState(WorkspaceItem(id = 10L, name = "Finance", isDefault = true,
                    orgId = 2L), null, null, null, 524272)
                // Each remembered read is compared with this marker by identity; a slot holding it
                // has never been written.
                val empty: EmptySlotMarker = ComposerSlots.empty
                // This is the first of five remembered reads. Each rememberedValue call reads the
                // next slot in order, so reordering or removing one would pair a callback with
                // another callback's slot.
                var itemsValue = impl.rememberedValue()
                if (itemsValue === empty) {
                    // Answers every query with an empty list.
                    itemsValue = { query: ContentQuery -> emptyList<Any>() }
                    // Written only when the slot is empty, so later passes reuse the same lambda
                    // instance and keep the argument stable.
                    impl.updateRememberedValue(itemsValue)
                }
                val itemsFor = itemsValue as Function1<ContentQuery, List<Any>>
                var itemEventValue = impl.rememberedValue()
                if (itemEventValue === empty) {
                    // This item event handler ignores every event.
                    itemEventValue = { event: ItemEvent -> }
                    impl.updateRememberedValue(itemEventValue)
                }
                val onItemEvent = itemEventValue as Function1<ItemEvent, Unit>
                var dashboardValue = impl.rememberedValue()
                if (dashboardValue === empty) {
                    // This dashboard navigation handler ignores its context.
                    dashboardValue = { context: ZDDashboardNavigationContext -> }
                    impl.updateRememberedValue(dashboardValue)
                }
                val onDashboard = dashboardValue as Function1<ZDDashboardNavigationContext, Unit>
                var reportValue = impl.rememberedValue()
                if (reportValue === empty) {
                    // This report navigation handler ignores its context.
                    reportValue = { context: ZDReportNavigationContext -> }
                    impl.updateRememberedValue(reportValue)
                }
                val onReport = reportValue as Function1<ZDReportNavigationContext, Unit>
                var actionValue = impl.rememberedValue()
                if (actionValue === empty) {
                    // This action takes no arguments and does nothing.
                    actionValue = {}
                    impl.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as Function0<Unit>
                // Renders the loading state with an empty list and the five remembered callbacks.
                // The trailing integers are passed unchanged and are the same in all three
                // renders.
                ZDWorkspaceContent(workspaceState, LoadingContentState.INSTANCE, null, null, null, emptyList(), itemsFor, onItemEvent,
                    onDashboard, onReport, null, onAction, null, null, false, null, null, impl, 920322048, 48, 128028)
            } else {
                // Skips the whole render when nothing changed and skipping is allowed.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -2141021701) as Function2<Composer, Int, Unit>

    // Workspace content with a load error
    internal val `lambda$_545627217`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(block = { composer: Composer, changed: Int ->
            val dirty = (changed and 3) != 2
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                // Same sample workspace as the loading render, so the two screens differ only in
                // content state.
                val workspaceState = WorkspaceUiState(WorkspaceItem(id = 10L, name = "Finance", isDefault = true,
                    orgId = 2L), null, null, null, 524272)
                // The exception is only constructed here and never thrown, so it serves as the
                // error value carried by the state.
                val errorState = ErrorContentState(IllegalStateException("Unable to load workspace"), null, null, 6)
                val empty: EmptySlotMarker = ComposerSlots.empty
                // Remembered reads follow the same five-slot order as the loading render.
                var itemsValue = impl.rememberedValue()
                if (itemsValue === empty) {
                    // Empty result for every query.
                    itemsValue = { query: ContentQuery -> emptyList<Any>() }
                    impl.updateRememberedValue(itemsValue)
                }
                val itemsFor = itemsValue as Function1<ContentQuery, List<Any>>
                var itemEventValue = impl.rememberedValue()
                if (itemEventValue === empty) {
                    // Ignores item events.
                    itemEventValue = { event: ItemEvent -> }
                    impl.updateRememberedValue(itemEventValue)
                }
                val onItemEvent = itemEventValue as Function1<ItemEvent, Unit>
                var dashboardValue = impl.rememberedValue()
                if (dashboardValue === empty) {
                    // Ignores dashboard navigation.
                    dashboardValue = { context: ZDDashboardNavigationContext -> }
                    impl.updateRememberedValue(dashboardValue)
                }
                val onDashboard = dashboardValue as Function1<ZDDashboardNavigationContext, Unit>
                var reportValue = impl.rememberedValue()
                if (reportValue === empty) {
                    // Ignores report navigation.
                    reportValue = { context: ZDReportNavigationContext -> }
                    impl.updateRememberedValue(reportValue)
                }
                val onReport = reportValue as Function1<ZDReportNavigationContext, Unit>
                var actionValue = impl.rememberedValue()
                if (actionValue === empty) {
                    // No-op action.
                    actionValue = {}
                    impl.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as Function0<Unit>
                // Differs from the loading call only in its second argument, errorState.
                ZDWorkspaceContent(workspaceState, errorState, null, null, null, emptyList(), itemsFor, onItemEvent,
                    onDashboard, onReport, null, onAction, null, null, false, null, null, impl, 920322048, 48, 128028)
            } else {
                // Skips when unchanged and skipping is allowed.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -545627217) as Function2<Composer, Int, Unit>

    // Workspace content with one loaded dashboard
    internal val `lambda$_1839600899`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(block = { composer: Composer, changed: Int ->
            val dirty = (changed and 3) != 2
            val skipBit = changed and 1
            val impl = composer as UiComposerImpl
            if (impl.shouldExecute(dirty, skipBit)) {
                // Same sample workspace again.
                val workspaceState = WorkspaceUiState(WorkspaceItem(id = 10L, name = "Finance", isDefault = true,
                    orgId = 2L), null, null, null, 524272)
                // One favorite dashboard whose wid 10 and orgId 2 match the workspace above, so
                // the loaded sample refers to the same workspace.
                val loadedState = LoadedContentState(listOf(DashboardMeta(id = 9L, name = "Revenue Dashboard", isFavorite = true,
                    orgId = 2L, wid = 10L)))
                val empty: EmptySlotMarker = ComposerSlots.empty
                // Same five-slot order as the other renders.
                var itemsValue = impl.rememberedValue()
                if (itemsValue === empty) {
                    // Empty result for every query.
                    itemsValue = { query: ContentQuery -> emptyList<Any>() }
                    impl.updateRememberedValue(itemsValue)
                }
                val itemsFor = itemsValue as Function1<ContentQuery, List<Any>>
                var itemEventValue = impl.rememberedValue()
                if (itemEventValue === empty) {
                    // Ignores item events.
                    itemEventValue = { event: ItemEvent -> }
                    impl.updateRememberedValue(itemEventValue)
                }
                val onItemEvent = itemEventValue as Function1<ItemEvent, Unit>
                var dashboardValue = impl.rememberedValue()
                if (dashboardValue === empty) {
                    // Ignores dashboard navigation.
                    dashboardValue = { context: ZDDashboardNavigationContext -> }
                    impl.updateRememberedValue(dashboardValue)
                }
                val onDashboard = dashboardValue as Function1<ZDDashboardNavigationContext, Unit>
                var reportValue = impl.rememberedValue()
                if (reportValue === empty) {
                    // Ignores report navigation.
                    reportValue = { context: ZDReportNavigationContext -> }
                    impl.updateRememberedValue(reportValue)
                }
                val onReport = reportValue as Function1<ZDReportNavigationContext, Unit>
                var actionValue = impl.rememberedValue()
                if (actionValue === empty) {
                    // No-op action.
                    actionValue = {}
                    impl.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as Function0<Unit>
                // Same call as the other renders, with loadedState passed as the content state.
                ZDWorkspaceContent(workspaceState, loadedState, null, null, null, emptyList(), itemsFor, onItemEvent,
                    onDashboard, onReport, null, onAction, null, null, false, null, null, impl, 920322048, 48, 128028)
            } else {
                // Skips when unchanged and skipping is allowed.
                impl.skipToGroupEnd()
            }
            Unit
        }, tracked = false, key = -1839600899) as Function2<Composer, Int, Unit>
}
