/*
 * Runs one of many routines chosen by id, as a three-argument function whose two captured values
 * are fixed at construction. Each call casts the captures and the arguments it uses to the types
 * its branch expects. It then either forwards them to a named helper and returns that helper's
 * result, or does the work inline. Inline branches that remember state read the composer's slots
 * in a fixed order and replace a slot only when it is still empty or a change check reports true.
 * Branch 10 computes a pager snap bound and branch 17 sets a typeface span.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy

import androidx.compose.foundation.clickable

import androidx.compose.foundation.layout.Arrangement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerRuntime
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.zoho.dashboards.comments.views.CommentsListKt
import com.zoho.dashboards.comments.views.ComposerViewKt
import com.zoho.dashboards.comments.views.ImageCropActivity
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.PermissionUtils
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import com.zoho.dashboards.components.AnimatedFragmentKt
import com.zoho.dashboards.dashboardView.dataManager.DashboardRemoteDataManager
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.viewComponents.ZDAxisPickerKt
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState
import com.zoho.dashboards.shareview.views.sharescreen.SearchFieldKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaInsightsSupportKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt
import com.zoho.dashboards.zdfeature.settings.ui.ZDDefaultWorkspaceScreenKt
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import androidx.compose.ui.Modifier

/**
 * The id picks the branch in invoke, and firstCapture and secondCapture go to that branch as its
 * first two inputs. If an instance's captures or call arguments do not match the types its id
 * expects, invoke fails at the first cast that does not fit.
 */
