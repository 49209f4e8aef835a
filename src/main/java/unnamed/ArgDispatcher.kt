/*
 * Packs many one-argument callbacks into one Function1 class whose behaviour is picked by a case
 * index fixed at construction, with two captured values beside it. On each invoke the captured
 * values and the argument are cast to the types that case expects, and that case runs once:
 * Compose layout, placement, drawing and popup effects, text field updates, chart taps and
 * drawing, comments response decoding through kotlinx.serialization with Timber logging, download
 * status and header updates. Most cases return Unit. Cases 1, 3, 9, 18 and the fallback return
 * what they delegate to, case 4 its dispose result, case 7 an angle and case 28 the consumed
 * scroll. Cases 15 and 17 write to holders reached through class names (dj3.n, eu6, fp0) rather
 * than to the dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.LinearLayout

import com.zoho.accounts.zohoaccounts.BottomSheetHostActivity
import com.zoho.dashboards.askZia.ChartRenderer
import com.zoho.dashboards.comments.AddViewListState
import com.zoho.dashboards.comments.views.AddViewListScreenKt
import com.zoho.dashboards.comments.views.ComposerOutActions
import com.zoho.dashboards.comments.views.TextStyleState
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dataModals.ReportProperties

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import kotlinx.serialization.KSerializer
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import timber.log.Timber

/**
 * caseIndex, firstArg and secondArg are fixed when the object is built, and every invoke runs the
 * same case on them. A value of the wrong type for that case throws ClassCastException at its
 * cast.
 */
