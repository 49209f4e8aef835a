/*
 * Packs up to four captured values and an integer opcode into one Function1 object, so a single
 * class can serve as many different one-argument callbacks. invoke reads the opcode, casts the
 * captured values and its argument to the types that branch expects, and then does one of two
 * things. It either runs the logic inline (animation frames, text-input start, border drawing,
 * lazy-list items, error mapping, channel reads, folder-picker state) or passes everything to a
 * named handler function. The secondary constructors fix the opcode and the slot order for
 * particular callers. The fields never change after construction, so any state a branch shares
 * with its caller travels through captured Ref holders or MutableState objects that the branch
 * writes back into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset

import android.content.Context
import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.Handlers.combinationChart.EntryDetails
import com.zoho.dashboards.Handlers.wordCloud.WordTapHandler
import com.zoho.dashboards.comments.views.ImageCropActivity
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.explorer.FolderOptionState
import com.zoho.dashboards.explorer.views.CreateFolderScreenKt
import com.zoho.dashboards.explorer.views.FolderDetailsAction
import com.zoho.dashboards.reportView.tooltip.ZDTooltipEntry
import com.zoho.dashboards.reportView.tooltip.ZDTooltipState
import com.zoho.dashboards.reportView.tooltip.ZDTooltipViewKt
import com.zoho.dashboards.reportView.viewHandlers.table.ZDShowHideSelectionViewKt
import com.zoho.dashboards.zdcore.tips.ZDTipsScreenKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel
import com.zoho.dashboards.zdfeature.filter.ui.editor.SelectionFilterEditorKt
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt
import com.zoho.dashboards.zdfeature.reports.utils.BorderProps
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.Modifier

/**
 * Runs one of several callbacks, selected by [opcode], with up to four captured values
 * and the value passed to [invoke].
 */
class BlockRunner(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val opcode: Int) : Function1<Any?, Any?> {

    /**
     * Builds a runner for opcode 26, the annotated-text tap. first is the state holding the
     * TextLayoutResult, second the text whose annotations are searched, third the click callback
     * and fourth the packed pixel offset added to the result.
     */
    constructor(
        first: MutableState<*>?,
        second: AnnotatedText?,
        options: ClickableTextOptions?,
        third: Function2<*, *, *>?,
        fourth: Ref.LongRef?
    ) : this(first, second, third, fourth, 26)

    /**
     * Builds a runner for opcode 6, the prefetch-size collector. first receives the summed sizes,
     * second is the counter capped at third's size, and fourth supplies the layout orientation.
     */
    constructor(
        first: ArrayList<*>?,
        second: Ref.IntRef?,
        third: List<*>?,
        index: Int,
        fourth: LazyListMeasureResult?
    ) : this(first, second, third, fourth, 6)

    /**
     * The signature takes fourth before third but stores them in the usual slots, so callers must
     * pass the Function1 last before the opcode.
     */
    constructor(
        first: List<*>?,
        second: Any?,
        fourth: Any?,
        third: Function1<*, *>?,
        opcode: Int
    ) : this(first, second, third, fourth, opcode)

    /**
     * Builds a runner for opcode 19, the dashboard card list. The signature order (third, second,
     * fourth) differs from the slot order, and case 19 reads third as the report-manager lookup
     * and second as the full-view callback.
     */
    constructor(
        first: List<*>?,
        third: Function1<*, *>?,
        second: Function1<*, *>?,
        fourth: Function1<*, *>?
    ) : this(first, second, third, fourth, 19)

    /**
     * Builds a runner for opcode 13. The callback comes first in the signature but is stored in
     * slot three, which is where case 13 reads it back before passing it as the first argument.
     */
    constructor(
        third: Function1<*, *>?,
        first: SelectionFilterModel?,
        second: SelectionFilterData?,
        fourth: ArrayList<*>?
    ) : this(first, second, third, fourth, 13)

    /**
     * Builds a runner for opcode 17, which passes the slots on in the order second, third, fourth,
     * first.
     */
    constructor(
        first: AnimatableState?,
        second: MutableState<*>?,
        third: CoroutineScope2?,
        fourth: MutableState<*>?
    ) : this(first, second, third, fourth, 17)

