/*
 * Holds four captured values and an integer selector, and on invoke casts those values to the
 * types the selected case expects. Most cases pass them straight to a helper for comments,
 * sharing, feedback, pickers or networking, while a few run a short drawing, animation, clipboard
 * or speech routine inline. The values are fixed at construction and invoke only reads them, so
 * the same instance repeats the same action each time it is called. Each case reads the slots in
 * its own order, so the caller must fill them to match the case index it picks. A mismatch fails
 * with ClassCastException only when invoke runs.
 */
package unnamed

import android.graphics.RectF
import kotlinx.coroutines.CoroutineScope
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.speech.SpeechRecognizer

import com.zoho.charts.plot.charts.ZChart
import com.zoho.dashboards.askZia.ZDAskZiaViewPresenter
import com.zoho.dashboards.comments.views.CommentsViewState
import com.zoho.dashboards.comments.views.commentitem.invokeDragCallback
import com.zoho.dashboards.comments.views.onUnreadBadgeClick
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelState
import com.zoho.dashboards.components.handlePackPressed
import com.zoho.dashboards.components.onDateTimePicked
import com.zoho.dashboards.dashboardView.view.DashboardActivity
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import com.zoho.dashboards.settingView.views.submitFeedback
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.AccessURLOptionType
import com.zoho.dashboards.shareview.views.AccessWithURLState
import com.zoho.dashboards.shareview.views.deleteUrlShare
import com.zoho.dashboards.shareview.views.updateSharePermissionsAndNotify
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActiveFeedback
import com.zoho.dashboards.zdfeature.askzia.conversationListSubmitBadFeedback
import com.zoho.dashboards.zdfeature.notification.ui.settleSwipeRow
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDVisualSettingsViewModel
import com.zoho.dashboards.zdfeature.reports.pivot.configs.onPositionSelected

import java.util.Locale
import java.util.Objects

import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection

/**
 * Deferred action holding up to four captured values; [caseIndex] selects which action runs on [invoke].
 */
class DispatchingFunction0(first: Any?, second: Any?, third: Any?, fourth: Any?, val caseIndex: Int) : Function0<Any?> {
    /**
     * Meaning of each slot depends entirely on caseIndex; the same slot holds a Paint in one case
     * and a CoroutineScope in another.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    init {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Pins caseIndex to 18, whose branch casts first, third, second and fourth in that order,
     * matching the parameter types declared here.
     */
    constructor(first: ZDNetworkServiceFactory, third: ZDSSOKitProvider, second: Function0<*>?, fourth: Function0<*>?) : this(
        first = first, second = second, third = third, fourth = fourth, caseIndex = 18
    )