class ArgDispatcher(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val index = caseIndex
        // These locals each serve a single case: viewsArray holds the "views" element in case 19,
        // while barSeries and clipToBounds (used as a 0 or 1 flag) decide the clipping in case 17.
        var viewsArray: kotlinx.serialization.json.JsonArray? = null
        var barSeries: j90? = null
        var clipToBounds = 0
        val done = Unit
        val second = secondArg
        val first = firstArg
        // Indexes 0 through 28 each select their own case; any other value, negatives included,
        // goes to DashboardHolderView.o.
        when (index) {
            0 -> {
                // tryEmit doesn't suspend, so it can be called from this plain callback. Its
                // Boolean result is not checked, and the Throwable argument is cast but not used.
                val flow = first as kotlinx.coroutines.flow.MutableSharedFlow<Any?>
                val value = second
                val cause = arg as Throwable
                flow.tryEmit(value)
                return done
            }

            1 -> return AddViewListScreenKt.a(first as AddViewListState, second as Function2<*, *, *>, arg as ya4)
            2 -> {
                val node = first as jg
                val scope = second as sg
                val packed = (arg as v82).a
                val scaled: Long
                // ib5.i gets -1.0F when node.q1() is true and 1.0F otherwise, and the component
                // below is read from the packed Long it returns.
                scaled = if (node.q1()) ib5.i(-1.0F, packed) else ib5.i(1.0F, packed)
                // The packed Long carries two float bit patterns. Orientation.Vertical reads the low 32
                // bits, and any other value reads the high 32 bits.
                val component = java.lang.Float.intBitsToFloat((if (node.B == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
                sg.b(scope, node.U.c(component))
                return done
            }

            3 -> {
                val factory = first as ec4
                val source = second as kl
                val coroutineScope = arg as CoroutineScope
                val wrapper = y4(source, 4)
                return os3(factory, wrapper)
            }

            4 -> {
                // Popup's DisposableEffect(positionProvider): the popup takes the provider and repositions.
                val popup = first as androidx.compose.ui.window.PopupLayout
                val positionProvider = second as androidx.compose.ui.window.PopupPositionProvider
                val effectScope = arg as androidx.compose.runtime.DisposableEffectScope
                popup.positionProvider = positionProvider
                popup.updatePosition()
                return with(effectScope) { onDispose {} }
            }

            5 -> {
                // AndroidViewHolder's modifier listener: the layout node takes the new modifier then the core one.
                val target = first as androidx.compose.ui.node.LayoutNode
                val other = second as Modifier
                target.modifier = (arg as Modifier).then(other)
                return done
            }

            6 -> {
                val owner = first as ho
                val animation = owner.D
                val placementScope = second as ps5
                val placeable = arg as os5
                // Without placeable.d() nothing is placed and the animation is left as it is.
                if (placeable.d() != null) {
                    val lookahead = owner.B
                    val localCoordinates = lookahead.i(placeable)
                    val parentCoordinates = placeable.d()
                    val targetOffset = j53.P(lookahead.e(localCoordinates, parentCoordinates))
                    val current = animation.n as wg0
                    // The animation's values change only when the target offset moves. m then
                    // takes o.e(), unless o equals k16.a; in that case m becomes the new target
                    // itself, so m and n hold the same offset.
                    if (!nu3.b(current.a, targetOffset)) {
                        (animation.m as wg0).a = if (!(animation.o as ou3).equals(k16.a)) (animation.o as ou3).e() else targetOffset
                        current.a = targetOffset
                    }
                    // animation.h(1.0F) runs on every pass while owner.C is false, whether or not
                    // the target moved.
                    if (!owner.C) {
                        animation.h(1.0F)
                    }
                    placeable.g(placementScope, 0, 0, 0.0F)
                }
                return done
            }

            7 -> {
                val base = first as Ref.FloatRef
                // Example: base 30 and offset 60 give 90, and 90 times the factor is about 1.5708.
                val offset = second as Ref.FloatRef
                // degrees to radians
                return (base.element + offset.element) * 0.01745329238474369
            }

            8 -> {
                val holder = first as a70
                val pending = second as b70
                val disposeScope = arg as o96
                // Both fields are cleared after use, so a second call finds them null and calls
                // neither b() nor a0(). The continuation gets Unit as its value.
                val job = holder.z
                job?.b()
                holder.z = null
                val continuation = pending.b
                continuation?.a0(done)
                pending.b = null
                return done
            }

            9 -> {
                val registry = first as v70
                val entry = second as y61
                val effectScope = arg as r62
                registry.a(entry)
                // The entry is registered before returning, and the returned a80 carries the same
                // registry and entry.
                return a80(0, registry, entry)
            }

            10 -> {
                val previous = first as androidx.compose.ui.text.input.TextFieldValue
                val onValueChange = second as Function1<Any?, Any?>
                val value = arg as androidx.compose.ui.text.input.TextFieldValue
                // TextFieldValue equality covers text, selection and composition, so the callback
                // fires when any of them changes and stays silent for an identical value.
                if (previous != value) {
                    onValueChange.invoke(value)
                }
                return done
            }

            11 -> {
                val scope = first as CoroutineScope
                val state = second as zs7
                val event = arg as gx2
                ba5.R(scope, null, null, tm3(event, state, null, 13), 3)
                return done
            }

            12 -> {
                // BlockGraphicsLayerModifier's placement: the placeable goes at 0,0 on a layer its block sets up.
                val placeable = first as androidx.compose.ui.layout.Placeable
                val owner = second as androidx.compose.ui.graphics.BlockGraphicsLayerModifier
                with(arg as androidx.compose.ui.layout.Placeable.PlacementScope) { placeable.placeWithLayer(0, 0, layerBlock = owner.layerBlock) }
                return done
            }

            13 -> {
                // The content, then the shape's outline filled with the brush over it.
                val shape = first as androidx.compose.ui.graphics.Outline
                val brush = second as androidx.compose.ui.graphics.Brush
                val drawScope = arg as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                drawScope.drawContent()
                drawScope.drawOutline(shape, brush)
                return done
            }

            14 -> {
                val holder = first as ph5
                val brush = second as fi0
                val drawScope = arg as k64
                // drawScope.a() is called first and always; holder.m and the brush then go to
                // va2.b0.
                drawScope.a()
                va2.b0(drawScope, holder.m, brush, 0.0F, null, 60)
                return done
            }

            15 -> {
                val intent = first as Intent
                val activity: Activity = second as BottomSheetHostActivity
                val selection = arg as x2c
                val hostValue = BottomSheetHostActivity.l
                val text = selection.a.a
                val holder = dj3.n
                // The trimmed text and the selection are both stored on dj3.n before startActivity
                // is called.
                holder.c = text.trim()
                holder.m = selection
                // setFlags replaces any flags already on the intent instead of adding to them.
                intent.setFlags(335544320)
                activity.startActivity(intent)
                return done
            }

            16 -> {
                val box = first as vb7
                val entry = second as qe1
                val cause = arg as Throwable
                (box.l as u15).k(entry)
                return done
            }

            17 -> {
                val chart = first as pk8
                val visible: q77 = second as MutableState<Any?>
                val drawScope = arg as va2
                // The value is read only for its effect: reading a Compose state during drawing
                // makes this draw run again when the state changes, and a non-Boolean value throws
                // here.
                visible.getValue() as Boolean
                val layout = chart.k
                // On every call, eu6's fields i through o are copied from a through g, and p from
                // gu6.g, before either branch below runs.
                eu6.i = eu6.a
                eu6.j = eu6.b
                eu6.k = eu6.c
                eu6.l = eu6.d
                eu6.m = eu6.e
                eu6.n = eu6.f
                eu6.o = eu6.g
                eu6.p = gu6.g
                val current = chart.f
                val legendState = current.i
                // With a non-null legendState whose a is false, b1(chart, 17) is invoked on the
                // draw scope. Failing that, a non-empty chart.f.c.c text is measured and drawn
                // centred. With neither, only the eu6 copies above happen.
                if (legendState != null && !legendState.a) {
                    val previousCanvas = fp0.a
                    fp0.a = ih.a(drawScope.p0().n())
                    val bounds = layout.c
                    val drawContent = b1(chart, 17)
                    // Clipping applies only when chart.B() is true and the BAR entry is either not
                    // a j90 or a j90 whose u is false; a j90 with u set draws unclipped.
                    if (chart.B()) {
                        val series = chart.f.c.a.get(it0.BAR)
                        if (series is j90) {
                            barSeries = series
                        }
                        if (if (barSeries != null) !barSeries.u else true) {
                            clipToBounds = 1
                        }
                    }
                    // The clip rectangle is left bounds.a, top bounds.b, right bounds.e(), bottom
                    // bounds.a(). It is set after the canvas save and before drawContent runs.
                    if (clipToBounds != 0) {
                        val left = bounds.a.toFloat()
                        val top = bounds.b.toFloat()
                        val right = bounds.e().toFloat()
                        val bottom = bounds.a().toFloat()
                        val canvasScope = drawScope.p0()
                        val saveCount = canvasScope.s()
                        canvasScope.n().save()
                        ((canvasScope.m_2 as q83).m as xr0).n().l(left, top, right, bottom, 1)
                        drawContent.invoke(drawScope)
                        canvasScope.n().n()
                        canvasScope.D(saveCount)
                    } else {
                        drawContent.invoke(drawScope)
                    }
                    ((chart.k().m as pk8).E).a()
                    // The q listener, when set, is given the chart only after drawing finishes.
                    val listener = chart.f.c.q
                    if (listener != null) {
                        listener.c(chart)
                    }
                } else if (current.c.c.length > 0) {
                    val defaultStyle = sm7.d
                    val color = chart.f.c.d
                    // Color takes red, green, blue and alpha as 0..255 ints. The alpha comes from
                    // the field b times 255, truncated, so 0.5 gives 127.
                    val packedColor = Color(color.c(), color.b(), color.a(), (color.b * 255.0).toInt())
                    val fontSize = b63.H(chart.f.c.e, 4294967296L)
                    val unspecified = vm7.c
                    var background = Color.Unspecified
                    val spanStyle = d57(packedColor, fontSize, null, null, null, null, null, unspecified, null, null, null, background, null, null)
                    val paragraphStyle = em5(0, 0, unspecified, null, null, null, 0, 0, null)
                    val textStyle = sm7(spanStyle, paragraphStyle, null)
                    val measurer = sp1.s
                    val measured = ql7.a(measurer, chart.f.c.c, textStyle, 1020)
                    val paragraph = measured.b
                    val layoutInput = measured.a
                    val size = measured.c
                    // Centring example: layout width 400 and height 300 with a 121 by 40 text give
                    // left 200 - 60 = 140, since the integer halving drops the odd pixel, and top
                    // 150 - 20 = 130.
                    val halfWidth = layout.d / 2.0
                    val height = layout.e
                    // The measured size packs the width as an int in the high 32 bits and the
                    // height in the low 32 bits. The origin below differs: its halves are float
                    // bit patterns.
                    val textWidth = (size shr 32).toInt()
                    val left = (halfWidth - textWidth / 2).toFloat()
                    val textHeight = (size and 0xffffffffL).toInt()
                    val origin = gb3.c(left, (height / 2.0 - textHeight / 2).toFloat())
                    val span = layoutInput.b.a
                    val shadow = span.n
                    val decoration = span.m
                    val drawStyle = span.o
                    val canvasScope = drawScope.p0()
                    val saveCount = canvasScope.s()
                    canvasScope.n().save()
                    try {
                        val transform = canvasScope.m_2 as q83
                        // transform.z receives the origin's x and y, unpacked from the two float
                        // bit patterns that gb3.c packed.
                        transform.z(java.lang.Float.intBitsToFloat((origin shr 32).toInt()), java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt()))
                        if (measured.d() && layoutInput.f != 3) {
                            (transform.m as xr0).n().l(0.0F, 0.0F, textWidth.toFloat(), textHeight.toFloat(), 1)
                        }
                        val style = layoutInput.b
                        val brush = style.a.a.j()
                        val alpha = Float.NaN
                        // background is still Color.Unspecified here, so the brush path runs
                        // whenever the style has a brush. Otherwise background takes style.b() and
                        // the paragraph is drawn with that color.
                        if (brush != null && background == Color.Unspecified) {
                            paragraph.j(drawScope.p0().n(), brush, if (java.lang.Float.isNaN(Float.NaN)) style.a.a.a() else alpha, shadow, decoration, drawStyle)
                        } else {
                            val canvas = drawScope.p0().n()
                            if (background == Color.Unspecified) {
                                background = style.b()
                            }
                            paragraph.i(canvas, m73.G(Float.NaN, background), shadow, decoration, drawStyle)
                        }
                    } finally {
                        // Runs even if drawing throws, handing back the save count taken before
                        // the canvas save.
                        aj2.z(canvasScope, saveCount)
                    }
                }
                return done
            }

            // ChartRenderer.renderChart's callback: the prepared report is rendered without interactions in the current night mode.
            18 -> return (first as ChartRenderer).renderLayout(second as LinearLayout, arg as ReportProperties, false,
                com.zoho.dashboards.common.createInlineWidgetReportViewTheme(com.zoho.dashboards.common.AppProperties.isNightMode), com.zoho.dashboards.common.AppProperties.isNightMode)
            19 -> {
                val request = first as CommentRequestType
                val callback = second as Function2<Any?, Any?, Any?>
                val response = arg as SealedPayload
                val body = response.getJsonObjectOrNull()
                val status = response.kind
                val success = ZDErrorType.None
                val noViews = emptyList<Any?>()
                // Only ZDErrorType.None counts as success. Any other status reaches the callback
                // unchanged, together with an empty list.
                if (status == success) {
                    val message = "$request API Success"
                    Timber.tag("CommentsApi")
                    Timber.i(message)
                    try {
                        val json = AuthDefaults.json
                        // A null body, a missing "views" key, or a "views" value that is not a
                        // JSON array all throw before decoding. They end in the catch and report
                        // an empty list with ZDErrorType.ResponseError.
                        if (body != null) {
                            viewsArray = body.get("views") as kotlinx.serialization.json.JsonArray?
                        }
                        viewsArray!!
                        val itemSerializer = com.zoho.zdcore.comment.datamodals.CommentsCountMeta.serializer()
                        // Each array element is decoded as CommentsCountMeta with
                        // AuthDefaults.json. One bad element fails the whole list and lands in the
                        // same catch.
                        callback.invoke(json.decodeFromJsonElement(kotlinx.serialization.builtins.ListSerializer(itemSerializer), viewsArray), status)
                    } catch (e: Exception) {
                        val trace = e.stackTraceToString()
                        val failure = "$request API Failed $trace"
                        Timber.tag("CommentsApi")
                        Timber.e(failure)
                        callback.invoke(noViews, ZDErrorType.ResponseError)
                    }
                } else {
                    callback.invoke(noViews, status)
                    val message = "$request API Failed"
                    Timber.tag("CommentsApi")
                    Timber.e(message)
                }
                return done
            }

            20 -> {
                val request = first as CommentRequestType
                val callback = second as Function2<Any?, Any?, Any?>
                val response = arg as SealedPayload
                val body = response.getJsonObjectOrNull()
                val status = response.kind
                if (status == ZDErrorType.None) {
                    val message = "$request API Success"
                    Timber.tag("CommentsApi")
                    Timber.i(message)
                    try {
                        val json = AuthDefaults.json
                        // A null body throws here. That and any decode failure reach the catch,
                        // which passes null with ZDErrorType.ResponseError.
                        body!!
                        callback.invoke(json.decodeFromJsonElement(com.zoho.zdcore.comment.datamodals.CommentsResponseData.serializer(), body), status)
                    } catch (e: Exception) {
                        val trace = e.stackTraceToString()
                        val failure = "$request response error. \n $trace"
                        Timber.tag("CommentsApi")
                        Timber.e(failure)
                        callback.invoke(null, ZDErrorType.ResponseError)
                    }
                } else {
                    val message = "$request API Failed"
                    Timber.tag("CommentsApi")
                    Timber.e(message)
                    callback.invoke(null, status)
                }
                return done
            }

            21 -> {
                val holder = first as j31
                val download = second as xp9
                val status = arg as ZDErrorType
                // The download is passed only for ZDErrorType.None, and every other status reports null.
                if (status == ZDErrorType.None) {
                    holder.c.updateDownloadStatus(download, status)
                } else {
                    holder.c.updateDownloadStatus(null, status)
                }
                return done
            }

            22 -> {
                val chart = first as pk8
                val tracker: o5 = second as fl4
                val offset = arg as ib5
                // Without the listener in chart.f.c.o.m nothing happens: neither chart.a's a() nor
                // the tracker is touched.
                if ((chart.f.c.o.m as gs0?) != null) {
                    val animator = chart.a
                    if (animator != null) {
                        animator.a()
                    }
                    val hit = chart.h(ib5.e(offset.a), ib5.f(offset.a))
                    // The tracker is marked BEGIN before the listener receives the hit, the chart
                    // and the tracker.
                    tracker.m = q73.BEGIN
                    val listener = chart.f.c.o.m as gs0
                    listener.a(hit, chart, tracker)
                }
                return done
            }

            23 -> {
                val tracker: o5 = first as fl4
                val chart = second as pk8
                val offset = arg as ib5
                // tracker.f() runs even when chart.f.c.m.m is null; everything after it needs that
                // listener.
                tracker.f()
                if ((chart.f.c.m.m as gs0?) != null) {
                    val animator = chart.a
                    if (animator != null) {
                        animator.a()
                    }
                    val position = offset.a
                    val hit = chart.h(ib5.e(position), ib5.f(position))
                    // The tracker takes the same two coordinates as the hit test, before the
                    // listener gets all three values.
                    tracker.c(ib5.e(position), ib5.f(position))
                    val listener = chart.f.c.m.m as gs0
                    listener.a(hit, chart, tracker)
                }
                return done
            }

            24 -> {
                // ComposerTextField's mention search: a null text reaches the actions as "".
                (first as ComposerOutActions).onSearchTextChange((arg as String?).orEmpty(), second as TextStyleState)
                return done
            }
            25 -> {
                // ComposerTextField's onValueChange.
                val state = first as TextStyleState
                val value = arg as androidx.compose.ui.text.input.TextFieldValue
                // Mention mode is set from the new value before the annotated string is rebuilt
                // from it.
                state.setMentionMode(value, second as QueryLauncher)
                state.updateAnnotatedString(value)
                return done
            }
            26 -> {
                val headers: vg3 = first as sh3
                val encodings = second as ArrayList<Any?>
                val builder: va0 = arg as pc3
                headers.a().b(d1(builder, 10))
                val missing = ArrayList<Any?>()
                val iterator = encodings.iterator()
                while (iterator.hasNext()) {
                    val encoding = iterator.next()
                    if (!encodings.contains(encoding as String)) {
                        missing.add(encoding)
                    }
                }
                if (!missing.isEmpty()) {
                    val defaults = ug3.a
                    builder.c("Content-Encoding", dz0.v0(missing, ",", null, null, null, 62))
                }
                return done
            }

            27 -> {
                val state = first as dc4
                val brush = second as fi0
                val drawScope = arg as k64
                drawScope.a()
                // drawScope.a() runs whether or not a flag is set. The brush call follows only
                // when state.s or state.t holds true.
                if ((state.s.getValue() as Boolean) || (state.t.getValue() as Boolean)) {
                    va2.z0(drawScope, brush, 0L, 0L, 0.0F, null, 126)
                }
                return done
            }

            28 -> {
                // DashboardGrid's scroll consumer: the offset stays within 0..maxScroll and the consumed delta is returned.
                val scrollState = first as androidx.compose.runtime.MutableFloatState
                // Example: offset 50, delta 20 and maximum 100 give 30 and return 20. A delta of
                // 80 would reach -30, is clamped to 0, and returns 50, only the part actually
                // used.
                val before = scrollState.floatValue
                scrollState.floatValue = (before - arg as Float).coerceIn(0f, (second as androidx.compose.runtime.MutableFloatState).floatValue)
                return before - scrollState.floatValue
            }
            else -> return DashboardHolderView.o(first as p05, second as WebView, arg as Boolean)
        }
    }
}
