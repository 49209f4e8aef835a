/*
 * Runs one of several unrelated one-argument callbacks, picked by an integer kind that is fixed
 * when the object is built. Each instance keeps up to three values. When it is invoked, it casts
 * those values and its single argument to the types the chosen case expects. It then either runs
 * the case's logic in place or forwards everything to a named helper. The cases cover several
 * jobs: turning a finished HttpURLConnection into a response object, Compose drawing, layout,
 * scroll and text-field steps, comment API results logged through Timber, database writes for
 * dashboards and workspaces, and building a text context menu. Nothing checks the kind against the
 * stored types at construction, so a mismatch shows up as a ClassCastException on the first call.
 */
package unnamed


import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.zdcore.comment.datamodals.CommentData
import com.zoho.zdcore.comment.CommentActions as CommentAction
import android.app.RemoteAction
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.textclassifier.TextClassification

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ComposeView

import com.zoho.dashboards.comments.CommentsViewFragment
import com.zoho.dashboards.comments.CommentsViewPresenter
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.DashboardsListProperties
import com.zoho.dashboards.dataModals.GalleryParserModal
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.dataModals.WorkspaceModal
import com.zoho.dashboards.dashboardView.presenter.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.database.DashboardDBHelper
import com.zoho.dashboards.database.GalleryDBHelper
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.explorer.FolderOptionState
import com.zoho.dashboards.explorer.views.FolderDetailsAction
import com.zoho.dashboards.explorer.views.FolderOptionFragment
import com.zoho.dashboards.explorer.views.filterFolders
import com.zoho.dashboards.explorer.views.handleFolderActionResult
import com.zoho.dashboards.shareview.views.applySearchResults
import com.zoho.dashboards.shareview.views.invokeSearchColumnCallback

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.LinkedHashMap
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import timber.log.Timber

/**
 * Implements (Any?) -> Any?, so an instance can stand wherever a one-argument lambda is expected.
 * The result is whatever the chosen case yields: a helper's return value, Unit for
 * side-effect-only cases, or null on the few paths that return it.
 */
class CaseDispatcher : (Any?) -> Any? {

