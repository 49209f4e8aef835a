/*
 * Routes many unrelated callbacks through one Function1 object. The constructor stores a case
 * number and two captured values, and invoke picks a branch by that number, casts the captures and
 * the argument to the types that branch expects, and runs it. The branches cover splitting
 * modifier elements, touch and drag handling, canvas drawing, channel shutdown, window-inset
 * exclusion, share API response handling and forwarding to helper functions. Branches 2 and 28
 * return a DisposableDispatcher with case 6 or 7, built from the same two captures. A mismatched
 * case number or capture type fails with a ClassCastException only when invoke reaches the cast,
 * not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.exclude
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import android.content.Context
import android.view.MotionEvent
import com.zoho.dashboards.common.ReportHelperFunctions
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.reportView.interactor.ReportViewInteractor
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.AccessWithURLState
import com.zoho.dashboards.shareview.views.editUserAccessLevel
import com.zoho.dashboards.shareview.views.finishURLDelete
import com.zoho.dashboards.shareview.views.showUpdateSuccessSnackbar
import com.zoho.dashboards.zdfeature.filter.ui.editor.invokeExclusionModeToggled
import com.zoho.dashboards.zdfeature.filter.ui.editor.onSliderRangeChanged
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.builtins.serializer
import androidx.compose.ui.Modifier as ModifierChain
import androidx.compose.ui.Modifier.Element as ModifierElement
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * The three constructor values are copied into read-only fields in init and never change
 * afterwards, so one instance can be invoked any number of times with the same captures.
 */
