/*
 * Routes each call to one of many small callbacks, chosen by caseId when the object is built.
 * firstArg and secondArg hold the values the callback captured, and the single invoke argument is
 * the value the caller supplies at call time. Each branch casts all three values to the types it
 * expects, so the caseId, the captured values and the call argument must agree, or the cast throws
 * a ClassCastException. The branches cover filter actions, font resolution, lazy grid prefetch and
 * sticky measuring, offset and spacer placement, serializer descriptors and several registration
 * or disposal hooks. Nothing is kept between calls except the captured values, which some branches
 * mutate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import kotlinx.serialization.builtins.nullable
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.zoho.dashboards.components.addKeyboardListener
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.explorer.views.registerSheetListeners
import com.zoho.dashboards.settingView.views.GridSettingState
import com.zoho.dashboards.settingView.views.GridSettingsFragment
import com.zoho.dashboards.zdfeature.filter.ui.FilterCapsuleItem
import com.zoho.dashboards.zdfeature.filter.ui.editor.onTimeChanged
import java.util.Locale
import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.node.requireDensity
import androidx.navigation.NavHostController
import androidx.compose.ui.text.font.ResourceFont
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import androidx.compose.runtime.MutableState
import android.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.serialization.KSerializer
import androidx.compose.ui.Modifier

/**
 * caseId picks the branch in invoke. Any value not matched by cases 0 to 28 falls to the else
 * branch, which expects a MutableState, an ArrayList of placeables and a PlacementScope.
 */
