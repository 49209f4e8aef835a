/*
 * Adapts many different two-argument callbacks into one Function2 type. Each instance holds two
 * captured values and a kind number, and invoke casts the captured values and the two call
 * arguments to the types its case expects, then forwards them or does the work inline. The cases
 * cover folder-list and report loading results, share and publish callbacks, composable content
 * lambdas that take a Composer and a changed-flags int, lazy grid column sizing, slot cleanup,
 * scroll deltas and text-selection menu building. Any kind outside 0 to 28 runs the alert-dialog
 * case, and a kind paired with captured values of the wrong types fails at its first cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.components.TimeSlicerColorProvider
import com.zoho.dashboards.components.TimeSlicerPickerBlock
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.explorer.views.FolderListActions
import com.zoho.dashboards.explorer.views.renderCreateFolderDialog
import com.zoho.dashboards.explorer.views.renderPresenterContainer
import com.zoho.dashboards.explorer.views.showMoveResult
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter
import com.zoho.dashboards.settingView.views.GridSettingState
import com.zoho.dashboards.settingView.views.GridSettingsFragment
import com.zoho.dashboards.shareview.RequestProgressStatus
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.selectPublishOption
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Composer
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The kind picks the branch in invoke, and first and second are read in that branch under its own
 * types, so the creator must pass them in the order that case casts them.
 */