class CallbackDispatcher2(caseId: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {
    val caseId2: Int
    val first2: Any?
    val second2: Any?
    init {
        caseId2 = caseId
        first2 = first
        second2 = second
    }
    override fun invoke(p1: Any?): Any? {
        // Starts as Unit, so a branch that never assigns it returns Unit. Branches 0, 2, 5 to 8,
        // 11, 20 to 24, 26 and 28 replace it.
        var tmpResult2 : Any? = Unit
        when(caseId2){
            0 -> {
                val element = p1 as ModifierElement
                // Matches on the qualified class name string. Graphics-layer elements are appended
                // to the first chain and every other element to the second, and each chain keeps
                // the order in which elements arrive. An element whose class has no qualified
                // name, such as an anonymous class, goes to the second chain. The branch always
                // returns true.
                if (element::class.qualifiedName == "androidx.compose.ui.graphics.GraphicsLayerElement") {
                    (first2 as Ref.ObjectRef<ModifierChain>).element = (first2 as Ref.ObjectRef<ModifierChain>).element.then(element)
                } else {
                    (second2 as Ref.ObjectRef<ModifierChain>).element = (second2 as Ref.ObjectRef<ModifierChain>).element.then(element)
                }
                tmpResult2 = true
            }
            1 -> {
                val event = p1 as MotionEvent
                when (event.actionMasked) {
                    // Only the listener's result for ACTION_DOWN is recorded: true sets
                    // Dispatching and false sets NotDispatching. Later events in the gesture still
                    // reach the listener, but their results are dropped, so the state chosen on
                    // the down event stays until the next down.
                    MotionEvent.ACTION_DOWN -> {
                        val disposition = (second2 as TouchListenerHolder).onTouchEvent.invoke(event) as Boolean
                        (first2 as InsightDataRepository).dispatchState = if (disposition) TouchDispatch.Dispatching else TouchDispatch.NotDispatching
                    }
                    else -> {
                        (second2 as TouchListenerHolder).onTouchEvent.invoke(event)
                    }
                }
            }
            2 -> {
                (first2 as CallbackRegistrar).addCallback(second2 as RegistrarListener)
                tmpResult2 = DisposableDispatcher(6, first2, second2)
            }
            3 -> {
                (p1 as CanvasScope).run {
                    // Converts 2 units to pixels. Half the stroke is taken off each radius because
                    // a stroke is centred on its path. For example, if this gives 4 px, the ring's
                    // radius is half of smallSize in pixels minus 2, so its outer edge sits
                    // exactly at that half size.
                    val strokeWidth = 2f.toPxWidth()
                    val headColor = (first2 as State<ColorValue>).value.scrollSeekerHeadColor
                    val halfStroke = strokeWidth / 2f
                    CanvasScope.drawCircleWithDefaults(
                        this, headColor, (ThemeColors.smallSize / 2f).toPxWidth() - halfStroke, 0L,
                        StrokeStyle(strokeWidth, 0f, 0, 0, null, 30), 108
                    )

                    // The filled inner circle is drawn only when sliderGap is greater than zero. A
                    // zero or negative gap leaves only the ring.
                    if (DpValue.compare((second2 as State<DpValue>).value.sliderGap, 0.0f) > 0) {
                        CanvasScope.drawCircleWithDefaults(
                            this,
                            (first2 as State<ColorValue>).value.scrollSeekerHeadColor,
                            (second2 as State<DpValue>).value.sliderGap.toPxWidth() - halfStroke,
                            0L,
                            androidx.compose.ui.graphics.drawscope.Fill,
                            108
                        )
                    }
                }
            }
            // The observer gets the value first, and then the completer, if one was captured, is
            // completed with the same value. A null completer is skipped.
            4 -> {
                (first2 as ObserverTargetImpl).accept(p1)
                (second2 as Completer<Any?>?)?.complete(p1)
            }
            5 -> {
                tmpResult2 = run {
                    // The closeCause write and the state change both happen under the channel's
                    // lock, so any reader that takes the same lock and sees ShutDown also sees the
                    // cause. When the captured cause is null, shutdownCause is null and the
                    // failure is dropped even if it is non-null.
                    val cause = second2 as Throwable?
                    val failure = p1 as Throwable?
                    synchronized((first2 as ChannelState).lock) {
                        // the captured cause wins; a non-cancellation failure is attached to it
                        val shutdownCause = cause?.apply {
                            // A CancellationException failure is never added as suppressed. Any
                            // other failure is added to the captured Throwable itself, which
                            // changes that object in place.
                            failure?.let { t ->
                                if (t !is CancellationException) addSuppressed(t)
                            }
                        }
                        (first2 as ChannelState).closeCause = shutdownCause
                        (first2 as ChannelState).state.update(ShutdownSignal.ShutDown)
                        Unit
                    }
                    Unit
                }
            }
            6 -> {
                // Branches 6, 7, 8, 11, 21 to 24 and 26 pass the two captures first and the invoke
                // argument last to a helper, and return whatever that helper returns.
                tmpResult2 = ReportHelperFunctions.handleAskZiaProperties(first2 as (ReportProperties) -> Unit, second2 as ReportProperties, p1 as ReportProperties)
            }
            7 -> {
                tmpResult2 = ReportPresenter.onDataSetSelectionChanged(first2 as ReportPresenter, second2 as ZDTooltipEntry, p1 as ZDTooltipEntry)
            }
            8 -> {
                tmpResult2 = ReportViewInteractor.notifyDrillDataRetrieved(first2 as ReportViewInteractor, second2 as ReportProperties, p1 as ReportProperties)
            }
            // Removes the argument's insets from the captured insets and stores the result in the
            // holder's state. The branch itself returns Unit, not the insets.
            9 -> {
                ((second2 as androidx.compose.foundation.layout.WindowInsets).exclude(p1 as androidx.compose.foundation.layout.WindowInsets)).also { (first2 as StateHolder).state.value = it }
            }
            10 -> {
                // For example, with a vertical orientation, key (5, 12) and flag true, the call
                // dispatches (0, -12) with the source argument 1.
                val flag = (p1 as KeyedFlag).flag
                val key = (p1 as KeyedFlag).key
                (first2 as ScrollAccumulator).dispatchScroll(
                    1,
                    // compose-ui Offset's helpers (R8 folded them into one class): the delta on the scroll axis only, negated when flag is set.
                    (if ((second2 as Holder).orientation == ScrollAxis.Horizontal) (key as androidx.compose.ui.geometry.Offset).copy(y = 0f)
                    else (key as androidx.compose.ui.geometry.Offset).copy(x = 0f)) * (if (flag) -1f else 1f)
                )
            }
            11 -> {
                tmpResult2 = invokeExclusionModeToggled(first2 as (Boolean) -> Unit, second2 as SelectionFilterState, p1 as Boolean)
            }
            12 -> {
                // The log line is written before the callback runs. On both paths the callback
                // gets a Boolean success flag and the error kind, so on success it receives None.
                val apiResponse = p1 as SealedPayload
                // ZDErrorType.None is the only kind treated as success. Every other kind goes
                // down the failure path with that kind passed on.
                if (apiResponse.kind == ZDErrorType.None) {
                    ("update ${first2 as ShareRequestType} api success").also { AppLog.root.tag("SHARE")
                        AppLog.root.info(it) }
                    (second2 as (Any?, Any?) -> Any?).invoke(true, apiResponse.kind)
                } else {
                    ("update ${first2 as ShareRequestType} api failed ${apiResponse.kind}").also { AppLog.root.tag("SHARE")
                        AppLog.root.error(it) }
                    (second2 as (Any?, Any?) -> Any?).invoke(false, apiResponse.kind)
                }
            }
            13 -> {
                // Same split as case 12, but the callback receives only the Boolean, so a
                // failure's kind is recorded only in the log.
                val apiResponse = p1 as SealedPayload
                if (apiResponse.kind == ZDErrorType.None) {
                    ("Delete ${first2 as ShareRequestType} api success ").also { AppLog.root.tag("SHARE")
                        AppLog.root.info(it) }
                    (second2 as (Boolean) -> Unit).invoke(true)
                } else {
                    ("Delete ${first2 as ShareRequestType} api failed ${apiResponse.kind}").also { AppLog.root.tag("SHARE")
                        AppLog.root.error(it) }
                    (second2 as (Boolean) -> Unit).invoke(false)
                }
            }
            14 -> {
                val apiResponse = p1 as SealedPayload
                PlatformAdapter.logInfo("SHARE", "${first2 as ShareRequestType} API Success")
                // On None, the whole json is decoded as a nullable options object. Any exception
                // inside the try, including one thrown by the callback itself, is caught and
                // logged, and the callback is then invoked with null and ResponseError.
                if (apiResponse.kind == ZDErrorType.None) {
                    try {
                        (second2 as PresenterActionLambda).invoke(AuthDefaults.json.decodeFromJsonElement(BuiltinSerializers.nullable(AskZiaOptions.serializer()), apiResponse.json), apiResponse.kind)
                    } catch (e: Exception) {
                        (e.message ?: e.stackTraceToString()).also { AppLog.root.tag("SHARE")
                            AppLog.root.error(it) }
                        (second2 as PresenterActionLambda).invoke(null, ZDErrorType.ResponseError)
                    }
                } else {
                    PlatformAdapter.logWarning("SHARE",
                        "${(first2 as ShareRequestType)} api failed ${apiResponse.kind}")
                    (second2 as PresenterActionLambda).invoke(null, apiResponse.kind)
                }
            }
            15 -> {
                val apiResponse = p1 as SealedPayload
                PlatformAdapter.logInfo("SHARE", "${first2 as ShareRequestType} API Success")
                if (apiResponse.kind == ZDErrorType.None) {
                    // Reads the privateUrl field. A missing field makes !! throw and a json that
                    // is not an object makes jsonObject throw. Both land in the catch, which
                    // reports ResponseError.
                    try {
                        (second2 as PresenterActionLambda).invoke(
                            JsonCodec.Default.decodeFromJsonElement(BuiltinSerializers.nullable(String.serializer()), apiResponse.json.jsonObject["privateUrl"]!!), apiResponse.kind)
                    } catch (e: Exception) {
                        (e.message ?: e.stackTraceToString()).also { AppLog.root.tag("SHARE")
                            AppLog.root.error(it) }
                        (second2 as PresenterActionLambda).invoke(null, ZDErrorType.ResponseError)
                    }
                } else {
                    PlatformAdapter.logWarning("SHARE",
                        "${(first2 as ShareRequestType)} api failed ${apiResponse.kind}")
                    (second2 as PresenterActionLambda).invoke(null, apiResponse.kind)
                }
            }
            16 -> {
                val apiResponse = p1 as SealedPayload
                PlatformAdapter.logInfo("SHARE", "${first2 as ShareRequestType} API Success")
                // No decoding is done here. The callback receives true or false together with the
                // kind.
                if (apiResponse.kind == ZDErrorType.None) {
                    (second2 as (Any?, Any?) -> Any?)(true, apiResponse.kind)
                } else {
                    PlatformAdapter.logWarning("SHARE", "${(first2 as ShareRequestType)} api failed " +
                            apiResponse.kind
                    )
                    (second2 as (Any?, Any?) -> Any?)(false, apiResponse.kind)
                }
            }
            17 -> {
                val apiResponse = p1 as SealedPayload
                PlatformAdapter.logInfo("SHARE", "${first2 as ShareRequestType} API Success")
                if (apiResponse.kind == ZDErrorType.None) {
                    // Decodes the sharedDetails array as a nullable list of SharedDetail. A JSON
                    // null there gives a null list with kind None, which the callback must tell
                    // apart from the failure paths that also pass null but with another kind.
                    try {
                        (second2 as (Any?, Any?) -> Any?).invoke(
                            AuthDefaults.json.decodeFromJsonElement(BuiltinSerializers.nullable(ElementListSerializer(SharedDetail.serializer(), 0)), apiResponse.json.jsonObject["sharedDetails"]!!),
                            apiResponse.kind
                        )
                    } catch (e: Exception) {
                        (e.message ?: e.stackTraceToString()).also { AppLog.root.tag("SHARE")
                            AppLog.root.error(it) }
                        (second2 as (Any?, Any?) -> Any?).invoke(null, ZDErrorType.ResponseError)
                    }
                } else {
                    PlatformAdapter.logWarning("SHARE",
                        "${(first2 as ShareRequestType)} api failed ${apiResponse.kind}")
                    (second2 as (Any?, Any?) -> Any?).invoke(null, apiResponse.kind)
                }
            }
            18 -> {
                val apiResponse = p1 as SealedPayload
                if (apiResponse.kind == ZDErrorType.None) {
                    ("Delete ${first2 as ShareRequestType} api success ").also {
                        AppLog.root.tag("SHARE")
                        AppLog.root.info(it)
                    }
                    // Decodes the whole json as a nullable ShareURLPublishConfig. Unlike the other
                    // catches, this log line always contains the full stack trace, not just the
                    // message.
                    try { (second2 as (Any?, Any?) -> Any?).invoke(AuthDefaults.json.decodeFromJsonElement(
                        BuiltinSerializers.nullable(com.zoho.zdcore.share.datamodals.ShareURLPublishConfig.serializer()), apiResponse.json), apiResponse.kind
                        )
                    } catch (e: Exception) {
                        ("Get ${first2 as ShareRequestType} response error ${e.stackTraceToString()}").also { AppLog.root.tag("SHARE")
                            AppLog.root.error(it) }
                        (second2 as (Any?, Any?) -> Any?).invoke(null, ZDErrorType.ResponseError)
                    }
                } else {
                    ("Delete ${first2 as ShareRequestType} api failed ${apiResponse.kind}").also { AppLog.root.tag("SHARE")
                        AppLog.root.error(it) }
                    (second2 as (Any?, Any?) -> Any?).invoke(null, apiResponse.kind)
                }
            }
            19 -> {
                val apiResponse = p1 as SealedPayload
                // Both failure paths send this empty list instead of null. On success the callback
                // gets whatever getContacts returns from the decoded contacts field.
                val tmpResult1 = emptyList<Any?>()
                if (apiResponse.kind == ZDErrorType.None) {
                    ("${first2 as ShareRequestType} API Success").also { AppLog.root.tag("SHARE")
                        AppLog.root.info(it) }
                    try {
                        (second2 as PresenterActionLambda).invoke(
                            AuthDefaults.json.decodeFromJsonElement(com.zoho.zdcore.share.datamodals.ZDContactsList.serializer(), apiResponse.json.jsonObject["contacts"]!!).getContacts(), apiResponse.kind)
                    } catch (e: Exception) {
                        (e.message ?: e.stackTraceToString()).also { AppLog.root.tag("SHARE")
                            AppLog.root.error(it) }
                        (second2 as PresenterActionLambda).invoke(tmpResult1, ZDErrorType.ResponseError)
                    }
                } else {
                    ("${first2 as ShareRequestType} api failed ${apiResponse.kind}").also { AppLog.root.tag("SHARE")
                        AppLog.root.error(it) }
                    (second2 as PresenterActionLambda).invoke(tmpResult1, apiResponse.kind)
                }
            }
            20 -> {
                // The element that requireField returns is decoded as a String. This branch has no
                // catch, so a decoding error propagates to whoever invoked the dispatcher.
                tmpResult2 = (AuthDefaults.json.decodeFromJsonElement(String.serializer(), (first2 as ShareDetailsParser).requireField(p1 as JsonObject, second2 as String)) as String)
            }
            21 -> {
                tmpResult2 = editUserAccessLevel(first2 as AccessWithURLState, second2 as androidx.fragment.app.t, p1 as Boolean)
            }
            22 -> {
                tmpResult2 = finishURLDelete(first2 as ShareViewPresenter, second2 as NavHostState, p1 as SharedUrlItem)
            }
            23 -> {
                tmpResult2 = showUpdateSuccessSnackbar(first2 as Context, second2 as ObservableState, p1 as Boolean)
            }
            24 -> {
                tmpResult2 = ShareViewPresenter.refetchShareViewThenCallback(first2 as ShareViewPresenter, second2 as () -> Unit, p1 as com.zoho.zdcore.share.datamodals.ShareURLPublishConfig)
            }
            25 -> {
                // Places the captured placeable at (0, 0) with zIndex 0 and applies the captured
                // layer block to its graphics layer.
                with(p1 as androidx.compose.ui.layout.Placeable.PlacementScope) { (first2 as androidx.compose.ui.layout.Placeable).placeWithLayer(0, 0, 0f, (second2 as androidx.compose.ui.graphics.BlockGraphicsLayerModifier).layerBlock) }
            }
            26 -> {
                tmpResult2 = onSliderRangeChanged(first2 as (ClosedFloatingPointRange<Float>) -> Unit, second2 as SliderFilterState, p1 as ClosedFloatingPointRange<Float>)
            }
            27 -> {
                val handler = first2 as ScrollDragHandler
                // the horizontal component sits in the high 32 bits of the packed offset
                val dragDelta = Float.fromBits((PointerEvents.positionChangeInternal(p1 as PointerInputChange, false) shr 32).toInt())
                // The flag is read from the shared BooleanRef on every event, so a change made
                // through that ref applies to later drags. reverseDirection is also read on every
                // event. For example, a delta of 6.5 with reverse set dispatches -6.5.
                val fromTouch = (second2 as Ref.BooleanRef).element
                handler.dispatchDrag(if (handler.reverseDirection.value as Boolean) -dragDelta else dragDelta, fromTouch)
            }
            28 -> {
                // Only builds and returns a DisposableDispatcher with case 7 over the same
                // captures, with no other work.
                tmpResult2 = DisposableDispatcher(7, first2, second2)
            }
            else -> {
                (first2 as () -> Unit).invoke()
                // Every case number outside 0 to 28 ends up here. The first action always runs.
                // close is then called when the optional predicate is absent or returns true, and
                // is skipped only when it returns false.
                if ((second2 as (() -> Boolean)?)?.invoke() ?: true) {
                    (p1 as Closeable2).close()
                }
            }
        }
        return tmpResult2
    }
}