    /**
     * The casts to generic types such as MutableState<Any?> and Function1<Any?, Any?> cannot be
     * checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The kind never changes after construction, so one instance always takes the same branch.
        // Any kind outside 0 to 28 falls through to the workspace-list write at the end.
        return when (this.kind) {

            // Kind 0 hands the captured list and both states to applySearchResults, with the
            // argument cast to ib5.
            0 -> applySearchResults(
                first as List<*>,
                second as MutableState<Any?>,
                third as MutableState<Any?>,
                arg as ib5
            )

            // Kind 1 forwards to the search-column callback helper. The argument is cast to
            // Boolean?, so a null argument is passed through rather than rejected.
            1 -> invokeSearchColumnCallback(
                first as Function2<Any?, Any?, Any?>,
                second as AllowedViewColumnModel,
                third as String,
                arg as Boolean?
            )

            // Kind 2 builds a response from a connection that has already been opened. It works
            // out the status, the body and the headers, then either builds a uh3 or returns null.
            2 -> {

                val context = first as CoroutineContext

                val requestData = second as kh3

                val requestTime = third as o53

                val connection = arg as HttpURLConnection

                // Reading responseCode makes HttpURLConnection fetch the response if it has not
                // done so yet. An IOException from that propagates out of invoke.
                val responseCode = connection.responseCode

                val responseMessage = connection.responseMessage
                // When a message is present, a new li3 is made from it. Without a message, the
                // code is looked up in li3.w first. For example, a code missing from that table
                // with a null message becomes li3(code, "Unknown Status Code").
                val status =
                    if (responseMessage != null) li3(
                        responseCode,
                        responseMessage
                    )
                    else li3.w.get(responseCode) as li3? ?: li3(
                        responseCode,
                        "Unknown Status Code"
                    )

                // These status codes carry no body
                val body = if (sp1.D(arrayOf(li3.r.l, li3.n.l)).contains(responseCode)) {
                    // The same ol0.b value is also used further down when neither stream is
                    // available.
                    ol0.b
                } else {

                    // Error responses throw on getInputStream, so fall back to the error stream
                    val stream: BufferedInputStream? = try {
                        // Whichever stream is obtained is wrapped in a BufferedInputStream. This
                        // method does not read from it; it is handed on.
                        connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        // HttpURLConnection.errorStream can itself be null, which leads to the
                        // ol0.b fallback below.
                        connection.errorStream?.buffered()
                    }

                    // The body is built from the wrapped stream together with the captured
                    // coroutine context.
                    if (stream != null) i56(us3(stream), context)
                    else ol0.b
                }

                // Header names are lowercased with the default locale, so the later step sees
                // names regardless of their case. If two names differ only by case, the later
                // entry overwrites the earlier one.
                val headerFields = connection.headerFields
                // The initial capacity is derived from the header count through to4.D0.
                val lowercaseHeaders = LinkedHashMap<String, List<String>>(to4.D0(headerFields.size))
                for ((key, value) in headerFields) {
                    // HttpURLConnection reports the status line under a null key; that key is
                    // stored under the empty name here.
                    val name = if (key != null) key.lowercase(Locale.getDefault()) else ""
                    lowercaseHeaders[name] = value
                }

                // A second LinkedHashMap keeps the surviving headers in their original order.
                val namedHeaders = LinkedHashMap<String, List<String>>()
                for ((key, value) in lowercaseHeaders) {
                    // Names for which na7.A0 returns true are left out of the final headers.
                    if (!na7.A0(key)) {
                        namedHeaders[key] = value
                    }
                }

                val headers = qc3(namedHeaders)
                // The response is only built when requestData.f.e(mh3.a) is null. Otherwise
                // s85.n() runs and the case yields null.
                if (requestData.f.e(mh3.a) == null) {
                    uh3(status, requestTime, headers, bh3.e, body, context)
                } else {
                    s85.n()
                    null
                }
            }

            // Kind 3 draws a captured view into the canvas of the current draw scope.
            3 -> {

                val holder = first as x88

                val node = second as i64

                val view = third as x88

                val canvas = (arg as va2).p0().n()

                // Nothing is drawn, and J is left alone, while holder.m is GONE.
                if (holder.m.visibility != View.GONE) {

                    // J is true only while the nested draw runs and is set back to false right
                    // after it.
                    holder.J = true

                    // If node.z is not an hi, J is still toggled but nothing is drawn.
                    val owner = node.z as? hi
                    if (owner != null) {
                        val nativeCanvas: Canvas = ih.a(canvas)
                        view.draw(nativeCanvas)
                    }

                    holder.J = false
                }
                Unit
            }

            // Kind 4 places a measured child at an offset. The offset is computed from its size
            // plus its position relative to the scope's coordinates.
            4 -> {

                val node = first as ho

                val measuredSize = second as ou3

                val placeable = third as ps5

                val scope = arg as os5

                // With no coordinates from scope.d(), nothing is placed at all.
                if (scope.d() != null) {

                    val offsetFunction = node.A

                    val size = measuredSize.e()

                    // node.A maps the measured size (wrapped in nu3) to an offset. Its packed
                    // value is read from the field a of the result.
                    val offset = (offsetFunction.invoke(nu3(size)) as nu3).a

                    val layoutCoordinates = node.B.i(scope)

                    // This relies on scope.d() still being non-null on this second call.
                    val parentCoordinates = scope.d()!!

                    // The final position is the computed offset added to the layout's position in
                    // the parent, converted by j53.P.
                    os5.j(scope, placeable, nu3.c(offset, j53.P(layoutCoordinates.I(parentCoordinates, 0L))))
                }
                Unit
            }

            // Kind 5 handles a new text-field value. It stores the full value, mirrors its plain
            // text into a second state, and notifies the caller only when the text itself changed.
            5 -> {

                val onValueChange = first as Function1<Any?, Any?>

                val fieldState = second as MutableState<Any?>

                val textState = third as MutableState<Any?>

                val newValue = arg as vk7

                // The full value is stored even when only the selection moved, so the field still
                // shows the new cursor position.
                fieldState.value = newValue

                // This comparison must run before textState is overwritten two lines down. For
                // example, if the old text is "ab" and the new value is "ab" with a different
                // selection, unchanged is true and onValueChange is not called.
                val unchanged = textState.value as String? == newValue.a.m

                val annotatedString = newValue.a

                textState.value = annotatedString.m

                if (!unchanged) onValueChange.invoke(annotatedString.m)
                Unit
            }

            // Kind 6 sets one semantics property on the receiver under oq6.c, built from the
            // captured label, scope and state.
            6 -> {

                val label = first as String

                val scope = second as CoroutineScope

                val state = third as zs7

                val receiver = arg as SemanticsPropertyReceiver

                val action = ia(10, scope, state)
                receiver.o(oq6.c, j5(label, action))
                Unit
            }

            // Kind 7 handles the result of a comment download. It logs the outcome, reports the
            // error code to the callback, and then tells any progress listener.
            7 -> {

                val requestType = first as CommentRequestType

                val callback = second as Function1<Any?, Any?>

                val handler = third as com.zoho.zdcore.zdcommon.libs.ZDDownloadFile

                val response = arg as ApiResponse

                val errorCode = response.errorCode()

                if (errorCode == ZDErrorType.None) {
                    val message = "$requestType API Success"
                    // Timber.tag applies only to the next log call, so it is set again before each
                    // message.
                    Timber.tag("CommentsApi")
                    Timber.i(message)
                } else {
                    val message = "$requestType API Failed"
                    Timber.tag("CommentsApi")
                    Timber.e(message)
                }

                // The callback always gets the error code, including ZDErrorType.None on success,
                // and runs before the progress listener.
                callback.invoke(errorCode)

                handler.progressListener?.onDownloadComplete(handler, errorCode)
                Unit
            }

            // Kind 8 handles a comment action result. It logs the outcome, then parses the reply
            // into a comment or a likes record depending on the action.
            8 -> {

                val requestType = first as CommentRequestType

                val action = second as CommentAction

                val completion = third as DashboardActionFunction

                val response = arg as ApiResponse

                val json = response.responseJson()

                val errorCode = response.errorCode()

                if (errorCode == ZDErrorType.None) {
                    val message = "$requestType API Success"
                    Timber.tag("CommentsApi")
                    Timber.i(message)
                } else {
                    val message = "$requestType API Failed"
                    Timber.tag("CommentsApi")
                    Timber.e(message)
                }

                // Without JSON, the completion gets two nulls and the error code exactly as
                // reported.
                if (json != null) {
                    try {
                        // Only post/reply responses carry a comment, only like/unlike responses carry likes
                        val comment = if (action != CommentAction.Post && action != CommentAction.Reply) {
                            null
                        } else {
                            JsonProvider.json.a(CommentData.serializer(), json) as CommentData
                        }
                        val likes = if (action != CommentAction.Like && action != CommentAction.UnLike) {
                            null
                        } else {
                            JsonProvider.json.a(CollaboratorInfo.serializer(), json) as CollaboratorInfo
                        }
                        // Only one of comment and likes can be non-null. For actions other than
                        // Post, Reply, Like and UnLike, both are null and only the error code is
                        // reported.
                        completion.invoke(comment, likes, errorCode)
                    } catch (e: Exception) {
                        val message = "$requestType API Failed ${e.stackTraceToString()}"
                        Timber.tag("CommentsApi")
                        Timber.e(message)
                        completion.invoke(null, null, ZDErrorType.ResponseError)
                    }
                } else {
                    completion.invoke(null, null, errorCode)
                }
                Unit
            }

            // Kind 9 forwards a chosen more-option to the comments fragment helper.
            9 -> CommentsViewFragment.handleMoreOption(
                first as CommentsViewPresenter,
                second as ViewStateHolder,
                third as CommentsViewFragment,
                arg as ZDGlobalMoreViewOption
            )

            // Kind 10 runs one step of an animated scroll. If the scrollable consumes less than it
            // was given, the captured job is cancelled with a message.
            10 -> {

                val node = first as ue1

                val job = second as zx3

                val scope = third as sn6

                val delta = arg as Float

                // The sign flips the direction when node.B is false and is applied again to the
                // consumed amount, so consumed and delta are compared in the same direction.
                val sign = if (node.B) 1.0f else -1.0f

                val offsetPx = sign * delta

                val scrollLogic = node.A

                // The delta goes through scrollLogic's i and then f before it reaches the
                // scrollable. The consumed amount is mapped back through f and then h.
                val initial = scrollLogic.f(scrollLogic.i(offsetPx))

                val scrollable = scope.a

                val consumed = scrollLogic.h(scrollLogic.f(scrollable.d(scrollable.k, initial, 1))) * sign

                // For example, with a delta of 10 and only 4 consumed, 4 < 10, so the job is
                // cancelled with that message.
                if (abs(consumed) < abs(delta)) gb3.l(
                    job,
                    "Scroll animation cancelled because scroll was not consumed " +
                            "($consumed < $delta)",
                    null
                )
                Unit
            }

            // Kind 11 draws a text field's contents. At most one highlighted range is painted
            // first, then the text, clipped to the layout size when needed.
            11 -> {

                val unspecifiedForeground = m0a.I

                val state = first as dc4

                val value = second as vk7

                val offsetMapping = third as rb5

                val scope = arg as va2

                val layoutResult = state.d()

                // Nothing is drawn until the state has a layout result.
                if (layoutResult != null) {

                    val canvas = scope.p0().n()

                    val firstRange = (state.A.value as wl7).a

                    val secondRange = (state.B.value as wl7).a

                    val textLayout = layoutResult.a

                    val multiParagraph = textLayout.b

                    val layoutInput = textLayout.a

                    val paint = state.y

                    val highlightColor = state.z

                    // A range is painted only when wl7.c(range) is false. The captured A range
                    // wins, then B, then the value's own range, and at most one of them is drawn.
                    // Start and end go through offsetMapping.t so they match the displayed text,
                    // and an empty span is skipped.
                    if (!wl7.c(firstRange)) {

                        paint.f(highlightColor)

                        val start = offsetMapping.t(wl7.f(firstRange))

                        val end = offsetMapping.t(wl7.e(firstRange))

                        if (start != end) canvas.d(textLayout.i(start, end), paint)

                    } else if (!wl7.c(secondRange)) {

                        val textColor = layoutInput.b.b()
                        var color: Color? = Color(textColor.toULong())
                        // 16 is the packed unspecified color
                        if (textColor == 16L) color = null
                        // B is drawn in the text colour with its alpha scaled by 0.2, or in black
                        // when the colour is unspecified. For example, an opaque colour (alpha
                        // 1.0) becomes alpha 0.2.
                        val baseColor = color?.a ?: Color.Black

                        paint.f(baseColor.copy(alpha = baseColor.alpha * 0.2f))

                        val start = offsetMapping.t(wl7.f(secondRange))

                        val end = offsetMapping.t(wl7.e(secondRange))

                        if (start != end) canvas.d(textLayout.i(start, end), paint)

                    } else if (!wl7.c(value.b)) {

                        paint.f(highlightColor)

                        val range = value.b

                        val start = offsetMapping.t(wl7.f(range))

                        val end = offsetMapping.t(wl7.e(range))

                        if (start != end) canvas.d(textLayout.i(start, end), paint)
                    }

                    // Clipping applies only when both conditions hold. The save below is matched
                    // by canvas.n() in the finally block.
                    val clip = textLayout.d() && layoutInput.f != 3

                    if (clip) {

                        val size = textLayout.c

                        // The packed size holds the width in the high 32 bits and the height in
                        // the low 32 bits as integers. Each is converted to a float and repacked
                        // for Size, so width 200 and height 50 give Size(200f, 50f).
                        val bounds = Rect(
                            Offset(0L),
                            Size(
                                ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                        ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                            )
                        )

                        canvas.save()

                        bp0.o(canvas, bounds)
                    }

                    val style = layoutInput.b.a

                    val foreground = style.a

                    // A style without decoration, shadow or draw style falls back to kj7.b, lt6.d
                    // and yp2.x respectively.
                    val decoration = style.m ?: kj7.b

                    val shadow = style.n ?: lt6.d

                    val drawStyle = style.o ?: yp2.x

                    try {

                        // A foreground with a brush is drawn with that brush; otherwise it is
                        // drawn with a solid colour.
                        val brush = foreground.j()
                        if (brush != null) {

                            // The comparison is by identity: only the exact unspecified instance
                            // gets alpha 1.0 or black.
                            val alpha = if (foreground !== unspecifiedForeground) foreground.a() else 1.0f

                            multiParagraph.j(canvas, brush, alpha, shadow, decoration, drawStyle)

                        } else {

                            val color = if (foreground !== unspecifiedForeground) foreground.b() else Color.Black

                            multiParagraph.i(canvas, color, shadow, decoration, drawStyle)
                        }

                    } finally {
                        // Restoring here keeps the canvas balanced even if painting the text
                        // throws.
                        if (clip) canvas.n()
                    }
                }
                Unit
            }

            // Kind 12 passes third before second, which matches the helper's parameter order
            // rather than the storage order.
            12 -> handleFolderActionResult(
                first as FolderOptionState,
                third as FolderDetailsAction,
                second as MutableState<Any?>,
                arg as ZDErrorType
            )

            // Kinds 13 to 15 hand a parsed model to a DashboardDBHelper write helper, together
            // with a completion lambda.
            13 -> DashboardDBHelper.handleDashboardListForWrite(
                first as DashboardsListProperties,
                second as DashboardDBHelper,
                third as () -> Unit,
                arg as List<*>
            )

            14 -> DashboardDBHelper.handleWorkspaceModalForWrite(
                first as DashboardDBHelper,
                second as WorkSpaceProperties,
                third as () -> Unit,
                arg as WorkspaceModal
            )

            15 -> DashboardDBHelper.handleDashboardModalForWrite(
                first as DashboardProperties,
                second as DashboardDBHelper,
                third as () -> Unit,
                arg as DashboardModal
            )

            // Kind 16 forwards a legend map to the heat legend update.
            16 -> DashboardHolderView.updateHeatLegendShapes(
                first as MapOverlayManager,
                second as DashboardHolderView<*>,
                third as ReportDataModal,
                arg as HashMap<*, *>
            )

            // Kind 17 resolves a locally stored dashboard, passing the callback and error type
            // captured at construction.
            17 -> {

                val interactor = first as DashboardInteractor

                val callback = second as Function2<Any?, Any?, Any?>

                val errorType = third as ErrorType

                DashboardInteractor.resolveLocalDashboard(
                    interactor,
                    arg as DashboardProperties,
                    callback,
                    errorType
                )
            }

            // Kind 18 is a per-frame callback of a scroll animation. It scrolls by the change
            // since the last frame and stops the animation once a frame is not fully consumed.
            18 -> {

                val previousValue = first as Ref.FloatRef

                val scrollLogic = second as wm6

                val targetValue = third as Ref.FloatRef

                val animation = arg as gq

                // The delta is the animation's current value minus the value seen on the previous
                // frame. It is read before previousValue is overwritten below.
                val delta = (animation.e.value as Number).toFloat() - previousValue.element

                val consumed = scrollLogic.b(delta)

                previousValue.element = (animation.e.value as Number).toFloat()

                // targetValue is refreshed on every frame from the animation's a.a() function,
                // applied to its f field.
                targetValue.element = (animation.a.a().invoke(animation.f) as Number).toFloat()

                // For example, with a current value of 30 and a previous value of 20, the delta is
                // 10. If 9.2 is consumed, the 0.8 left over exceeds 0.5, so animation.a() is
                // called.
                if (abs(delta - consumed) > 0.5f) animation.a()
                Unit
            }

            // Kind 19 fills a menu builder from menuData.a, handling three item types. Items of
            // any other type are skipped.
            19 -> {

                val menuData = first as ui7

                val context = second as Context?

                val menuState = third as gj7

                val builder = arg as bg1

                val items = menuData.a

                for (index in 0 until items.size) {

                    val item = items[index] as ti7

                    if (item is bj7) {
                        val label = d1(item, 13)
                        // A bj7 item gets a leading icon only when its c is non-zero.
                        val leadingIcon = if (item.c == 0) null else composableLambdaInstance(-1930700965, true, iy1(item, 0))
                        bg1.b(builder, label, leadingIcon, ia(20, item, menuState), 6)
                    } else if (item is hj7) {
                        // Text-classification items need API 28 and a non-null context; otherwise
                        // they are left out without notice.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.c
                                val classification: TextClassification = item.b
                                val icon: Drawable? = item.d
                                // A negative index selects the classification itself instead of one of its actions
                                if (actionIndex < 0) {
                                    val label = vp6(classification, 7)
                                    val leadingIcon = if (icon != null) composableLambdaInstance(-1123224187, true, aj7(icon, 0)) else null
                                    bg1.b(builder, label, leadingIcon, ud3(20, context, classification), 6)
                                } else {
                                    // Any other index is looked up directly in the
                                    // classification's actions. An index beyond that list throws.
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    val label = vp6(action, 8)
                                    val leadingIcon = if (icon != null) composableLambdaInstance(1106162332, true, aj7(icon, 1)) else null
                                    bg1.b(builder, label, leadingIcon, o26(action, 26), 6)
                                }
                            }
                        }
                    } else if (item is fj7) {
                        // fj7 items add the fixed entry xu1.d straight to the builder's list.
                        builder.a.add(xu1.d)
                    }
                }
                Unit
            }

            // Kind 20 maps every list element through holder.n, then passes the mapped list with
            // the captured directive and collector to ny1.
            20 -> {

                val directive = first as ul5

                val collector = second as vn7

                val holder = third as m4c

                val list = arg as List<*>

                val mapped = ArrayList<wn7>(list.size)
                for (index in 0 until list.size) {
                    val element = list[index]
                    // An element that holder.n does not turn into a wn7 raises a
                    // ClassCastException and stops the whole mapping.
                    mapped.add((holder.n as Function1<Any?, Any?>).invoke(element) as wn7)
                }

                ny1(mapped, directive, collector)
            }

            // Kind 21 places content shifted along the state's orientation. The offset is read
            // from state.z in one of two ways, depending on layout.f0().
            21 -> {

                val layout = first as fr4

                val state = second as ea2

                val placeable = third as ps5

                val scope = arg as os5

                val offset = if (layout.f0())
                    state.z
                        .e()
                        .d(state.z.h_2.value)
                else state.z.g()

                val orientation = state.B

                // Only the axis that matches the orientation receives the offset; the other stays
                // 0. Values are rounded to whole pixels, so 12.5 becomes 13.
                val offsetX = if (orientation == Orientation.Horizontal) offset else 0.0f
                val offsetY = if (orientation != Orientation.Vertical) 0.0f else offset

                // scope.l is true only for the duration of this one placement.
                scope.l = true
                scope.g(placeable, offsetX.roundToInt(), offsetY.roundToInt(), 0.0f)
                scope.l = false
                Unit
            }

            // Kind 22 passes the drag velocity along one axis to the drag scope. The velocity's
            // sign is flipped when node.Y is true.
            22 -> {

                val dragScope = first as aa2

                val node = second as na2

                val orientation = third as Orientation

                val velocity = (arg as v82).a

                // ib5.i scales the packed velocity by -1 or 1 before its component is taken.
                val directed = if (node.Y)
                    ib5.i(-1.0f, velocity)
                else
                    ib5.i(1.0f, velocity)

                // Pick the packed component along the drag orientation
                dragScope.a(
                    Float.fromBits(
                        (if (orientation == Orientation.Vertical) directed and 0xffffffffL
                        else directed shr 32).toInt()
                    )
                )
                Unit
            }

            // Kind 23 forwards the previous and modified filter data to the presenter helper.
            23 -> FilterPresenterProtocol.notifyModifiedHolder(
                first as FilterPresenterProtocol,
                second as ZDFilterData,
                third as Function2<Any?, Any?, Any?>,
                arg as ZDFilterData
            )

            // Kind 24 is a visitor for a focus search. It reports whether the caller's callback
            // accepted the candidate.
            24 -> {

                val startNode = first as ox2

                val focusOwner = second as vw2

                val onFound = third as Function1<Any?, Any?>

                val candidate = arg as ox2

                var found = false
                // The node where the search started is never offered to the callback, so it yields
                // false.
                if (candidate != startNode) {
                    if (candidate == focusOwner.c_2) {
                        h.p("Focus search landed at the root.")
                        // Reaching the focus owner's root makes invoke return null instead of a
                        // Boolean.
                        return null
                    }
                    found = onFound.invoke(candidate) as Boolean
                }
                found
            }

            // Kind 25 passes third uncast and places it before second, following the helper's
            // parameter order.
            25 -> filterFolders(
                first as Map<*, *>,
                third,
                second as MutableState<Any?>,
                arg as String
            )

            // Kind 26 wires the sheet listeners of the folder option fragment to the given binder.
            26 -> FolderOptionFragment.registerSheetListeners(
                first as FolderOptionPresenter,
                second as ViewStateHolder,
                third as ComposeView,
                arg as ClassBinder
            )

            // Kinds 27 and 28, and the default case, hand parsed metadata to GalleryDBHelper write
            // helpers along with a completion lambda.
            27 -> GalleryDBHelper.handleWorkspaceMetaForWrite(
                first as GalleryDBHelper,
                second as WorkSpaceProperties,
                third as () -> Unit,
                arg as WorkspaceModal
            )

            28 -> GalleryDBHelper.handleDashboardMetaForWrite(
                first as DashboardProperties,
                second as GalleryDBHelper,
                third as () -> Unit,
                arg as DashboardModal
            )

            else -> GalleryDBHelper.handleWorkspaceListForWrite(
                first as GalleryParserModal,
                second as GalleryDBHelper,
                third as () -> Unit,
                arg as List<*>
            )
        }
    }

    /**
     * This value decides the branch in invoke and is set once by whichever constructor is used.
     */
    val kind: Int

    /**
     * The meaning and type of these three values depend entirely on kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The values are stored in the same order they are passed in.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The second parameter is not kept; the other three are stored as first, second and third.
     */
    constructor(first: Any?, ignored: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always builds kind 2. The oh5 parameter is not stored.
     */
    constructor(context: CoroutineContext, requestData: kh3, extra: oh5, requestTime: o53) {
        this.kind = 2
        this.first = context
        this.second = requestData
        this.third = requestTime
    }

    /**
     * The state parameter comes third but is stored as second, and third is stored as third. This
     * is why kinds 12 and 25 read second as a MutableState.
     */
    constructor(first: Any?, third: Any?, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = state
        this.third = third
    }

    /**
     * Always builds kind 18 with the two float references and the scroll logic. The iw1 parameter
     * is not stored.
     */
    constructor(previousValue: Ref.FloatRef, scrollLogic: wm6, targetValue: Ref.FloatRef, extra: iw1) {
        this.kind = 18
        this.first = previousValue
        this.second = scrollLogic
        this.third = targetValue
    }
}