public class ComposableLambdaWrapper public constructor(
    public val id: Int,
    public val firstCapture: Any?,
    public val secondCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // modifierCompanion is the bare Modifier that branches 18, 19 and the default branch start
        // their modifier chains from. empty is the marker rememberedValue returns for a slot not
        // yet filled, so comparing with === tells a first composition from a later one.
        val modifierCompanion = androidx.compose.ui.Modifier
        val empty = androidx.compose.runtime.Composer.Empty
        val first = firstCapture
        val second = secondCapture
        // Ids 0 to 28 have their own branches; every other id, negative ones included, runs the
        // default branch.
        when (id) {
            // Forwarding branches pass the captures first and the call arguments after them, in
            // the same order, and return whatever the helper returns.
            0 -> return AnimatedFragmentKt.animatedContent(first as ModifierChain, second as Function2<Any?, Any?, Any?>, p1 as ContentScope, p2 as Composer, p3 as Int)
            1 -> return CommentsListKt.ScrollDownIndicator(first as ComposeCoroutineScope, second as CommentsListState, p1 as ContentScope, p2 as Composer, p3 as Int)
            2 -> return ComposerViewKt.textFieldPlaceholder(first as TextStyleState, second as Context, p1 as Function2<Any?, Any?, Any?>, p2 as Composer, p3 as Int)
            3 -> {
                val function = first as Function1<Any?, Any?>
                val zeroFunction = second as ZeroFunction
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The masked flags and their lowest bit go to shouldExecute. For example, flags 16
                // stay 16 after masking and give shouldRender false, while flags 17 give 17 and
                // true. When shouldExecute answers false, the group is skipped.
                val shouldRender = (intValue and 0x11) != 16
                val runtime = composer as ComposerRuntime
                if (runtime.shouldExecute(shouldRender, intValue and 1)) {
                    // The holder is remembered, so one BgHolder at this call site is created on
                    // the first pass and reused across recompositions.
                    var slot = runtime.rememberedValue()
                    if (slot === empty) {
                        slot = BgHolder()
                        runtime.updateRememberedValue(slot)
                    }
                    val holder = slot as BgHolder
                    // The holder is refilled by the builder on every composition
                    holder.entries.clear()
                    // The holder is cleared, then the builder runs, and only then does content get
                    // the holder, so content always sees what this pass's builder put in.
                    function.invoke(holder)
                    holder.content(zeroFunction, runtime, 0)
                } else {
                    runtime.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 4 to 8 and 11 to 14 use nullable casts, so a null capture or argument
            // reaches the helper as null instead of failing here. In branches 7, 8, 11 and 13, p2
            // is passed on with no cast at all.
            4 -> return DashboardInteractor.updateLayoutIfEdited(first as DashboardProperties?, second as Function3<Any?, Any?, Any?, Any?>?, p1 as Boolean?, p2 as String?, p3 as ErrorType?)
            5 -> return DashboardInteractor.prepareReportData(first as ZDDashboardViewThemeProperties?, second as Function2<Any?, Any?, Any?>?, p1 as ReportProperties?, p2 as ErrorType?, p3 as String?)
            6 -> return DashboardPresenter.onDashboardResult(first as DashboardPresenter?, second as DashboardProperties?, p1 as Boolean?, p2 as String?, p3 as ErrorType?)
            7 -> return DashboardRemoteDataManager.handleLayoutUpdateResponse(first as Int?, second as Function3<Any?, Any?, Any?, Any?>?, p1 as JSONObject?, p2, p3 as ErrorType?)
            8 -> return DashboardUtils.handleViewOrgIdResponse(first as Function1<Any?, Any?>?, second as Long?, p1 as JSONObject?, p2, p3 as ErrorType?)
            9 -> return ImageCropActivity.drawToolbar(first as Ref.ObjectRef<Any?>, second as String?, p1 as ToolbarRowScope, p2 as Composer, p3 as Int)
            10 -> {
                // Chooses the page bound to snap to from the fling velocity and the current page offset
                val pagerState = first as PagerStateHolder
                val direction = second as LayoutDir
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                var forward = PagerMath.isScrollingForward(pagerState, velocity)
                // forward is flipped only when the pager is not vertical and the direction is not
                // Ltr; a vertical pager keeps forward whatever the direction.
                if (pagerState.layoutInfo().orientation != PagerOrientation.Vertical && direction != LayoutDir.Ltr) {
                    if (!forward) {
                        forward = true
                    } else {
                        forward = false
                    }
                }
                val pageSpan = pagerState.layoutInfo().pageSpan
                val offset: Float
                // A page span of 0 gives offset 0 instead of dividing by zero. Otherwise, for
                // example, a drag delta of 150 over a span of 100 gives offset 1.5.
                if (pageSpan == 0) {
                    offset = 0.0f
                } else {
                    offset = PagerMath.dragGestureDelta(pagerState) / pageSpan
                }
                // fraction keeps the sign of offset because toInt truncates toward zero: 1.5 gives
                // 0.5, and -1.3 gives about -0.3.
                val fraction = offset - offset.toInt()
                val density = pagerState.density
                val flingDirection: Int
                // The speed is compared with 400 passed through density.toPx. Anything slower
                // counts as no fling (0); a faster positive velocity is 1 and a faster negative
                // velocity is 2.
                if (Math.abs(velocity) < density.toPx(400.0f)) {
                    flingDirection = 0
                } else if (velocity > 0.0f) {
                    flingDirection = 1
                } else {
                    flingDirection = 2
                }
                if (flingDirection == 0) {
                    // Without a fling, a fraction beyond half a page in either direction snaps to
                    // upperBound when moving forward and keeps lowerBound otherwise. For instance,
                    // fraction -0.6 with forward false returns lowerBound.
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            lowerBound = upperBound
                        }
                    } else {
                        val absOffset = Math.abs(offset)
                        val thresholdDensity = pagerState.density
                        val snapDefaults = PagerSnapDefaultsHolder.instance
                        // Otherwise the threshold is min(toPx of 56, half the page size) divided
                        // by the page size; with toPx giving 112 and a page size of 1000 it is
                        // 0.112. When the absolute offset is at or above it, upperBound is chosen
                        // only when not moving forward. Below it, upperBound is chosen when its
                        // magnitude is at most that of lowerBound.
                        if (if (absOffset >= Math.abs(Math.min(thresholdDensity.toPx(56.0f), pagerState.pageSize() / 2.0f) / pagerState.pageSize())) !forward
                            else !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound
                        }
                    }
                } else if (flingDirection != 1) {
                    if (flingDirection != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    // A fast positive fling takes upperBound whatever forward says, while a fast
                    // negative fling leaves lowerBound as it was.
                    lowerBound = upperBound
                }
                // The value returned is always one of the two bounds passed in as p2 and p3, never
                // a page index.
                return lowerBound
            }
            11 -> return PermissionUtils.Companion.handlePermissionResult(first as Ref.ObjectRef<Any?>?, second as Function3<Any?, Any?, Any?, Any?>?, p1 as JSONObject?, p2, p3 as ErrorType?)
            12 -> return ReportPresenter.onReportWithFilterDataResult(first as ReportPresenter?, second as ReportProperties?, p1 as ReportProperties?, p2 as ErrorType?, p3 as String?)
            13 -> return ReportViewActivity.onViewDescUpdated(first as ReportViewActivity?, second as Function0<Any?>?, p1 as JSONObject?, p2, p3 as ErrorType?)
            14 -> return ReportViewInteractor.dispatchNetworkResult(first as Function1<Any?, Any?>?, second as Function1<Any?, Any?>?, p1 as ReportProperties?, p2 as ErrorType?, p3 as String?)
            15 -> return SearchFieldKt.renderSearchHint(first as String, second as List<*>, p1 as Function2<Any?, Any?, Any?>, p2 as Composer, p3 as Int)
            16 -> {
                val colorProvider = first as Function0<Any?>
                val modifierFactory = second as Function1<Any?, Any?>
                val composer = p2 as Composer
                val runtime = composer as ComposerRuntime
                // The replace group brackets every remembered slot this branch reads, so
                // startReplaceGroup and endReplaceGroup must stay paired.
                runtime.startReplaceGroup(759876635)
                var stateSlot = runtime.rememberedValue()
                if (stateSlot === empty) {
                    // The state built from colorProvider is created once per call site and reused
                    // after that.
                    stateSlot = StateFactory.derivedState(colorProvider)
                    runtime.updateRememberedValue(stateSlot)
                }
                val colorState = stateSlot as StateValue
                var animatableSlot = runtime.rememberedValue()
                if (animatableSlot === empty) {
                    // The animatable is seeded from the state's color only when it is first
                    // created, so a later color does not reset it here.
                    val initialColor = (colorState.value as ColorValue).value
                    val initial = ColorValue(initialColor)
                    val converter = ColorDefaults.colorConverter
                    val thresholdColor = ColorDefaults.visibilityThreshold
                    val threshold = ColorValue(thresholdColor)
                    animatableSlot = ColorAnimatable(initial, converter, threshold, 8)
                    runtime.updateRememberedValue(animatableSlot)
                }
                val animatable = animatableSlot as ColorAnimatable
                val animatableChanged = runtime.changedInstance(animatable)
                var effectSlot = runtime.rememberedValue()
                // The effect lambda gets both colorState and the animatable, is rebuilt when the
                // animatable instance changes, and is launched with Unit as its key.
                if (animatableChanged || effectSlot === empty) {
                    effectSlot = AnimateEffectLambda(colorState, animatable, null, 19)
                    runtime.updateRememberedValue(effectSlot)
                }
                Effects.launched(runtime, Unit, effectSlot as Function2<Any?, Any?, Any?>)
                val animationState = animatable.animationState
                val stateChanged = runtime.changed(animationState)
                var readerSlot = runtime.rememberedValue()
                // The reader lambda is rebuilt when animationState changes. modifierFactory
                // receives this reader, not a color value.
                if (stateChanged || readerSlot === empty) {
                    readerSlot = StateReaderLambda(animationState, 0)
                    runtime.updateRememberedValue(readerSlot)
                }
                val result = modifierFactory.invoke(readerSlot as Function0<Any?>) as ModifierChain
                runtime.endReplaceGroup()
                return result
            }
            17 -> {
                val spannable = first as Spannable
                val spanHost = second as TextSpanHost
                val spanStyle = p1 as SpanStyleValue
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // Missing style fields are filled in before resolving: no weight becomes
                // FontWeightValue.normal, no style becomes 0, and no synthesis becomes 65535.
                val fontWeight = if (weight == null) FontWeightValue.normal else weight
                val fontStyle = spanStyle.fontStyle
                val fontStyleValue = if (fontStyle != null) fontStyle.value else 0
                val fontSynthesis = spanStyle.fontSynthesis
                val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.value else 65535
                val resolverState = spanHost.resolverState as FontResolverState
                val resolved = (resolverState.resolver as FontResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                val typeface: Typeface
                // An ImmutableTypefaceResult is used directly. Any other result is pushed onto the
                // front of resolverState.resolvedTypefaces, and the typeface is taken from the new
                // link.
                if (resolved !is ImmutableTypefaceResult) {
                    // Keeps the still-loading result linked so later lookups reuse it
                    val previous = resolverState.resolvedTypefaces
                    val link = TypefaceLink(resolved, previous)
                    resolverState.resolvedTypefaces = link
                    typeface = link.typeface as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // Setting the span changes the given Spannable in place; start and end come
                // straight from p2 and p3.
                spannable.setSpan(TypefaceSpanCompat(typeface, 1), start, end, 33)
                return Unit
            }
            18 -> {
                val callbacks = first as GestureCallbacks
                val key = second as PointerKey
                val composer = p2 as Composer
                val runtime = composer as ComposerRuntime
                runtime.startReplaceGroup(-102778667)
                // Two slots persist across compositions: a coroutine scope used by the pointer
                // handler, and a mutable state starting as null that both the dispose lambda and
                // the handler receive.
                var scopeSlot = runtime.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = Effects.coroutineScope(runtime)
                    runtime.updateRememberedValue(scopeSlot)
                }
                val scope = scopeSlot as ComposeCoroutineScope
                var pendingSlot = runtime.rememberedValue()
                if (pendingSlot === empty) {
                    pendingSlot = StateFactory.mutableState(null)
                    runtime.updateRememberedValue(pendingSlot)
                }
                val pendingState = pendingSlot as MutableStateHolder
                val callbacksState = StateFactory.updatedState(callbacks, runtime)
                val keyChanged = runtime.changed(key)
                var disposeSlot = runtime.rememberedValue()
                // The dispose lambda is rebuilt when key changes, and Effects.disposable is keyed
                // on the same key.
                if (keyChanged || disposeSlot === empty) {
                    disposeSlot = DisposableLambda(28, pendingState, key)
                    runtime.updateRememberedValue(disposeSlot)
                }
                Effects.disposable(key, disposeSlot as Function1<Any?, Any?>, runtime)
                // Non-short-circuit or makes all three change checks run on every composition,
                // even when the first already reports a change.
                val handlerChanged = runtime.changedInstance(scope) or runtime.changed(key) or runtime.changed(callbacksState)
                var handlerSlot = runtime.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = PointerHandlerLambda(scope, pendingState, key, callbacksState)
                    runtime.updateRememberedValue(handlerSlot)
                }
                // The returned modifier starts from the bare Modifier and uses key and the
                // remembered handler.
                val result = PointerInputModifiers.pointerInput(modifierCompanion, key, handlerSlot as PointerInputEventHandler)
                runtime.endReplaceGroup()
                return result
            }
            19 -> {
                val itemsState: StateValue = first as MutableStateHolder
                val onItemClick = second as Function1<Any?, Any?>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRender = (intValue and 0x11) != 16
                val runtime = composer as ComposerRuntime
                if (runtime.shouldExecute(shouldRender, intValue and 1)) {
                    val shape = Shapes.roundedCorner(8.0f)
                    // A null list emits an empty group, and a non-null list emits one text per
                    // item under a different group key, so the two cases never share a group. An
                    // empty list gives a group with no children.
                    val items = itemsState.value as List<*>?
                    if (items == null) {
                        runtime.startReplaceGroup(351397642)
                        runtime.endReplaceGroup()
                    } else {
                        runtime.startReplaceGroup(351397643)
                        for (element in items) {
                            // Each element must be a Recipient, or the cast fails partway through
                            // the loop.
                            val item = element as Recipient
                            val label = item.label
                            val baseStyle = TextStyles
                            val fontSize = TextUnits.sp(12)
                            val colorsLocal = ColorPalettes.LOCAL_COLORS
                            // Colors are read from the palette for every item: textPrimary for the
                            // 12 sp text, and outline for the width-1 border around the clipped
                            // roundedCorner(8) shape.
                            val style = baseStyle.create(fontSize, (runtime.consume(colorsLocal) as ColorPalette).textPrimary)
                            val bordered = BorderModifiers.border(ComposeHelpers.clip(modifierCompanion, shape), 1.0f, (runtime.consume(colorsLocal) as ColorPalette).outline, shape)
                            // The click lambda is rebuilt when onItemClick or the item changes,
                            // and the clickable modifier invokes it.
                            val clickChanged = runtime.changed(onItemClick) or runtime.changedInstance(item)
                            var clickSlot = runtime.rememberedValue()
                            if (clickChanged || clickSlot === empty) {
                                clickSlot = ItemClickLambda(4, onItemClick, item)
                                runtime.updateRememberedValue(clickSlot)
                            }
                            TextLabel.text(label, PaddingModifiers.padding((bordered).clickable { (clickSlot as Function0<Any?>).invoke() }, 16.0f, 8.0f), 0L, 0L, 0L, null,
                                null, 0L, 0, false, 0, 0, null, style, runtime, 0, 0, 65532)
                        }
                        runtime.endReplaceGroup()
                    }
                } else {
                    runtime.skipToGroupEnd()
                }
                return Unit
            }
            20 -> return ZDAskZiaInsightsSupportKt.insightsContent(first as Function0<Any?>, second as InsightState, p1 as ContentScope, p2 as Composer, p3 as Int)
            21 -> return ZDAskZiaScreenKt.queryPreviewSheetRowAction(first as Function0<Any?>, second as String, p1 as RowItemScope, p2 as Composer, p3 as Int)
            22 -> return ZDAskZiaScreenKt.inputBoxContentAction(first as InputFieldValue, second as SearchFieldState, p1 as Function2<Any?, Any?, Any?>, p2 as Composer, p3 as Int)
            23 -> {
                val askZiaState = first as AskZiaState
                val askZiaViewProvider = second as AskZiaViewProvider
                val composer = p2 as Composer
                AskZiaContent.render(askZiaState, askZiaViewProvider, composer, 0)
                return Unit
            }
            24 -> return ZDAxisPickerKt.invokeAxisPickerViewContent(first as ZDAxisSwapPickerState, second as AxisPickerSelection, p1 as BoxContentScope, p2 as Composer, p3 as Int)
            25 -> {
                val text = first as String
                val hint = second as String
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var intValue = p3 as Int
                // When neither 2 nor 4 is set in the flags, one is added: 4 if changedInstance
                // reports content as changed, else 2. Flags 16 with unchanged content become 18,
                // which makes shouldRender false, while flags 0 with changed content become 4 and
                // render.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if ((composer as ComposerRuntime).changedInstance(content)) 4 else 2)
                }
                val shouldRender = (intValue and 0x13) != 18
                val runtime = composer as ComposerRuntime
                if (runtime.shouldExecute(shouldRender, intValue and 1)) {
                    // The hint is only shown while the field is empty
                    if (text.length == 0 && hint.length > 0) {
                        runtime.startReplaceGroup(1454792231)
                        TextLabel.text(hint, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyles.create(TextUnits.sp(14), (runtime.consume(ColorPalettes.LOCAL_COLORS) as ColorPalette).textSecondary), runtime, 0, 0, 65534)
                    } else {
                        runtime.startReplaceGroup(1449061726)
                    }
                    runtime.endReplaceGroup()
                    // content is drawn after the optional hint and receives the flags masked by
                    // 0xe.
                    content.invoke(runtime, intValue and 0xe)
                } else {
                    runtime.skipToGroupEnd()
                }
                return Unit
            }
            26 -> return ZDDefaultWorkspaceScreenKt.searchButtonContent(first as SearchFieldState, second as Function1<Any?, Any?>, p1 as RowItemScope, p2 as Composer, p3 as Int)
            27 -> return ZDDefaultWorkspaceScreenKt.workspaceMenuItemContent(first as WorkspaceItem, second as Function1<Any?, Any?>, p1 as MenuItemScope, p2 as Composer, p3 as Int)
            28 -> {
                val section = first as SectionModel
                val function = second as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRender = (intValue and 0x11) != 16
                val runtime = composer as ComposerRuntime
                if (runtime.shouldExecute(shouldRender, intValue and 1)) {
                    // The section helper gets the section, null and function, with 0 as its own
                    // flags.
                    ComposeHelpers.section(section, null, function, runtime, 0)
                } else {
                    runtime.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val colors = first as DiagnoseColors
                val function = second as Function0<Any?>
                val composer = p2 as Composer
                val intValue = p3 as Int
                val shouldRender = (intValue and 0x11) != 16
                val runtime = composer as ComposerRuntime
                if (runtime.shouldExecute(shouldRender, intValue and 1)) {
                    // The row is full width and 48 high, filled with colors.background in a
                    // roundedCorner(14) shape, and clickable is chained after the size and
                    // background.
                    val background = ModifierUtils.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 48.0f), colors.background, Shapes.roundedCorner(14.0f))
                    val clickChanged = runtime.changed(function)
                    var clickSlot = runtime.rememberedValue()
                    // The click lambda wraps function and is rebuilt only when function changes.
                    if (clickChanged || clickSlot === empty) {
                        clickSlot = CallbackLambda(function, 11)
                        runtime.updateRememberedValue(clickSlot)
                    }
                    val clickable = (background).clickable { (clickSlot as Function0<Any?>).invoke() }
                    val verticalAlignment = LayoutAlignments.centerVertically
                    val measurePolicy = RowMeasurePolicy(Arrangement.Start, verticalAlignment)
                    // The key hash, the local map and the materialized modifier are read before
                    // the node starts, then written into it by the setters below.
                    val keyHash = java.lang.Long.hashCode(runtime.compoundKeyHash)
                    val localMap = runtime.currentCompositionLocalMap
                    val materialized = ModifierUtils.materialize(runtime, clickable)
                    // Emits the row node and applies its layout properties
                    runtime.startReusableNode()
                    // While inserting, a new layout node is created; otherwise the node at this
                    // position is reused. The setters must come after this choice, since they
                    // write into the node just chosen.
                    if (runtime.inserting) {
                        runtime.createNode(NodeFactories.layoutNode)
                    } else {
                        runtime.useNode()
                    }
                    NodeUpdater.set(runtime, measurePolicy, NodeSetters.measurePolicy)
                    NodeUpdater.set(runtime, localMap, NodeSetters.localMap)
                    NodeUpdater.set(runtime, keyHash, NodeSetters.keyHash)
                    NodeUpdater.updateCompositeKeyHash(runtime)
                    NodeUpdater.set(runtime, materialized, NodeSetters.modifier)
                    // The icon, the width-8 spacer and the label are emitted between
                    // startReusableNode and endNode, so they become the row's children, placed in
                    // this order by Arrangement.Start.
                    IconView.icon(PainterLoader.load(com.zoho.zadashboards.R.drawable.model_used_icon, runtime, 0), "Explain model icon", null,
                        0L, runtime, 56, 12)
                    SpacerView.spacer(runtime, SizeModifiers.width(modifierCompanion, 8.0f))
                    TextLabel.text(StringLoader.load(runtime, com.zoho.zadashboards.R.string.zd_diagnose_explain_model_used), null, 0L,
                        0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.create(TextUnits.sp(14), colors.content), runtime, 0, 0, 65534)
                    runtime.endNode()
                } else {
                    runtime.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