class DispatchFunction12(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes caseId at 1, the filter capsule click. The parameters come in the opposite order to
     * the primary constructor: the view state is given first but is stored as secondArg.
     */
    constructor(secondArg: DashboardFilterViewState, firstArg: Function1<*, *>) : this(1, firstArg, secondArg)

    /**
     * The result type depends on the branch. Most return Unit, the database inserts return null,
     * and others return a View, a DisposableEffectResult, a list of pairs or a measured item.
     */
    override fun invoke(arg: Any?): Any? {
        // Loop index shared by cases 17 and 21
        var i = 0
        return when (caseId) {
            // The captured callback and the optional previous time go to onTimeChanged, with the
            // new time as the call argument.
            0 -> onTimeChanged(firstArg as Function1<Any, Unit>, secondArg as Long?, arg as Long)
            1 -> {
                // FilterSectionData's capsule click: opens the editor of the tapped filter.
                val viewState = secondArg as DashboardFilterViewState
                // Each filter key's string form is compared with the capsule id and the first
                // match wins, so duplicate ids resolve to the earliest filter. When nothing
                // matches, no action is sent.
                val target = viewState.filters.firstOrNull { it.definition.key.toString() == (arg as FilterCapsuleItem).id }
                if (target != null) (firstArg as Function1<Any, Unit>)(OpenEditorAction(target.definition.key))
                Unit
            }
            // The filter key is fixed when the callback is built; only the tapped option arrives
            // at call time, wrapped in a ToggleOptionAction.
            2 -> (firstArg as Function1<Any, Unit>)(ToggleOptionAction(secondArg as ZDDashboardFilterDefinitionKey, arg as FilterOption))
            // The two-argument callback receives the captured filter key and the text supplied at
            // call time.
            3 -> (firstArg as Function2<Any, Any, Unit>)(secondArg as ZDDashboardFilterDefinitionKey, arg as String)
            4 -> {
                val emitter = firstArg as InteractionEmitter
                val event = secondArg as InteractionEvent
                // The call argument is ignored, so every call emits the same captured event.
                emitter.tryEmit(event)
                Unit
            }
            // The NavGraphBuilder arrives at call time, so the sheet listeners are registered
            // while the graph is being built.
            5 -> registerSheetListeners(secondArg as NavHostController, firstArg as FolderOptionPresenter, arg as NavGraphBuilder)
            6 -> {
                // FontFamilyResolverImpl's resolve step: the font-list adapter first, then the platform adapter.
                val resolver = firstArg as androidx.compose.ui.text.font.FontFamilyResolverImpl
                val request = secondArg as androidx.compose.ui.text.font.TypefaceRequest
                val onAsyncCompletion = arg as (androidx.compose.ui.text.font.TypefaceResult.Immutable) -> Unit
                val type = androidx.compose.ui.text.font.FontFamilyResolverImpl::class.java
                val fontLoader = resolver.platformFontLoader
                // The resolver's members are read by name through libraryMember. The same
                // default-typeface factory goes to both adapters, and the platform adapter is
                // tried only when the font-list adapter returns null.
                val createDefaultTypeface = libraryMember(resolver, type, "createDefaultTypeface") as (androidx.compose.ui.text.font.TypefaceRequest) -> Any
                (libraryMember(resolver, type, "fontListFontFamilyTypefaceAdapter") as androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter)
                    .resolve(request, fontLoader, onAsyncCompletion, createDefaultTypeface)
                    ?: (libraryMember(resolver, type, "platformFamilyTypefaceAdapter") as androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter)
                        .resolve(request, fontLoader, onAsyncCompletion, createDefaultTypeface)
                    ?: throw IllegalStateException("Could not load font")
            }
            // Forwards the captured grid state and callbacks, with the result delivered at call
            // time.
            7 -> GridSettingsFragment.onEditButtonClick(firstArg as GridSettingState, secondArg as GridSettingsCallbacks, arg as ActionResult)
            8 -> {
                val listener = firstArg as Listener2
                val task = secondArg as ScheduledTask
                // Cancels the captured task on the listener's handler; the call argument is not
                // used.
                listener.handler.removeCallbacks(task)
                Unit
            }
            9 -> {
                val startRef = firstArg as Ref.IntRef
                val endRef = secondArg as Ref.IntRef
                val match = arg as MatchResult
                // Serves as a replace transform over successive matches. The start is taken only
                // from the first match, while the end moves to just past each match. For matches
                // at 2..4 and 7..9, start ends as 2 and end as 10, and every match is replaced by
                // an empty string.
                if (startRef.element == -1) {
                    startRef.element = match.range.first
                }
                endRef.element = match.range.last + 1
                ""
            }

            10 -> {
                // The token DAO's inserts on the token_db statement (DatabaseInsertAdapter kind 0), as Account2.insertTokens.
                val token = secondArg as IamOAuth2Token
                DatabaseInsertAdapter(0).insert(arg as androidx.sqlite.SQLiteConnection, token)
                null
            }
            11 -> {
                // The token DAO's inserts on the token_db statement (DatabaseInsertAdapter kind 0), as Account2.insertTokens.
                val items = secondArg as List<*>
                DatabaseInsertAdapter(0).insert(arg as androidx.sqlite.SQLiteConnection, items)
                null
            }

            12 -> {
                // ImageCropActivity's AndroidView factory: inflates the crop view, keeps it in the
                // activity's reference and starts loading the image (secondArg, the content uri).
                val cropViewRef = firstArg as Ref.ObjectRef<com.canhub.cropper.CropImageView?>
                val contentUri = secondArg as String?
                android.view.LayoutInflater.from(arg as Context).inflate(com.zoho.dashboards.R.layout.image_crop_layout, null, false).also {
                    // The crop view is found inside the inflated layout and stored in the shared
                    // reference for later use. The inflated root view, not the crop view, is what
                    // the branch returns.
                    cropViewRef.element = it.findViewById(com.zoho.dashboards.R.id.cropImageView)
                    cropViewRef.element?.setOnCropImageCompleteListener(com.canhub.cropper.CropImageView.OnCropImageCompleteListener { _, _ -> })
                    // A null uri string gives a null Uri, which is passed to the crop view as is.
                    cropViewRef.element?.setImageUriAsync(contentUri?.let { android.net.Uri.parse(it) })
                }
            }
            13 -> {
                // InfiniteTransition's DisposableEffect: the animation joins the transition (and the
                // children refresh) until the effect is disposed.
                val holder = firstArg as androidx.compose.animation.core.InfiniteTransition
                val state = secondArg as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                holder.addAnimation(state)
                // Disposing removes the same state object that was added, so each effect undoes
                // only its own animation.
                object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() = holder.removeAnimation(state) }
            }
            // Both insight branches hand over the raw call argument without a cast, leaving its
            // reading to the helper.
            14 -> deliverInsights(firstArg as InsightDataRepository, secondArg as InsightsCallback, arg)
            15 -> deliverDiagnostics(firstArg as InsightDataRepository, secondArg as InsightsCallback, arg)

            // The keyboard listener is added for the captured view, and visibility is tracked in
            // the captured MutableState.
            16 -> addKeyboardListener(firstArg as View, secondArg as MutableState<Boolean>, arg as Signal)
            17 -> {
                // LazyGrid's prefetchInfoRetriever: each item of the line with its slot constraints.
                val segments = firstArg as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
                val provider = secondArg as androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
                // The line configuration gives the index of the line's first item and the span of
                // each item on it.
                val line = segments.getLineConfiguration(arg as Int)
                var itemIndex = line.firstItemIndex
                val spans = line.spans
                val result = ArrayList<Any?>(spans.size)
                var startSlot = 0
                // Slots are assigned left to right. With spans 2, 1 and 3 starting at item 10, the
                // pairs are item 10 at slot 0 with span 2, item 11 at slot 2 with span 1, and item
                // 12 at slot 3 with span 3.
                while (i < spans.size) {
                    val span = spans[i].currentLineSpan
                    val boxedIndex: Int? = itemIndex
                    val constraints = provider.childConstraints(startSlot, span)
                    result.add(Pair(boxedIndex, constraints))
                    itemIndex++
                    startSlot += span
                    i++
                }
                result
            }
            18 -> {
                // measureLazyGrid's stickingItems: a sticky item measured on its own.
                val provider = firstArg as androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
                val measure = secondArg as androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
                val index = arg as Int
                val span = provider.spanOf(index)
                // The sticky item is measured on its own with its own span and with constraints
                // starting at slot 0.
                measure.getAndMeasure(
                    index,
                    0,
                    span,
                    provider.childConstraints(0, span),
                )
            }
            19 -> {
                val holder = firstArg as LazyValueHolder<Any?>
                val value = secondArg
                // The value is registered as pending. The returned DisposeAction is built from the
                // same holder and value.
                holder.pending.register(value)
                DisposeAction(4, holder, value)
            }
            20 -> {
                val store = firstArg as SettingsStore
                val slots = secondArg as ControlSlots
                // A null map is passed through to the new holder unchanged.
                LazyValueHolder(store, arg as Map<String, Any>?, slots)
            }
            21 -> {
                val items = firstArg as List<*>
                val config = secondArg as ChartConfig4
                val scope = arg as DrawScope
                val placements = CommonUtils.resolvePlaceables(items, config.placementsBlock as Function0<*>)
                // Nothing is drawn when the resolved placements are null.
                if (placements != null) {
                    val size = placements.size
                    while (i < size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as Paint.Style
                        val offset = pair.second as Function0<*>?
                        DrawScope.placeRelativeAtOffset(scope, placeable, if (offset != null) (offset.invoke() as ColorLong).packedValue else 0L)
                        i++
                    }
                }
                Unit
            }
            22 -> {
                val keySerializer = firstArg as kotlinx.serialization.KSerializer<*>
                val valueSerializer = secondArg as kotlinx.serialization.KSerializer<*>
                val mapper = arg as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Builds the descriptor of a two-element entry. Elements are indexed in the order
                // they are added, so key is element 0 and value is element 1.
                mapper.element("key", keySerializer.descriptor)
                mapper.element("value", valueSerializer.descriptor)
                Unit
            }
            23 -> {
                // ModalBottomSheet's predictive-back graphicsLayer block.
                val resizableState = firstArg as androidx.compose.material3.SheetState
                val animatable = secondArg as androidx.compose.animation.core.Animatable<*, *>
                val scope = arg as androidx.compose.ui.graphics.GraphicsLayerScope
                val offset = resizableState.anchoredDraggableState.offset
                // Height is packed into the low 32 bits of the layer size
                val height = scope.size.height
                // The guard skips the scale and origin update while the sheet offset or the layer
                // height is unknown, and it never divides by a zero height.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val floatValue = (animatable.value as Number).toFloat()
                    val scaleX = MathUtils2.scaleX(scope, floatValue)
                    val layer = scope
                    layer.scaleX = scaleX
                    layer.scaleY = MathUtils2.scaleY(scope, floatValue)
                    // The pivot's y fraction is (offset + height) / height. For an offset of 200
                    // and a height of 800 it is 1.25, which puts the pivot below the layer's
                    // bottom edge.
                    layer.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, (offset + height) / height)
                }
                Unit
            }
            24 -> {
                val buffer = firstArg as ReplayBuffer
                val reply = secondArg as FlowValue
                // Each call queues the call argument paired with the captured reply; nothing is
                // delivered here.
                buffer.queuedOps.add(TypedValue3(arg, reply))
                Unit
            }
            25 -> {
                val policy = firstArg as SpacerMeasurePolicy
                val placeable = secondArg as androidx.compose.ui.layout.Placeable
                val rtlAware = policy.rtlAware
                // The node's own layout density rounds x and y, as its measure scope would.
                val density = policy.requireDensity()
                // Dp values are rounded to whole pixels. At density 2.5, an x of 3 dp is 7.5 px,
                // which rounds to 8.
                val x = with(density) { androidx.compose.ui.unit.Dp(policy.x).roundToPx() }
                val y = with(density) { androidx.compose.ui.unit.Dp(policy.y).roundToPx() }
                with(arg as androidx.compose.ui.layout.Placeable.PlacementScope) {
                    // placeRelative mirrors x in right-to-left layouts, whereas place keeps x as
                    // given in either direction.
                    if (rtlAware) {
                        placeable.placeRelative(x, y)
                    } else {
                        placeable.place(x, y, 0.0f)
                    }
                }
                Unit
            }

            26 -> {
                // Modifier.offset { }'s placement (OffsetPxNode).
                val action = firstArg as androidx.compose.foundation.layout.OffsetPxNode
                val placeable = secondArg as androidx.compose.ui.layout.Placeable
                val scope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                // The node's own layout density, as its measure scope would give.
                val packed = action.offset.invoke(action.requireDensity()).packedValue
                with(scope) {
                    if (action.rtlAware) {
                        // Both paths place with a layer, and the rtlAware flag decides whether x
                        // is mirrored in right-to-left layouts.
                        placeable.placeRelativeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                    } else {
                        placeable.placeWithLayer((packed shr 32).toInt(), (packed and 0xffffffffL).toInt())
                    }
                }
                Unit
            }
            27 -> {
                // Modifier.offset(x, y)'s placement (OffsetNode).
                val action = firstArg as androidx.compose.foundation.layout.OffsetNode
                val placeable = secondArg as androidx.compose.ui.layout.Placeable
                val scope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                val rtlAware = action.rtlAware
                val x = action.x
                // The node's own layout density rounds x and y, as its measure scope would.
                val density = action.requireDensity()
                // Both offsets are rounded with the node's density, the same way as in case 25,
                // and are placed at zIndex 0 in the non-relative path.
                val px = with(density) { x.roundToPx() }
                val py = with(density) { action.y.roundToPx() }
                with(scope) {
                    if (rtlAware) {
                        placeable.placeRelative(px, py)
                    } else {
                        placeable.place(px, py, 0.0f)
                    }
                }
                Unit
            }
            28 -> {
                val callback = firstArg as Function2<Any?, Any?, Any?>
                val reader = secondArg as ScrollReader
                // The callback gets the request's value and the bounds of the layout that is
                // current at call time, not at the time the callback was built.
                callback.invoke((arg as PrefetchRequest).value, reader.currentLayout().bounds)
                Unit
            }
            else -> {
                val state = firstArg as MutableState<*>
                val placeables = secondArg as ArrayList<*>
                // The lazy list's layout block: items placed in the motion frame of reference.
                val scope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                val placeAction = ListAction(placeables, 3)
                scope.withMotionFrameOfReferencePlacement { placeAction.invoke(this) }
                // Reading state.value during placement makes the placement depend on that state,
                // so a change to it runs placement again.
                state.value
                Unit
            }
        }
    }
}