    /**
     * Copies the slots into locals and branches on opcode. A cast fails with ClassCastException if
     * the runner was built with values that do not match the branch. Every opcode above 28 or
     * below 0 falls into the else branch.
     */
    override fun invoke(last: Any?): Any? {
        val firstIq = first
        val secondIq = second
        val thirdIq = third
        val fourthIq = fourth
        val lastIq = last
        when (opcode) {
            0 -> {
                // Handles one animation frame for a bounded animatable, with last being the frame
                // being stepped.
                val animatable = firstIq as AnimatableState
                val endState = secondIq as AnimationStateHolder
                val block = thirdIq as Function1<Any?, Any?>?
                val clampingNeeded = fourthIq as Ref.BooleanRef
                val frame = lastIq as AnimationFrame
                // The frame's values are copied into the animatable's state first, so the clamp
                // check below sees the newest value.
                AnimationUtils.updateState(frame, animatable.animationState)
                val frameValue = frame.valueState
                // If the frame overshoots the bounds, both states are overwritten with the bound,
                // the block is notified, the frame is cancelled and the shared flag is raised. For
                // example, with an upper bound of 1.0 and a frame value of 1.2, both states become
                // 1.0 and the flag turns true. Within bounds, only the block runs.
                val clamped = AnimatableState.clampValue(animatable, frameValue.value)
                if (clamped != frameValue.value) {
                    animatable.animationState.valueState.value = clamped
                    endState.valueState.value = clamped
                    block?.invoke(animatable)
                    frame.cancelAnimation()
                    clampingNeeded.element = true
                } else block?.invoke(animatable)
                return Unit
            }
            1 -> {
                // Starts a text-input session, but only while the controller has focus. Both paths
                // return EmptyDisposable(1).
                val controller = firstIq as AnimationController
                val holder = secondIq as ViewStateHolder2
                val value = thirdIq as TextFieldValue
                val imeOptions = fourthIq as ImeOptions
                if (controller.hasFocus()) {
                    val processor = controller.processor
                    val onValueChange = controller.onValueChange
                    val onImeActionPerformed = controller.onImeActionPerformed
                    // The edit-command callback is created before the session exists, so it
                    // captures this empty holder, which is filled once the session has been built
                    // below.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = CallbackRunner(processor, onValueChange, sessionRef, 15)
                    val platformService = holder.platformService
                    // Input starts on the platform service first. The resulting session is then
                    // recorded in three places: the holder's current session, the ref read by the
                    // edit callback and the controller.
                    platformService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
                    val session = InputSession(holder, platformService)
                    holder.currentSession.set(session)
                    sessionRef.element = session
                    controller.inputSession = session
                }
                return EmptyDisposable(1)
            }
            // Forwards a pointer tap on a folder option to the folder screen's handler, with the
            // pointer offset as the last argument.
            2 -> return CreateFolderScreenKt.onFolderOptionTap(
                firstIq as FolderOptionState,
                secondIq as FolderDetailsAction,
                thirdIq as FolderInputState,
                fourthIq as MutableState<*>,
                lastIq as PointerOffset
            )
            3 -> {
                // DashboardInteractor.loadDashboardMetaData's read-back of the written dashboard.
                val interactor = firstIq as DashboardInteractor
                val result = secondIq as Function2<Any?, Any?, Any?>
                val errorType = thirdIq as ErrorType
                val dashboard = fourthIq as DashboardProperties
                val localDashboard = lastIq as DashboardProperties?
                if (localDashboard != null) {
                    // When a local copy exists, it is returned with the captured errorType instead
                    // of a fresh status.
                    result.invoke(localDashboard, errorType)
                } else {
                    // The dashboard is missing locally: store its workspace first, then write and read it again
                    com.zoho.dashboards.common.DashboardDataManager.retrieveAndWriteWorkspaceToDB(dashboard.wid.toLong()) { _, workspaceStatus ->
                        if (workspaceStatus == ErrorType.None) {
                            // Writing and then reading back in nested callbacks means the read
                            // only starts after the write has finished. If the read-back yields
                            // null, the result carries ErrorType.NoLocalData, while a workspace
                            // failure is passed on unchanged.
                            interactor.dbHelper.writeDashboardToDB(dashboard) {
                                interactor.dbHelper.retrieveDashboardFromDB(dashboard.id.toLong()) { savedDashboard ->
                                    if (savedDashboard != null) {
                                        result.invoke(savedDashboard, workspaceStatus)
                                    } else result.invoke(null, ErrorType.NoLocalData)
                                }
                            }
                        } else result.invoke(null, workspaceStatus)
                    }
                }
                return Unit
            }
            // Forwards a pointer tap in the image-crop screen to its handler, along with the
            // captured ref, activity, context and string.
            4 -> return ImageCropActivity.onImageTap(
                firstIq as Ref.ObjectRef<*>,
                secondIq as ImageCropActivity,
                thirdIq as Context,
                fourthIq as String,
                lastIq as PointerOffset
            )
            5 -> {
                // Drives one frame of a group of float child animations. last is the frame time in
                // nanoseconds.
                val toolingOverride = firstIq as MutableState<*>
                val cr = secondIq as VisibilityEffectHolder
                val durationScaleRef = thirdIq as Ref.FloatRef
                val di = fourthIq as CoroutineScope2
                val frameTimeNanos = lastIq as Long
                val overrideState = toolingOverride.value as State<*>?
                val playTimeNanos = if (overrideState != null) (overrideState.value as Number).toLong() else frameTimeNanos
                val animations = cr.animations
                // The clock restarts when no start time has been recorded (Long.MIN_VALUE) or when
                // the coroutine context's duration scale has changed. Every child is then flagged
                // to re-base its offset on the next frame, and the new scale is remembered.
                if (cr.startTimeNanos == Long.MIN_VALUE || durationScaleRef.element != AnimationUtils.durationScale(di.coroutineContext)) {
                    cr.startTimeNanos = frameTimeNanos
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as FloatAnimationState).startOnTheNextFrame = true
                    }
                    durationScaleRef.element = AnimationUtils.durationScale(di.coroutineContext)
                }
                val durationScale = durationScaleRef.element
                if (durationScale == 0.0f) {
                    // Without animation every child jumps to its target value.
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val child = content[i] as FloatAnimationState
                        child.valueState.value = child.animation.targetValue
                        child.startOnTheNextFrame = true
                    }
                } else {
                    // Run all child animations and calculate whether the child animations have finished.
                    val playTime = ((playTimeNanos - cr.startTimeNanos) / durationScale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val child = content[i] as FloatAnimationState
                        if (!child.isFinished) {
                            child.transition.refreshChildNeeded.value = false
                            // A child that has just been (re)started records the current play time
                            // as its zero point, so its elapsed time begins at 0.
                            if (child.startOnTheNextFrame) {
                                child.startOnTheNextFrame = false
                                child.playTimeNanosOffset = playTime
                            }
                            val elapsed = playTime - child.playTimeNanosOffset
                            child.valueState.value = child.animation.getValueFromNanos(elapsed)
                            child.isFinished = child.animation.isFinishedFromNanos(elapsed)
                        }
                        if (!child.isFinished) {
                            allFinished = false
                        }
                    }
                    // isRunning stays true while at least one child is unfinished, and an empty
                    // group counts as finished.
                    cr.isRunning.value = !allFinished
                }
                return Unit
            }
            6 -> {
                // Handles a nested prefetch result by summing the main-axis sizes of its
                // placeables. When nothing was prefetched the count is 0, so 0 is added to the
                // list.
                val a = firstIq as MutableList<Int>?
                val b = secondIq as Ref.IntRef
                val c = thirdIq as List<*>
                val d = fourthIq as LazyListMeasureResult
                val e = lastIq as NestedPrefetchRequest
                val count = e.prefetched?.placeablesCount() ?: 0
                // Sum the main-axis sizes of the prefetched placeables.
                var itemsSize = 0
                for (index in 0 until count) {
                    val orientation = d.orientation
                    val prefetched = e.prefetched
                    var packedSize = 0L
                    val axisSize: Long
                    // Sizes are packed with width in the high 32 bits and height in the low 32
                    // bits. A vertical list therefore takes the low half (the height) and a
                    // horizontal list the high half (the width). For example, a packed value of
                    // (100 shl 32) or 40 counts as 40 when vertical and 100 when horizontal.
                    if (orientation == LayoutOrientation.Vertical) {
                        if (prefetched != null) {
                            packedSize = prefetched.sizeAt(index)
                        }
                        axisSize = packedSize and 0xffffffffL
                    } else {
                        if (prefetched != null) {
                            packedSize = prefetched.sizeAt(index)
                        }
                        axisSize = packedSize shr 32
                    }
                    itemsSize += axisSize.toInt()
                }

                // The target list may be null, in which case the sum is discarded.
                a?.add(itemsSize)

                // The counter advances once per call but never past the size of the third list.
                if (b.element != c.size) ++b.element

                return Unit
            }
            7 -> {
                // Records the request as the scheduler's active one and returns a callback, built
                // with selector 8, that is tied to the scheduler.
                val a = firstIq as PrefetchScheduler
                val b = secondIq as PrefetchItem
                val c = thirdIq as PrefetchInfo
                val d = fourthIq as ResultCallback
                a.activeRequest = PayloadWrapper(b, c, d)
                return ClearCallback(a, 8)
            }
            // The same four-side border drawing as case 9 (BorderProps start/top/end/bottom).
            8 -> return BlockRunner(firstIq, secondIq, thirdIq, fourthIq, 9).invoke(lastIq)
            9 -> {
                val left = firstIq as BorderProps?
                val top = secondIq as BorderProps?
                val right = thirdIq as BorderProps?
                val bottom = fourthIq as BorderProps?
                val scope = lastIq as DrawScope
                // Each side is drawn as a filled shape that is mitred where it meets a neighbouring border.
                if (left != null) {
                    // The top and bottom neighbours decide whether the inner edge of the left
                    // border is cut diagonally.
                    val hasTop = top != null
                    val hasBottom = bottom != null
                    val strokeWidth = with(scope) { left.strokeWidth.toPx() }
                    // A side with zero width is skipped entirely, but it still counts as a
                    // neighbour for the mitring of adjacent sides.
                    if (strokeWidth != 0.0f) {
                        val path = PathFactory.create()
                        path.moveTo(0.0f, 0.0f)
                        // For a 100×50 box with a 4px left border and both neighbours present, the
                        // left path is (0,0), (4,4), (4,46), (0,50). The mitred corners leave the
                        // neighbour's matching triangle for the neighbour to fill.
                        path.lineTo(strokeWidth, if (hasTop) strokeWidth else 0.0f)
                        // Size packs the width's float bits into the high 32 bits and the height's
                        // float bits into the low 32 bits, and fromBits turns them back into
                        // floats.
                        val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                        path.lineTo(strokeWidth, if (hasBottom) height - strokeWidth else height)
                        path.lineTo(0.0f, height)
                        path.close()
                        scope.drawPath(path, left.color)
                    }
                }
                if (top != null) {
                    val hasLeft = left != null
                    val hasRight = right != null
                    val strokeWidth = with(scope) { top.strokeWidth.toPx() }
                    if (strokeWidth != 0.0f) {
                        val path = PathFactory.create()
                        path.moveTo(0.0f, 0.0f)
                        // The top side runs from the top-left to the top-right corner, pulled
                        // inward by strokeWidth at each end that has a neighbouring border.
                        path.lineTo(if (hasLeft) strokeWidth else 0.0f, strokeWidth)
                        val width = Float.fromBits((scope.size.packedValue shr 32).toInt())
                        path.lineTo(if (hasRight) width - strokeWidth else width, strokeWidth)
                        path.lineTo(width, 0.0f)
                        path.close()
                        scope.drawPath(path, top.color)
                    }
                }
                if (right != null) {
                    val hasTop = top != null
                    val hasBottom = bottom != null
                    val strokeWidth = with(scope) { right.strokeWidth.toPx() }
                    if (strokeWidth != 0.0f) {
                        val path = PathFactory.create()
                        val width = Float.fromBits((scope.size.packedValue shr 32).toInt())
                        val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                        path.moveTo(width, 0.0f)
                        // The right side mirrors the left, with its inner edge at width minus
                        // strokeWidth.
                        val innerX = width - strokeWidth
                        path.lineTo(innerX, if (hasTop) strokeWidth else 0.0f)
                        path.lineTo(innerX, if (hasBottom) height - strokeWidth else height)
                        path.lineTo(width, height)
                        path.close()
                        scope.drawPath(path, right.color)
                    }
                }
                if (bottom != null) {
                    val hasLeft = left != null
                    val hasRight = right != null
                    val strokeWidth = with(scope) { bottom.strokeWidth.toPx() }
                    if (strokeWidth != 0.0f) {
                        val path = PathFactory.create()
                        val width = Float.fromBits((scope.size.packedValue shr 32).toInt())
                        val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                        path.moveTo(0.0f, height)
                        // The bottom side mirrors the top, with its inner edge at height minus
                        // strokeWidth.
                        val innerY = height - strokeWidth
                        path.lineTo(if (hasLeft) strokeWidth else 0.0f, innerY)
                        path.lineTo(if (hasRight) width - strokeWidth else width, innerY)
                        path.lineTo(width, height)
                        path.close()
                        scope.drawPath(path, bottom.color)
                    }
                }
                return Unit
            }
            10 -> {
                // Steps an animated scroll. a holds the distance scrolled so far, and the frame
                // value is the total distance the animation has reached.
                val a = firstIq as Ref.FloatRef
                val b = secondIq as Processor2
                val c = thirdIq as ScrollAccumulator
                val d = fourthIq as ScrollTargetCheck
                val frame = lastIq as AnimationFrame
                // If the frame reports 30 and 20 has already been scrolled, 10 remains. When
                // consume takes all 10, a becomes 30. When it takes only 6, the 4 left over stops
                // the animation.
                val remainingScrollOffset = (frame.valueState.value as Number).toFloat() - a.element
                if (!SharedUtils.isNegligible(remainingScrollOffset)) {
                    // Stop when the scroll could not consume the whole step.
                    if (!SharedUtils.isNegligible(remainingScrollOffset - b.consume(c, remainingScrollOffset))) {
                        frame.cancelAnimation()
                        return Unit
                    }
                    a.element += remainingScrollOffset
                }
                // After each step, the captured check decides from the accumulated distance
                // whether the target has been reached, and if so the animation ends.
                if (d.invoke(a.element) as Boolean) {
                    frame.cancelAnimation()
                }
                return Unit
            }
            11 -> {
                // Maps a failed response to a status for the dispatcher. last tells whether
                // authentication was invalid.
                val a = firstIq as ActionDispatcher4
                val b = secondIq as String
                val c = thirdIq as EncryptedApiClient
                val d = fourthIq as BaseErrorResponseModal
                val invalidAuthStatus = lastIq as Boolean
                // An authentication failure takes priority over everything else. Otherwise, a body
                // string containing "errorMessage" (matched case-sensitively) is handed to the
                // global error handler and reported with its message attached. Any other body maps
                // to ServerError.
                if (invalidAuthStatus) a.invoke(ServiceErrorCode.AuthenticationFailure)
                else if (b.contains("errorMessage", false)) {
                    val status = ServiceErrorCode.ErrorHandledGlobally
                    status.additionalMessage = d.data.errorMessage
                    c.config.errorHandler.handleErrorGlobally(d.data)
                    a.invoke(status)
                } else a.invoke(ServiceErrorCode.ServerError)

                return Unit
            }
            12 -> {
                // Reads from the channel into the buffer and stores the byte count in the shared
                // ref. By the ReadableByteChannel contract, that count is -1 at end of stream.
                val a = firstIq as Ref.IntRef
                val b = secondIq as ReadableByteChannel
                val c = thirdIq as io.ktor.client.request.HttpRequestData
                val d = fourthIq as CoroutineContext
                val e = lastIq as ByteBuffer
                val read = try {
                    b.read(e)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation cause over the read failure.
                    var error = cause
                    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
                    val cancellation = runCatching { JobUtils.jobOf(d).getCancellationException() }.getOrNull()
                    if (cancellation != null) {
                        error = cancellation
                    }
                    // A java.net timeout is wrapped in Ktor's request-aware
                    // SocketTimeoutException. Any other error, including the cancellation cause,
                    // is rethrown as it is.
                    throw (if (error is SocketTimeoutException) io.ktor.client.plugins.SocketTimeoutException(c, error) else error)
                }
                a.element = read
                return Unit
            }
            // Forwards a filter-option event to the selection filter editor, with the slots
            // reordered so that the callback goes first.
            13 -> return SelectionFilterEditorKt.onFilterOptionEvent(
                thirdIq as Function1<*, *>,
                firstIq as SelectionFilterModel,
                secondIq as SelectionFilterData,
                fourthIq as ArrayList<*>,
                lastIq as FilterOption
            )
            // Forwards a word tap on the chart to the word-tap handler.
            14 -> return WordTapHandler.onWordTap(
                firstIq as Ref.ObjectRef<*>,
                secondIq as ZChart,
                thirdIq as EntryDetails,
                fourthIq as WordTapHandler,
                lastIq as ZChart
            )
            15 -> {
                // Fills a lazy list with either flat items or grouped items, depending on the
                // Boolean state in the fourth slot.
                val items = firstIq as List<*>
                val groupItems = secondIq as List<*>
                val isItemsFlag = fourthIq as MutableState<*>
                val onClick = thirdIq as Function1<*, *>
                val lazyListScope = lastIq as LazyListScope
                if (items.isEmpty() && groupItems.isEmpty()) {
                    // A single placeholder item is shown only when both lists are empty. If only
                    // the list currently selected is empty, zero items are added.
                    LazyListScope.addItem(lazyListScope, 2, null, ListPlaceholders.emptyState, 6)
                } else if (isItemsFlag.value as Boolean) {
                    val size = items.size
                    // Each branch builds keys and content from its own list, so the item count,
                    // keys and content always come from the same list.
                    val key = ListItemKey(items, 3)
                    val content = ListItemContent(items, onClick, 0)
                    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, content)
                    (lazyListScope as ComposeScopeImpl).items(size, null, key, lambda)
                } else {
                    val size = groupItems.size
                    val key = ListItemKey(groupItems, 4)
                    val content = ListItemContent(groupItems, onClick, 1)
                    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, content)
                    (lazyListScope as ComposeScopeImpl).items(size, null, key, lambda)
                }
                return Unit
            }
            // Forwards a language choice (given as an Int) to the screen's language-option
            // handler, together with three captured states.
            16 -> return ZDAskZiaScreenKt.onLanguageOptionSelected(
                firstIq as ZDAskZiaViewModel,
                secondIq as MutableState<*>,
                thirdIq as MutableState<*>,
                fourthIq as MutableState<*>,
                lastIq as Int
            )
            // Forwards layout info to the screen's layout handler, with the animatable moved from
            // first place to last place.
            17 -> return ZDAskZiaScreenKt.onAskZiaLayout(
                secondIq as MutableState<*>,
                thirdIq as CoroutineScope2,
                fourthIq as MutableState<*>,
                firstIq as AnimatableState,
                lastIq as LayoutInfo
            )
            18 -> {
                // Activates the question input by hiding the hint and marking the input active.
                val inputModel = firstIq as QuestionInputModel
                val hintVisible = secondIq as MutableState<Boolean>
                val inputActive = thirdIq as MutableState<Boolean>
                val pendingQuestion = fourthIq as MutableState<String>
                hintVisible.value = false
                inputActive.value = true
                if (pendingQuestion.value.length > 0) {
                    val length = pendingQuestion.value.length
                    // Cursor is placed at the end of the pending question.
                    val question = TextFieldValue(pendingQuestion.value, androidx.compose.ui.text.TextRange(length, length))
                    inputModel.question.value = question
                    // The pending text is cleared after it has been copied into the field, so
                    // later calls do not apply it again. An empty pending question leaves the
                    // current field value untouched.
                    pendingQuestion.value = ""
                }
                return Unit
            }
            19 -> {
                // ZDDashboardScreen's DashboardCardList: one full-width card per dashboard item, keyed by label.
                val cards = firstIq as List<KeyedValue>
                val reportManagerFor = thirdIq as (String) -> ReportManager?
                val onOpenFullView = secondIq as (Long) -> Unit
                val onReportEvent = fourthIq as (ReportEvent) -> Unit
                (lastIq as LazyListScope).items(items = cards, key = { it.label }) { card ->
                    com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCard(
                        value = card,
                        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                        resolveValue = reportManagerFor,
                        onActionTriggered = onOpenFullView,
                        onReportEventTriggered = onReportEvent,
                    )
                }
                return Unit
            }
            20 -> {
                // Adds one lazy item per row. The key comes from the rows through selector 8, and
                // each item's content receives the row action, the click callback and the extra
                // callback.
                val rows = firstIq as List<*>
                val rowAction = secondIq as Function2<*, *, *>
                val onClick = thirdIq as Function1<*, *>
                val rowCallback = fourthIq as Function0<*>
                val lazyListScope = lastIq as LazyListScope

                val size = rows.size
                val key = ListItemKey(rows, 8)
                val content = RowItemContent(rows, rowAction, onClick, rowCallback)
                val lambda = androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, content)
                (lazyListScope as ComposeScopeImpl).items(size, null, key, lambda)
                return Unit
            }
            21 -> {
                // ZDGlobalMoreView's Default-row click.
                val actions = firstIq as ZDGlobalMoreViewActions
                // Reports the clicked option and the trash data through the actions. The
                // info-section check then decides between showing the info panel and hiding only
                // the menu, or hiding the whole view.
                val state = secondIq as ZDGlobalMoreViewState
                val viewOption = fourthIq as ZDGlobalMoreViewOption.Default
                actions.onClick(state.listDataModal, lastIq as ZDGlobalMoreViewOption, thirdIq as Context)
                actions.onTrashOptionClick(state.trashDataModal)
                if (viewOption == ZDGlobalMoreViewOption.InfoSection) {
                    state.isInfoVisible = true
                    state.hideMore()
                } else {
                    state.hide()
                }
                return Unit
            }
            // Forwards the padding, workspace list and callbacks to the home screen's
            // workspace-items builder.
            22 -> return ZDHomeComponentsKt.homeWorkspaceItems(
                firstIq as ContentPadding,
                secondIq as ArrayList<*>,
                thirdIq as Function1<*, *>,
                fourthIq as Function0<*>,
                lastIq as LazyListScope
            )
            23 -> {
                // ZDHomeDialogs' organization list: the all-orgs row ("all_orgs") and one row per org (its id).
                val orgs = firstIq as List<OrgSelectionItem>
                // A null selected id marks the all-organisations row as selected. Otherwise only
                // the organisation whose id is equal to it is selected.
                val selectedId = secondIq as Long?
                val onSelect = thirdIq as (Long) -> Unit
                val currentUser = fourthIq as String
                (lastIq as LazyListScope).items(
                    items = orgs,
                    key = { orgKey ->
                        when (orgKey) {
                            OrgSelectionItem.All -> "all_orgs"
                            is OrgSelectionItem.Specific -> orgKey.org.id
                        }
                    }
                ) { orgKey ->
                    when (orgKey) {
                        OrgSelectionItem.All -> com.zoho.dashboards.zdfeature.home.ui.AllOrgRow(
                            isSelected = selectedId == null,
                            onClick = {}
                        )
                        is OrgSelectionItem.Specific -> com.zoho.dashboards.zdfeature.home.ui.OrgRow(
                            org = orgKey.org,
                            isSelected = selectedId == orgKey.org.id,
                            currentUser = currentUser,
                            onClick = { onSelect(orgKey.org.id) }
                        )
                    }
                }
                return Unit
            }
            24 -> {
                // Builds the folder-picker state for a move. With no source report, the folder
                // list is empty, but the current folder id is still set.
                val destinationId = firstIq as String
                val sourceReport = secondIq as ReportBase?
                val viewModel = thirdIq as MoveDestinationDataManager
                val dataHandler = fourthIq as LoadedWorkspace
                val state = lastIq as FolderPickerState

                val folderRows: List<*>
                if (sourceReport == null) {
                    folderRows = emptyList<Any?>()
                } else {
                    val resolver = viewModel.folderResolver
                    val folders = dataHandler.folders
                    val workspaceId = dataHandler.workspaceId
                    // The resolver gives the ids of folders the report may be moved to, and the
                    // workspace folders are kept in their own order when they are in that set.
                    val allowedIds = resolver.getDestinationFolderIds(folders, workspaceId, sourceReport)
                    val matching = ArrayList<FolderItem>()
                    for (folder in folders as Iterable<*>) {
                        if (allowedIds.contains((folder as FolderItem).id)) {
                            matching.add(folder)
                        }
                    }
                    val rows = ArrayList<FolderRow>(matching.size)
                    for (folder in matching) {
                        val id = folder.id
                        val name = folder.name
                        val level = FolderLevels.levelOf(id, folders)
                        val path = FolderPaths.pathOf(id, folders)
                        // The folder's path is joined with " > ". An empty path gives a null label
                        // rather than an empty string.
                        val pathLabel = FolderPathView(path).joinToString(" > ", transform = SelectorLambda(25) as (Any?) -> CharSequence)
                        val label = if (pathLabel.length == 0) null else pathLabel
                        rows.add(FolderRow(id, name, level, true, false, false, label))
                    }
                    // The built rows are then passed through the search filter, keyed by the
                    // destination id, before being stored in the state.
                    folderRows = SearchFilters.filterItems(destinationId, rows, SelectorLambda(26))
                }
                return state.copy(
                    currentFolderId = destinationId,
                    allFolders = folderRows
                )
            }
            // Forwards the items, colours, context and callback to the table's show/hide selection
            // list builder.
            25 -> return ZDShowHideSelectionViewKt.showHideSelectionItems(
                firstIq as List<*>,
                secondIq as PivotColors2,
                thirdIq as Context,
                fourthIq as Function2<*, *, *>,
                lastIq as LazyListScope
            )
            26 -> {
                // Maps a tap on annotated text to the "CLICK" annotation at that character, if
                // there is one. Nothing happens before the first layout or when the tap misses an
                // annotation.
                val layoutState = firstIq as MutableState<*>
                val text = secondIq as AnnotatedString
                val onAnnotationClick = thirdIq as Function2<Any?, Any?, Any?>
                val offsetRef = fourthIq as Ref.LongRef
                val tapOffset = lastIq as Offset
                val layout = layoutState.value as TextLayoutResult?
                if (layout != null) {
                    // Only the first annotation covering the tapped character is used, and its
                    // starting character determines the reported position.
                    val characterOffset = layout.multiParagraph.getOffsetForPosition(tapOffset)
                    val annotation = text.getStringAnnotations("CLICK", characterOffset, characterOffset).firstOrNull()
                    if (annotation != null) {
                        val bounds = layout.getBoundingBox(annotation.start)
                        val bottom = bounds.bottom
                        val left = bounds.left
                        // Bottom-left corner of the annotation, rounded and shifted by the captured offset.
                        val packedCorner = (left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                        // With left 10.4, bottom 20.6 and a captured offset of (5,7), rounding
                        // gives 10 and 21, so the callback receives (15,28). The offset ref packs
                        // x into the high 32 bits and y into the low 32 bits.
                        val x = Float.fromBits((packedCorner shr 32).toInt()).roundToInt() + (offsetRef.element shr 32).toInt()
                        val y = Float.fromBits((packedCorner and 0xffffffffL).toInt()).roundToInt() + (offsetRef.element and 0xffffffffL).toInt()
                        onAnnotationClick.invoke(IntOffset(x, y), annotation.item)
                    }
                }
                return Unit
            }
            // Forwards to the tips list builder, passing the fourth slot before the third.
            27 -> return ZDTipsScreenKt.tipsItems(
                firstIq as List<*>,
                secondIq as ContentPadding,
                fourthIq as List<*>,
                thirdIq as Function1<*, *>,
                lastIq as LazyListScope
            )
            // Forwards a tooltip entry to the tooltip content builder. The else branch does the
            // same with the tooltip types from the other package, using the same argument order.
            28 -> return ZDTooltipViewKt.tooltipEntryContent(
                firstIq as ZDTooltipState,
                secondIq as TooltipSlot,
                thirdIq as TooltipSlot,
                fourthIq as TooltipSlot,
                lastIq as ZDTooltipEntry
            )
            else -> return com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipViewKt.tooltipEntryContent(
                firstIq as com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipState,
                secondIq as TooltipSlot,
                thirdIq as TooltipSlot,
                fourthIq as TooltipSlot,
                lastIq as com.zoho.dashboards.zdfeature.reports.tooltip.ZDTooltipEntry
            )
        }
    }
}
