/*
 * Builds the scrolling table view of a sheet section. It remembers the values, offset, selection,
 * loading and counter states and collects the section's data flow. It also launches three effects:
 * one that syncs scrolling, one keyed on the first visible row, and one keyed on whether a scroll
 * is in progress. Everything sits in a full-size Box that holds the grid, a fading loading
 * overlay, and a dialog shown while the derived showDialog state is true. The grid, overlay and
 * dialog lambdas share these remembered states, so all of them are created before the Box opens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.Composer
import android.view.View
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.MutableState

// Moved unchanged out of ComposeViewHelpers.kt (@JvmStatic dropped, a top-level function is static): its only caller is TableReportRenderer, built only by ComposeContentInvoker, which nothing names (sources-out).
fun renderTableContent(section: SheetSectionBuilder, callbacks: TableCellListener, enabled: Boolean, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(693788620)
    val dirty = changed or (if (composerImpl.changedInstance(section)) 4 else 2) or (if (composerImpl.changed(callbacks)) 32 else 16) or (if (composerImpl.changed(true)) 256 else 128) or (if (composerImpl.changed(enabled)) 2048 else 1024) or (if (composerImpl.changedInstance(content)) 16384 else 8192)
    // Five slots are checked: section, callbacks, the literal true, enabled and content. Mask
    // 0x2493 keeps their low bits plus bit 0, and only the exact value 9362 skips the body.
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val fallbackHeaders = section.fallbackHeaders
        val dataFlow = section.dataFlow
        // data holds the flow's latest value as State, and it is one of the keys that rebuild the
        // sync block below.
        val data = SnapshotStates.collectAsState(DataFlowWrapper(dataFlow), composerImpl, 0)
        val pageSize = section.config.pageSize
        val headersChanged = composerImpl.changed(fallbackHeaders)
        var valuesValue = composerImpl.rememberedValue()
        val emptySlot = androidx.compose.runtime.Composer.Empty
        // values is reset to section.initialValues whenever fallbackHeaders no longer equals the
        // stored value, so anything written into it since then is dropped. offset, selection,
        // loading and counter are created once and never reset here.
        if (headersChanged || valuesValue === emptySlot) {
            valuesValue = SnapshotStates.mutableStateOf(section.initialValues)
            composerImpl.updateRememberedValue(valuesValue)
        }
        val values = valuesValue as MutableState<Any?>
        var offsetValue = composerImpl.rememberedValue()
        if (offsetValue === emptySlot) {
            offsetValue = SnapshotStates.mutableStateOf(OffsetDefaults.zero)
            composerImpl.updateRememberedValue(offsetValue)
        }
        val offset = offsetValue as MutableState<Any?>
        var selectionValue = composerImpl.rememberedValue()
        if (selectionValue === emptySlot) {
            selectionValue = SnapshotStates.mutableStateOf(null)
            composerImpl.updateRememberedValue(selectionValue)
        }
        val selection = selectionValue as MutableState<Any?>
        var offsetReaderValue = composerImpl.rememberedValue()
        if (offsetReaderValue === emptySlot) {
            // offsetReader and showDialog are derived states over a StateReaderLambda holding
            // offset or selection. showDialog's value is later cast to Boolean, so its lambda must
            // yield one.
            offsetReaderValue = SnapshotStates.derivedStateOf(StateReaderLambda(offset, 26))
            composerImpl.updateRememberedValue(offsetReaderValue)
        }
        val offsetReader = offsetReaderValue as androidx.compose.runtime.State<Any?>
        val density = composerImpl.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        // The configuration value is discarded; the read only makes this group depend on
        // LocalConfiguration.
        composerImpl.consume(LocalConfiguration)
        var dialogValue = composerImpl.rememberedValue()
        if (dialogValue === emptySlot) {
            dialogValue = SnapshotStates.derivedStateOf(StateReaderLambda(selection, 27))
            composerImpl.updateRememberedValue(dialogValue)
        }
        val showDialog = dialogValue as androidx.compose.runtime.State<Any?>
        val listState = DrawModifiers.rememberListScrollState(composerImpl)
        val scrollState = ScrollStates.rememberTableScrollState(0, composerImpl, 3)
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === emptySlot) {
            // rememberCoroutineScope as the runtime builds it: the scope is cancelled when it leaves the composition.
            scopeValue = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composerImpl))
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = (scopeValue as androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller).coroutineScope
        var counterValue = composerImpl.rememberedValue()
        if (counterValue === emptySlot) {
            counterValue = IntHolderImpl(0)
            composerImpl.updateRememberedValue(counterValue)
        }
        val counter = counterValue as IntHolder
        var loadingValue = composerImpl.rememberedValue()
        if (loadingValue === emptySlot) {
            loadingValue = SnapshotStates.mutableStateOf(false)
            composerImpl.updateRememberedValue(loadingValue)
        }
        val loading = loadingValue as MutableState<Any?>
        // layoutInfo may be null, and it is passed as is to both TableEffectBlock instances.
        val layoutInfo = composerImpl.consume(TableScaffolds.localLayoutInfo) as CellSelectionMeta?
        val callbacksChanged = (dirty and 0x70) == 32
        val syncChanged = composerImpl.changed(scrollState) or composerImpl.changed(data) or composerImpl.changedInstance(section) or callbacksChanged
        var syncValue = composerImpl.rememberedValue()
        if (syncChanged || syncValue === emptySlot) {
            // The sync block is rebuilt when scrollState, data, section or callbacks change, but
            // launchedEffect receives only scrollState as its key.
            syncValue = ScrollSyncEffect(scrollState, section, callbacks, loading, data, null, 20)
            composerImpl.updateRememberedValue(syncValue)
        }
        Effects.launchedEffect(composerImpl, scrollState, syncValue as Function2<Any?, Any?, Any?>)
        // trackScroll links listState with scrollState and receives a ScrollPageCallback built
        // from coroutineScope, scrollState and pageSize.
        TableEffects.trackScroll(listState, scrollState, ScrollPageCallback(coroutineScope, scrollState, pageSize, 13), composerImpl, 0)
        val firstIndex = listState.firstVisibleItemIndex
        // The index block is rebuilt for a new listState, layoutInfo or callbacks, and is launched
        // with the first visible index as its key. It shares selection with the dialog.
        val indexChanged = composerImpl.changed(listState) or composerImpl.changedInstance(layoutInfo) or callbacksChanged
        var indexEffectValue = composerImpl.rememberedValue()
        if (indexChanged || indexEffectValue === emptySlot) {
            indexEffectValue = TableEffectBlock(layoutInfo, callbacks, selection, listState, null, 11)
            composerImpl.updateRememberedValue(indexEffectValue)
        }
        Effects.launchedEffect(composerImpl, firstIndex, indexEffectValue as Function2<Any?, Any?, Any?>)
        // scrolling is scrollState's current in-progress value and serves as the key of the third
        // effect, whose block also receives selection.
        val scrolling = scrollState.scrollInProgress.current()
        val scrollingChanged = composerImpl.changed(scrollState) or composerImpl.changedInstance(layoutInfo) or callbacksChanged
        var scrollEffectValue = composerImpl.rememberedValue()
        if (scrollingChanged || scrollEffectValue === emptySlot) {
            scrollEffectValue = TableEffectBlock(scrollState, layoutInfo, callbacks, selection, null, 12)
            composerImpl.updateRememberedValue(scrollEffectValue)
        }
        Effects.launchedEffect(composerImpl, scrolling, scrollEffectValue as Function2<Any?, Any?, Any?>)
        val view = composerImpl.consume(LocalView) as View
        val scopeHandle = Updater.rememberScopeHandle(composerImpl)
        var helperValue = composerImpl.rememberedValue()
        if (helperValue === emptySlot) {
            // ViewScrollHelper is created once with the first scrollState and View it sees, and it
            // isn't rebuilt if LocalView changes.
            helperValue = ViewScrollHelper(scrollState, view)
            composerImpl.updateRememberedValue(helperValue)
        }
        val scrollHelper = helperValue as ViewScrollHelper
        val fillMaxSize = SizeModifiers.fillMaxSize
        // The Box aligns children to the top start and doesn't pass its minimum constraints on to
        // them. fillMaxSize is its only modifier.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals = composerImpl.currentCompositionLocalMap
        val materialized = ModifierExtensions.materializeModifier(composerImpl, fillMaxSize)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(NodeFactories.layoutNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composerImpl, locals, NodeSetters.setResolvedLocals)
        NodeUpdater.set(composerImpl, keyHash, NodeSetters.setCompositeKeyHash)
        NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
        // An empty array provides no locals, so this only wraps the grid in a provider group.
        // CompositionLocalProvider(*values, content) as the runtime runs it.
        composerImpl.startProviders(arrayOf())
        // 48 shr 3 and 14 gives 6 (48 shr 3 is 6, and 6 and 14 is 6); that is the flag value the
        // grid lambda receives. The grid lambda also receives every shared state, including
        // loading, selection and offset.
        composableLambda(composerImpl, 1952872338, true, TableGridContent(enabled, scrollHelper, scopeHandle, listState, scrollState, section, values, fallbackHeaders, callbacks, pageSize, data, density, counter, loading, selection, offset)).invoke(composerImpl, 48 shr 3 and 14)
        composerImpl.endProviders()
        // The overlay is visible while loading is true and fades in and out. loading must hold a
        // Boolean for the cast to succeed.
        val overlayContent = composableLambda(composerImpl, -2096902742, true, TableOverlayContent(section, content, 1))
        (@Composable { androidx.compose.animation.AnimatedVisibility(loading.value as Boolean, enter = androidx.compose.animation.fadeIn(), exit = androidx.compose.animation.fadeOut(), content = overlayContent as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
        // The dialog's visibility follows showDialog with AnimatedVisibility's default
        // transitions. TableDialogContent also receives selection, values and offsetReader.
        val dialogContent = composableLambda(composerImpl, -1840083167, true, TableDialogContent(selection, values, offsetReader, showDialog, 1))
        (@Composable { androidx.compose.animation.AnimatedVisibility(showDialog.value as Boolean, content = dialogContent as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) } as Function2<Composer, Int, Unit>).invoke(composerImpl, 0)
        // Closes the Box. Children are drawn in the order they were declared: grid first, then the
        // overlay above it, then the dialog on top.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    // The restart lambda reruns with the same arguments and changed or 1, so bit 0 is set when the
    // scope restarts this function.
    if (scope != null) {
        scope.updateScope { c, _ -> renderTableContent(section, callbacks, enabled, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