class SwitchedFunction2(
    @JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored; only the last one selects the case.
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(kind, first, second)

    /**
     * Fixes kind 4 and stores the presenter first and the context second, which is the order case
     * 4 reads them back.
     */
    constructor(context: Context, presenter: FolderDataManager) : this(4, presenter, context)

    /**
     * Most cases return Unit. Cases 2, 3, 4, 5, 7, 11, 17, 18, 19, 20, 22 and 27 return whatever
     * their called function returns, and case 9 returns a newly built DataHolder.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val presenter = first as FolderDataManager
                val callback = second as MultiCaseFunction2
                val reset = p1 as Boolean
                val error = p2 as ZDErrorType
                // The reset runs before the callback, so the callback already sees the cleared
                // state; when reset is false the state is left as it was.
                if (reset) {
                    FolderDataManager.resetState(presenter)
                }
                callback.invoke(reset, error)
                unit
            }

            1 -> {
                val presenter = first as FolderDataManager
                val onSuccess = second as Function0<*>
                val items = p1 as List<FolderItem>
                val error = p2 as ZDErrorType

                // The selected folder becomes the first item whose loading flag is set, or null
                // when no item has it.
                presenter.selectedFolder.setValue(items.find { it.loading })

                // The folder map is replaced as a whole with the new items keyed by id, so folders
                // missing from this list drop out.
                presenter.folders.updateState(null, FolderDataManager.toMapById(items))

                // The loading flag is cleared only after the folders are stored, so nothing
                // watching it sees loading end over the old map.
                presenter.loading.updateState(null, false)
                // `onSuccess` runs only when `error` is not `ZDErrorType.None`.
                if (error != ZDErrorType.None) {
                    onSuccess.invoke()
                }
                unit
            }

            2 -> {
                val callback = first as FolderListActions
                val context = second as Context
                val isMove = p1 as Boolean
                val response = p2 as ZDErrorType
                showMoveResult(callback, context, isMove, response)
            }

            3 -> {
                val listRef = first as FolderOptionView
                val presenter = second as FolderOptionPresenter
                val compose = p1 as Composer
                val changed = p2 as Int
                renderCreateFolderDialog(listRef, presenter, compose, changed)
            }

            4 -> {
                val presenter = first as FolderDataManager
                val context = second as Context
                val compose = p1 as Composer
                val changed = p2 as Int
                renderPresenterContainer(context, presenter, compose, changed)
            }

            5 -> {
                val reset = first as String
                val colorProvider = second as TimeSlicerColorProvider
                val compose = p1 as Composer
                val changed = p2 as Int
                TimeSlicerPickerBlock(reset, colorProvider, compose, changed)
            }

            6 -> {
                val parameters = first as ReportTreeUtilsHolder
                val map = second as NodeTable
                val slot = p1 as Int
                val tree = p2
                // The removed slot value decides the cleanup: effect holders are queued on
                // nodeCallbacks, slot markers are removed from the table at this slot and
                // forgotten, and retained markers are removed and released. Layout node markers
                // and any other value are left alone.
                when (tree) {
                    is ComposeEffectHolder -> {
                        parameters.nodeCallbacks.add(tree)
                    }

                    is LayoutNodeMarker -> {
                        // Nothing to release for this kind of slot.
                    }

                    is SlotMarker -> {
                        ReportTreeUtils.removeData(map, slot, tree)
                        parameters.forget(tree)
                    }

                    is ComposeRetainedMarker -> {
                        ReportTreeUtils.removeData(map, slot, tree)
                        tree.release()
                    }

                    else -> {}
                }
                unit
            }

            7 -> {
                val state = first as GridSettingState
                val fragment = second as GridSettingsFragment
                val compose = p1 as Composer
                val changed = p2 as Int
                GridSettingsFragment.createThemedContent(state, fragment, compose, changed)
            }

            8 -> {
                val state = first as ComposeBindingState
                val oldBinding = second as Function2<Composer, Int, Unit>
                val compose = p1 as Composer
                val changed = p2 as Int
                // The low bit and whether the two low bits equal 2 decide whether this group must
                // run. When it is skipped, skipToGroupEnd keeps the composer's reader in step with
                // the stored groups.
                if (compose.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val bindingData = state.active.value as Boolean
                    // The group is keyed by the current active flag, so switching between active
                    // and inactive starts a different reusable group.
                    compose.startReusableGroup(bindingData)
                    // changedData is true when the active flag differs from the value recorded for
                    // this group on the previous pass.
                    val changedData = compose.changed(bindingData)
                    if (bindingData) {
                        oldBinding.invoke(compose, 0)
                    } else {
                        // Deactivation needs the group to hold no emitted nodes yet, so any node
                        // here is reported as a failure before going on.
                        if (compose.groupNodeCount != 0) {
                            RuntimeChecks.fail("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // While inserting there is no earlier content to deactivate, so nothing
                        // more is done.
                        if (!compose.inserting) {
                            if (!changedData) {
                                // Still inactive and unchanged: the already deactivated content is
                                // passed over as it is.
                                compose.skipReaderToGroupEnd()
                            } else {
                                // The group has just become inactive: its start and end are read
                                // before the reader moves, a deactivate operation is recorded for
                                // it, its pending invalidations in that range are dropped, and the
                                // reader skips to the group's end.
                                val reader = compose.reader
                                val start = reader.currentGroup
                                val end = reader.currentEnd
                                val changeRecorder = compose.changeListWriter
                                changeRecorder.realizeOperationLocation(false)
                                changeRecorder.changeList.operations.push(OperationTypes.deactivateCurrentGroup)
                                ReportTreeUtils.removeRange(compose.invalidations, start, end)
                                compose.reader.skipToGroupEnd()
                            }
                        }
                    }
                    // Reuse mode ends once the reader is back at the group that started it, so
                    // later siblings are composed normally.
                    if (compose.reusing && compose.reader.parent == compose.reusingGroup) {
                        compose.reusingGroup = -1
                        compose.reusing = false
                    }
                    compose.end(false)
                } else {
                    compose.skipToGroupEnd()
                }
                unit
            }

            9 -> {
                val flow = first as PositiveCount
                val splitFlow = second as ItemSplitter
                val density = p1 as DensityScale
                val collector = p2 as Constraints
                // Column widths come from maxWidth, so an unbounded width is rejected before any
                // division.
                if (collector.maxWidth == Int.MAX_VALUE) {
                    Preconditions5.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val countScale = collector.maxWidth
                val spaceBetweenItems = density.roundToPx(splitFlow.spacing())
                // The gaps are taken out first and the rest is split evenly. For example, maxWidth
                // 102, 3 columns and 4px spacing give 102 − 2×4 = 94, a slot size of 31 and 1
                // pixel left over.
                val sizeWithoutGaps = countScale - (flow.count - 1) * spaceBetweenItems
                val slotSize = sizeWithoutGaps / flow.count
                val extraSpace = sizeWithoutGaps % flow.count
                // The first extraSpace columns each get one extra pixel, so the sizes add up
                // exactly to sizeWithoutGaps; the example above gives [32, 31, 31].
                val sizes = MutableList(flow.count) { index -> (if (index < extraSpace) 1 else 0) + slotSize }
                val offsets = sizes.toIntArray()
                val positions = IntArray(offsets.size)
                // The arrangement fills positions with each column's offset, always in
                // left-to-right order, whatever the real layout direction is.
                splitFlow.arrange(density, countScale, offsets, LayoutDirection.Ltr, positions)
                DataHolder(10, offsets, positions)
            }

            10 -> {
                val map = first as LazyItemHolder
                val trigger = second as SlotMarker2
                val compose = p1 as Composer
                val changed = p2 as Int
                if (compose.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val items = map.itemProvider.invoke() as LazyItemProvider
                    var itemIndex = trigger.lastKnownIndex
                    val item = trigger.key
                    // The cached index is kept only while it is in range and still holds the same
                    // key; otherwise the item is looked up by key, and −1 means it is no longer in
                    // the list.
                    if (itemIndex >= items.itemCount() || items.getKey(itemIndex) != item) {
                        // Try to find the item in the new list.
                        // If moved, update the index for the next composition.
                        itemIndex = items.getIndex(item)
                        // A missing item leaves lastKnownIndex unchanged, so a later pass can
                        // still try the old index.
                        if (itemIndex != -1) trigger.lastKnownIndex = itemIndex
                    }
                    if (itemIndex != -1) {
                        // Content present and content absent use separate replace groups, so
                        // switching between them replaces the group instead of mismatching its
                        // slots.
                        compose.startReplaceGroup(-1664741271)
                        NetworkUtils.itemContent(items, map.stateHolder, itemIndex, trigger.key, compose, 0)
                        compose.end(false)
                    } else {
                        compose.startReplaceGroup(-1664505826)
                        compose.end(false)
                    }
                    // The effect callback is built on the first composition and rebuilt only when
                    // a different trigger instance arrives.
                    val changedTrigger = compose.changedInstance(trigger)
                    var rememberedValue = compose.rememberedValue()
                    if (changedTrigger || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                        rememberedValue = DispatchingLambda2(trigger, 18)
                        compose.updateRememberedValue(rememberedValue)
                    }
                    // The disposable effect is keyed by the item's key, so a new key disposes the
                    // old effect and starts a new one.
                    EffectHelper.disposableEffect(
                        item,
                        rememberedValue as Function1<*, *>,
                        compose
                    )
                } else {
                    compose.skipToGroupEnd()
                }
                unit
            }

            11 -> {
                val c = first as LazyItemHolder
                val transitionSpeed = second as TransitionResolver
                val positionLookup = p1 as ItemComparator2
                val value = p2 as DurationHolder
                // The measure scope wraps the holder and the comparator, and the constraints are
                // passed in their packed form.
                transitionSpeed.measure(ItemMeasureScope(c, positionLookup), value.packedValue)
            }

            12 -> {
                val value = first as ComposableLambda
                val listRef = second as MappedFlowCollector
                val compose = p1 as Composer
                val changed = p2 as Int
                if (compose.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    value.invoke(listRef, compose, 0)
                } else {
                    compose.skipToGroupEnd()
                }
                unit
            }

            13 -> {
                val node = first as LayoutNode2
                val skip = second as LayerDrawBlock
                val resolved1 = p1 as DrawCanvas
                val skippedNodeId = p2 as GraphicsLayerRef
                val coordinator = node.layoutNode
                // Drawing is set up only while the layout node is attached. The canvas and layer
                // are stored first, then the draw block runs under read observation so that later
                // changes to state it read call layerInvalidation. drawSkipped records whether
                // this pass drew.
                if (coordinator.isAttached()) {
                    node.drawCanvas = resolved1
                    node.drawLayer = skippedNodeId
                    val snapshotObserver = (NodeOwners.requireOwner(coordinator) as ComposeHost).snapshotObserver
                    snapshotObserver.observer.observeReads(
                        node,
                        LayoutNode2.layerInvalidation,
                        skip
                    )
                    node.drawSkipped = false
                } else {
                    node.drawSkipped = true
                }
                unit
            }

            14 -> {
                val baseline = first as Ref.FloatRef
                val sampler = second as ScrollHolder
                val initial = p1 as Float
                // Only the gap between the new total and what has been applied so far is
                // requested. The baseline grows by the amount scrollBy actually consumed. For
                // example, a baseline of 10 and a new value of 25 ask for 15; if 12 is consumed,
                // the baseline becomes 22 and the 3 left over is asked for again next time.
                val progress = initial - baseline.element
                val sample = sampler.scrollScope.scrollBy(progress)
                baseline.element += sample
                unit
            }

            15 -> {
                val nls = first as Array<ItemTypeEntry>
                val ns = second as ArrayList<Any?>
                val i = p1 as Int

                // Only entries of type 6 or 5 have their slot overwritten, and every other type
                // keeps its current value. Index i must be valid in both the array and the list.
                val arr = nls[i]
                if (arr.type == 6) ns[i] =
                    UtilityHub.typeSixValue
                else if (arr.type == 5) ns[i] =
                    UtilityHub.typeFiveValue
                unit
            }

            16 -> {
                val stack = first as SlotHolder
                val value = second as SlotPayload
                val compose = p1 as Composer
                // p2 is not read here; the changed flags are rebuilt from a fixed value instead.
                SlotHolderViews.slotContent(stack, value, compose, ChangedFlags.updateChangedFlags(1))
                unit
            }

            17 -> {
                val onSelected = first as Function1<Any?, Unit>
                val publishConfig = second as SharePublishConfiguration
                val selectedDataEmailType = p1 as Int
                val direction = p2 as Int
                selectPublishOption(
                    onSelected,
                    publishConfig,
                    selectedDataEmailType,
                    direction
                )
            }

            18 -> {
                val presenter = first as ReportPresenter
                val enabled = second as ReportProperties
                val reset = p1 as Boolean
                val context = p2 as String
                ReportPresenter.handlePropertiesResult(presenter, enabled, reset, context)
            }

            19 -> {
                val activity = first as ReportViewActivity
                val format = second as Bundle
                val reset = p1 as ReportProperties
                val context = p2 as ErrorType
                ReportViewActivity.onReportLoaded(activity, format, reset, context)
            }

            20 -> {
                val activity = first as ReportViewActivity
                val reportColors = second as ZDColor
                val compose = p1 as Composer
                val changed = p2 as Int
                ReportViewActivity.reportScreen(activity, reportColors, compose, changed)
            }

            21 -> {
                val baseline = first as Ref.FloatRef
                val animatable = second as FloatMapper
                val initial = p1 as Float
                // Same running baseline as case 14: the baseline moves only by the mapped amount
                // of the difference, not by the raw input.
                baseline.element += animatable.map(initial - baseline.element)
                unit
            }

            22 -> {
                val status = first as RequestProgressStatus
                val error = second as ZDErrorType
                val reset = p1 as Boolean
                val context = p2 as String
                ShareViewPresenter.onRequestCompleted(status, error, reset, context)
            }

            23 -> {
                val tag = first as Modifier2
                val properties = second as ComposableLambda
                val compose = p1 as Composer
                ComposeSetters.boxContent(tag, properties, compose, ChangedFlags.updateChangedFlags(49))
                unit
            }

            24 -> {
                val presenter = first as KeyTypeRegistration
                val itemFilter = second as Function2<String, String, Boolean>
                val listRef = p1 as String
                val list = p2 as List<*>

                // Each item must be a String and is kept when itemFilter accepts it together with
                // the key. When nothing passes, nothing is registered for that key.
                val filteredList = list.filter { item -> itemFilter(listRef, item as String) }
                if (filteredList.isNotEmpty()) {
                    presenter.register(listRef, filteredList)
                }
                unit
            }

            25 -> {
                val reset = first as AppticsDebug
                val drawableDecorator = second as Drawable
                val compose = p1 as Composer
                reset.drawableImage(drawableDecorator, compose, ChangedFlags.updateChangedFlags(49))
                unit
            }

            26 -> {
                val reset = first as ZoomCategory
                val onResult = second as CoroutineScope2
                val assetDepth = p1 as ViewHelper
                val context = p2 as Context
                val tag = reset.isEditable()
                val om = reset.currentText()
                val focusAssetDeviceId = om?.text
                val selectedAssetId = reset.selection
                // The selection packs its start in the high 32 bits and its end in the low 32
                // bits. Each end is mapped to transformed text offsets and the two are packed
                // again into one range.
                val assetIdentities = selectedAssetId?.run {
                    val oBase = reset.offsetMapping
                    val laX = oBase.originalToTransformed(
                        (this.packedValue shr 32).toInt()
                    )
                    val selectedDeviceId = oBase.originalToTransformed((this.packedValue and 4294967295L).toInt())
                    val lAy = selectedDeviceId
                    MapConverter.packRange(
                        laX,
                        lAy
                    )
                }
                val assetIdentities2 = assetIdentities?.let { SelectionMath(it) }
                val permissions = reset.classifier
                val valueAdapter = SwitchLambda(reset, onResult, context, 17)
                val defaultItemKey = TextClassificationDefaults.itemKey
                // The classifier path runs only on API 28 or later, with text and a selection
                // present and a TextClassificationSession as classifier; anything else falls back
                // to the default items.
                if (Build.VERSION.SDK_INT >= 28 && focusAssetDeviceId != null && assetIdentities2 != null && permissions != null && permissions is TextClassificationSession) {
                    val selectedDeviceId = assetIdentities2.packedValue
                    val tagDeviceId = permissions.ownerKey
                    val iProfiler = permissions.pending
                    var f: ClassificationResult? = null
                    // A pending result is used only when its range matches the current selection
                    // and its text matches the current text. The pending state is cleared whether
                    // or not the result is used.
                    if (iProfiler.isPending()) {
                        val value = permissions.lastResult.value as ClassificationResult?
                        f = if (value == null || !SelectionMath.equalsPacked(selectedDeviceId, value.range) || focusAssetDeviceId != value.text)
                            null
                        else
                            value
                        iProfiler.update(null)
                    }
                    // Without a usable classification only the default items are added.
                    if (f == null) {
                        valueAdapter.invoke(assetDepth)
                    } else {
                        val toolbar = f.icons
                        val ctx = f.classification

                        // The first entry is action 0 with its icon when actions exist. Otherwise
                        // it is an entry at index −1 when the classification has an icon or a
                        // label and also an intent or a click listener.
                        if (!ctx.getActions().isEmpty()) {
                            assetDepth.items.add(TextActionItem(tagDeviceId, ctx, 0, toolbar[0] as Drawable?))
                        } else if ((ctx.getIcon() != null || !TextUtils.isEmpty(ctx.getLabel())) && (ctx.getIntent() != null || ctx.getOnClickListener() != null)) {
                            assetDepth.items.add(TextActionItem(tagDeviceId, ctx, -1, ctx.getIcon()))
                        }
                        // The default items go after the primary entry and before the other
                        // actions. The remaining actions are added from index 1 on, so action 0 is
                        // not added twice.
                        valueAdapter.invoke(assetDepth)
                        val commandActions = ctx.getActions()
                        commandActions.forEachIndexed { index: Int, remoteAction: RemoteAction ->
                            if (index > 0) {
                                assetDepth.items.add(
                                    TextActionItem(
                                        tagDeviceId,
                                        ctx,
                                        index,
                                        toolbar[index] as Drawable?
                                    )
                                )
                            }
                        }
                    }
                    // Both branches end by adding the text items for the same text and the
                    // transformed selection range; in the fallback branch this needs both to be
                    // present.
                    IamHelper.appendTextItems(assetDepth, context, tag, focusAssetDeviceId, assetIdentities2.packedValue)
                } else {
                    valueAdapter.invoke(assetDepth)
                    if (focusAssetDeviceId != null && assetIdentities2 != null) {
                        IamHelper.appendTextItems(
                            assetDepth,
                            context,
                            tag,
                            focusAssetDeviceId,
                            assetIdentities2.packedValue
                        )
                    }
                }
                unit
            }

            27 -> {
                val scope = first as Function1<Any?, Unit>
                val presenter = second as ViewUnderlyingDataPresenter
                val id = p1 as String
                val type = p2 as ZDErrorType
                ViewUnderlyingDataPresenter.onDataLoaded(scope, presenter, id, type)
            }

            28 -> {
                val tag = first as SlotMarker3
                val properties = second as Function0<Unit>
                val compose = p1 as Composer
                MessageViews.infoDialog(tag, properties, compose, ChangedFlags.updateChangedFlags(1))
                unit
            }

            else -> {
                val pathDepth = first as AlertMessage
                val onInit = second as Function0<Unit>
                val compose = p1 as Composer
                MessageViews.alertDialog(pathDepth, onInit, compose, ChangedFlags.updateChangedFlags(1))
                unit
            }
        }
    }
}