    /**
     * Returns whatever the chosen helper returns, or Unit for the inline cases; the only path that
     * returns null is an unmatched line style in case 7.
     */
    override fun invoke(): Any? {
        // Any caseIndex outside 0 to 20, negatives included, falls through to the else branch.
        when (caseIndex) {
            0 -> {
                (first as OutlineDrawer).drawOutline(
                    second as Function0<*>,
                    third as Path,
                    fourth as LayoutDirection
                )
                return Unit
            }

            // The integer rect is widened to floats coordinate by coordinate, for example left 10
            // becomes 10.0f, before label placement.
            1 -> {
                val plotBase = this.first as ChartRenderer
                val labelHost = second as LabelHostImpl
                val rect = third as Rect
                val multiSegmentLines = fourth as Container
                // Passes left, top, right and bottom, with a fixed
                // 0.0f and false for the last two arguments.
                return plotBase.geometry.placeLabel(
                    labelHost,
                    RectF(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat()),
                    multiSegmentLines.labelStyle.padding, 0.0f, false
                )
            }

            2 -> {
                return invokeDragCallback(
                    first as Function2<*, *, *>,
                    second as Ref.LongRef,
                    third as Ref.LongRef,
                    fourth as MutableState
                )
            }

            3 -> {
                return onUnreadBadgeClick(
                    first as CoroutineScope,
                    second as CommentsViewState,
                    third as ListState,
                    fourth as MutableState
                )
            }

            4 -> {
                return DashboardActivity.onReportInteractionBound(
                    first as ReportProperties,
                    second as DashboardActivity,
                    third as DashboardHolderView,
                    fourth as ZChart
                )
            }

            5 -> {
                val time = first as Function1<*, *>
                val selectedDate = second as MutableState
                val selectedTime = third as MutableState
                val showPicker = fourth as MutableState
                return onDateTimePicked(time, selectedDate, selectedTime, showPicker)
            }

            // Slot order differs from the other cases: the start bound comes from first and the
            // end bound from third.
            6 -> {
                val f = first as Float
                val animation = second as FloatAnimationState
                val infiniteRepeatSpec = fourth as InfiniteRepeatSpec
                val f2 = third as Float
                // Restart the animation only when its bounds changed
                if (!f.equals(animation.from) || !f2.equals(animation.to)) {
                    animation.from = f
                    animation.to = f2
                    animation.animation =
                        Measurement3(infiniteRepeatSpec, ByteStrings.floatConverter, f, f2, null)
                    // Running, animating and finished are all reset so the freshly built animation
                    // plays from f toward f2 under the infinite repeat spec. For example, with
                    // bounds 0 and 1 unchanged nothing happens, while a new end of 2 rebuilds it.
                    animation.spec.running.value = true
                    animation.animating = true
                    animation.finished = false
                }
                return Unit
            }

            // Draws a horizontal line through the shape's vertical centre from startX to endX. The
            // colour is parsed from the shape's hex string, and Color.parseColor throws
            // IllegalArgumentException if that string cannot be parsed.
            7 -> {
                val paint = first as Paint
                val v = second as ChevronShape
                val elevationShape = third as ImageShape
                val canvas = fourth as Canvas
                paint.setColor(Color.parseColor(v.colorSpec.hex()))
                when (elevationShape.lineStyle) {
                    LineStyle.DASH -> {
                        paint.setStyle(Paint.Style.STROKE)
                        var dashes: ArrayList<DashEffectSpec>? = v.dashes

                        if (dashes == null) {
                            // With no dash list, dash and gap are each one ninth of the frame
                            // height. For example, height 18 gives 2-pixel dashes separated by
                            // 2-pixel gaps.
                            val f = v.frame.height / 9.0f
                            dashes = ArrayUtils.arrayListOf(
                                DashEffectSpec(ArrayUtils.arrayListOf(f, f))
                            )
                        }
                        paint.setPathEffect(PathEffectFactory.create(dashes))
                        canvas.drawLine(v.startX, v.centerY(), v.endX(), v.centerY(), paint)
                    }

                    LineStyle.DOT -> {
                        // Dots have a radius of half the stroke width, and the default interval of
                        // 2 * i leaves a gap equal to one dot diameter.
                        val i = v.strokeWidth / 2.0f
                        var dashEffectSpec: DashEffectSpec? = null
                        val arrayList = v.dashes
                        if (arrayList != null) {
                            dashEffectSpec = arrayList.getOrNull(0) as DashEffectSpec?
                        }

                        val fArray = dashEffectSpec?.intervals
                        val e: FloatArray = fArray ?: floatArrayOf(2 * i)
                        val length = e.size

                        // An empty intervals array is replaced because the modulo in the loop
                        // below would otherwise divide by zero.
                        val intervals = if (length == 0) {
                            floatArrayOf(2 * i)
                        } else {
                            e
                        }
                        // Index starts at 1 and grows by 2, so it is always odd. With a two-entry
                        // array only the second entry is ever used as the gap. Example:
                        // strokeWidth 4 gives i 2, startX 0, endX 20 and intervals [4] gives
                        // centres at 2, 10 and 18, then 26 exceeds endX and the loop stops.
                        var k = v.startX + i
                        var index = 1
                        while (k <= v.endX()) {
                            canvas.drawCircle(k, v.centerY(), i, paint)
                            k += i * 2 + intervals[index % intervals.size]
                            index += 2
                        }
                    }

                    LineStyle.SOLID -> {
                        paint.setStyle(Paint.Style.STROKE)
                        canvas.drawLine(v.startX, v.centerY(), v.endX(), v.centerY(), paint)
                    }

                    else -> {
                        // Any other line style goes to Preconditions.noWhenBranchMatched, and this
                        // branch then returns null instead of Unit.
                        Preconditions.noWhenBranchMatched()
                        return null
                    }
                }
                return Unit
            }

            // All three slots hold AnimationSpec2 values, whatever the local names say. They are
            // stored as the in-reaction, out-reaction and settle specs, in that order.
            8 -> {
                val resizableState = first as ResizableState
                val animationSpec2 = second as AnimationSpec2
                val context = third as AnimationSpec2
                val animatable = fourth as AnimationSpec2
                resizableState.inReactionDurationSpec = animationSpec2
                resizableState.outReactionDurationSpec = context
                resizableState.settleDurationSpec = animatable
                return Unit
            }

            // When the sheet is expanded and also has a partially expanded anchor, the offset
            // animation and DashboardActionLambda2 with mode 0 are launched as two separate calls,
            // with nothing here joining them. Otherwise a single launch with mode 1 runs instead.
            9 -> {
                val resizableState = first as ResizableState
                val coroutineScope = third as CoroutineScope
                val animatable = fourth as androidx.compose.animation.core.Animatable<*, *>
                val houseCloseCallback = second as Function0<*>?
                if ((resizableState.draggableState.currentValueState.value == SheetValue.Expanded) &&
                    resizableState.draggableState.anchors().positions.containsKey(SheetValue.PartiallyExpanded)
                ) {
                    // BackgroundTaskLambda case 17: the sheet offset animates to 0.
                    val animateToZero: suspend CoroutineScope.() -> Unit = { (animatable as Any as FloatAnimator).animateTowards(0.0f) }
                    ComposeUtils.launch(coroutineScope, null, null, animateToZero as Function2<*, *, *>, 3)
                    ComposeUtils.launch(coroutineScope, null, null, DashboardActionLambda2(resizableState, null, 0), 3)
                } else {
                    // Only this path attaches a completion handler, so the close callback from the
                    // second slot, which may be null, is wrapped in ResultCallback2 and runs once
                    // that job completes.
                    ComposeUtils.launch(coroutineScope, null, null, DashboardActionLambda2(resizableState,
                        null, 1), 3).invokeOnCompletion(
                        ResultCallback2(houseCloseCallback, 9)
                    )
                }
                return Unit
            }

            10 -> {
                return submitFeedback(
                    first as ZDFeedbackTypeState,
                    second as Function0<*>,
                    third as Function1<*, *>,
                    fourth as MutableState
                )
            }

            11 -> {
                return deleteUrlShare(
                    first as AccessWithURLState,
                    second as ShareViewPresenter,
                    third as AccessURLOptionType,
                    fourth as androidx.fragment.app.t
                )
            }

            12 -> {
                return updateSharePermissionsAndNotify(
                    first as ShareViewPresenter,
                    second as Ref.ObjectRef<*>,
                    third as MutableState,
                    fourth as Context
                )
            }

            // The copied text is used as both the ClipData label and its content.
            // Objects.requireNonNull throws NullPointerException if newPlainText returns null.
            13 -> {
                val clipboardData = first as ClipboardData
                val coroutineScope2 = second as CoroutineScope
                val age = third as MutableState
                val age2 = fourth as ClipboardHandler
                val text = clipboardData.text
                val clipDataHolder = ClipDataHolder(Objects.requireNonNull(ClipData.newPlainText(text, text)))
                // The state is cleared before the copy coroutine is launched, so anything
                // observing it does not wait for the clipboard write.
                age.value = false
                ComposeUtils.launch(coroutineScope2, null, null, CopyAction(age2, clipDataHolder, null, 0), 3)
                return Unit
            }

            14 -> {
                val zDAskZiaViewPresenter = first as ZDAskZiaViewPresenter
                val context = this.second as Context
                val viewItem = third as ViewItem
                zDAskZiaViewPresenter.onButtonClick(context, viewItem, fourth as ShareAction)
                return Unit
            }

            // Does nothing unless the platform reports speech recognition as available. When it
            // is, the current query text is copied into the input state and the flag is set to
            // true, even if the recognizer is already listening or absent.
            15 -> {
                val speechInputManager = first as SpeechInputManager
                val askZiaState = second as AskZiaState
                val input = third as MutableState
                val actionType1 = fourth as MutableState
                if (SpeechRecognizer.isRecognitionAvailable(speechInputManager.context)) {
                    input.value = askZiaState.current().query.text
                    actionType1.value = true
                    if (speechInputManager.recognizer != null && !speechInputManager.listening) {
                        // Requests the free-form language model, the device default locale as a
                        // language tag, partial results and at most one result.
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag())
                        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                        // A failure to start listening is not rethrown; it is reported by invoking
                        // onPartialResult with 5, and the branch still returns Unit.
                        try {
                            speechInputManager.recognizer?.startListening(intent)
                        } catch (e2: Exception) {
                            speechInputManager.onPartialResult?.invoke(5)
                        }
                    }
                }
                return Unit
            }

            16 -> {
                return conversationListSubmitBadFeedback(
                    first as ZDAskZiaActiveFeedback,
                    second as String,
                    third as Function1<*, *>,
                    fourth as MutableState
                )
            }

            17 -> {
                return handlePackPressed(
                    first as ZDNavigableSplitViewPanelState,
                    second as CoroutineScope,
                    third as BackPressDispatcher,
                    fourth as MutableState
                )
            }

            18 -> {
                return ZDNetworkServiceFactory.resolveZaDomainUrl(
                    first as ZDNetworkServiceFactory,
                    third as ZDSSOKitProvider,
                    second as Function0<Unit>,
                    fourth as Function0<*>
                )
            }

            19 -> {
                return settleSwipeRow(
                    first as CoroutineScope,
                    second as State,
                    third as State,
                    fourth as SwipeRowState
                )
            }

            // The view model is updated before the host callback runs, so the callback observes
            // the new bar config and layout mode.
            20 -> {
                val pivotVisualViewModel = first as PivotVisualViewModel
                val barConfig = third as DataBarConfig
                val layoutMode = fourth as BarLayoutMode
                val hostCallbacks = second as Function0<Unit>
                pivotVisualViewModel.updateVisualState(barConfig = barConfig, layoutMode = layoutMode)
                hostCallbacks()
                return Unit
            }

            else -> {
                return (first as ZDVisualSettingsViewModel).onPositionSelected(
                    third as DataBarConfig,
                    fourth as BarLayoutMode,
                    second as Function0<Unit>
                )
            }
        }
    }

    /**
     * Takes the values in the order first, third, fourth, second and forwards them into the
     * primary slot order, so the Function0 ends up in the second slot.
     */
    constructor(first: Any?, third: Any?, fourth: Any?, second: Function0<*>?, caseIndex: Int) : this(
        first, second, third, fourth, caseIndex
    )
}
