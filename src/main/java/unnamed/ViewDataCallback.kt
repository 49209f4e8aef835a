/*
 * Packs many unrelated two-argument callbacks into one function object. kind is fixed at
 * construction and picks a branch in invoke, and each branch casts target, p1 and p2 to the types
 * it expects. Some branches only forward to presenters, view models or composables. Others turn an
 * Alignment into an IntOffset, test a snapshot change set against recorded reads, merge change
 * sets into pending notifications, build a column layout node by hand, or cache suggestion
 * answers. Arguments of the wrong type for the chosen kind fail with ClassCastException, and every
 * kind other than 0 to 28 goes to the filter-content branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import androidx.compose.foundation.layout.ColumnMeasurePolicy

import android.app.RemoteAction
import android.text.Html
import android.view.textclassifier.TextClassification

import com.zoho.dashboards.comments.AttachmentFileState
import com.zoho.dashboards.comments.views.renderAttachmentPreviewOrError
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter
import com.zoho.dashboards.settingView.views.TrashActivity
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel
import com.zoho.dashboards.zdfeature.askzia.askZiaActionEntry
import com.zoho.dashboards.zdfeature.askzia.handleAskZiaQuery
import com.zoho.dashboards.zdfeature.dashboard.ui.dashboardFilterContent
import com.zoho.dashboards.zdfeature.filter.viewmodel.ZDFilterViewModel

import com.zoho.zdcore.zdcommon.libs.ZDErrorType as ResultError
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * target is the captured receiver of whichever branch runs, and kind selects that branch. Neither
 * changes after construction, so one instance always performs the same action.
 */
class ViewDataCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes kind before target and drops the leading Int, so ViewDataCallback(x, 4, obs) behaves
     * like ViewDataCallback(obs, 4).
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(target, kind)

    /**
     * Always yields the kind 11 list-result callback for viewModel; the v61 argument is not
     * stored.
     */
    constructor(viewModel: ItemListViewModel, ignored: v61?) : this(viewModel, 11)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 10, 13, 17, 25 and the default branch only cast their three values and
            // forward them to an existing handler, returning its result.
            0 -> return SelectionDialogHandler.onFilterUpdated(
                target as SelectionDialogHandler,
                p1 as ErrorType,
                p2 as Filter,
            )
            1 -> return renderAttachmentPreviewOrError(
                target as AttachmentFileState,
                p1 as Composer,
                p2 as Int,
            )
            // Signals node's channel q when any object in the changed set p1 matches one node has
            // recorded. The test runs under node.l, but the send at the end happens after the lock
            // is released, and at most one Unit is sent per call.
            2 -> {
                val node = target as lz6
                val changed = p1 as Set<Any?>
                var channel: qr6? = null
                synchronized(node.l) {
                    val readSet = node.o
                    // When o holds no scatter set, the decision is left to dz0.i0 on the changed
                    // set and node.m.
                    if (readSet == null) {
                        if (dz0.i0(changed, node.m)) {
                            channel = node.q
                        }
                    } else {
                        // Scans the scatter set's control bytes for a full slot holding a changed element.
                        val elements = readSet.b
                        val metadata = readSet.a
                        // Each Long in metadata packs 8 one-byte slot tags. Groups 0 through
                        // size-2 are scanned and the last word is not: with 3 words, lastIndex is
                        // 1, so groups 0 and 1 are read. With fewer than 2 words, nothing is
                        // scanned.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            scan@ while (true) {
                                var word = metadata[group]
                                // A group is skipped only when each of its 8 bytes has bit 7 set
                                // and bit 6 clear. For 0x8080808080808080, word.inv() shl 7 puts a
                                // 1 in every bit 7, so the AND equals the mask and no slot is
                                // checked.
                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 for every group before lastIndex and 7 for lastIndex
                                    // itself. With lastIndex 1, group 0 gives (-1).inv() ushr 31 =
                                    // 0, and group 1 gives 0.inv() ushr 31 = 1.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // A low byte under 128 marks an occupied slot, and its
                                        // element sits at index group*8+slot, so slot 3 of group 2
                                        // reads elements[19].
                                        if ((word and 0xffL) < 128L && changed.contains(elements[(group shl 3) + slot])) {
                                            channel = node.q
                                            break@scan
                                        }
                                        // Moves the next slot's tag into the low byte.
                                        word = word shr 8
                                    }
                                    // Only the last group has a count below 8, so this ends the
                                    // scan after it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                // Also ends the loop when the last group was passed over by the
                                // tag test above.
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                }
                // Nothing is sent when no changed element matched.
                channel?.d(Unit)
                return Unit
            }
            3 -> {
                // The shared FloatRef lets whoever created this callback read the last zoom passed
                // in; scope.a() runs before the value is replaced.
                val currentZoom = target as Ref.FloatRef
                val scope = p1 as zu5
                val zoom = p2 as Float
                scope.a()
                currentZoom.element = zoom
                return Unit
            }
            4 -> {
                val observer = target as e47
                val invalidations = p1 as Set<*>
                // Adds the invalidated set p1 to the pending value in observer.b. A null value
                // becomes the set itself, a Set is combined with it through sp1.D, and a List gets
                // it appended through dz0.G0. Any other stored value is reported, and the call
                // returns null instead of Unit.
                val pending = observer.b
                // Merges the changed set into the pending notifications, retrying while another thread updates them.
                retry@ while (true) {
                    val current = pending.get()
                    val updated: Collection<*> = if (current == null) {
                        invalidations
                    } else if (current is Set<*>) {
                        sp1.D(arrayOf<Set<*>>(current, invalidations)) as Collection<*>
                    } else {
                        if (current !is List<*>) {
                            l81.b("Unexpected notification")
                            zz0.b()
                            return null
                        }
                        dz0.G0(current as Collection<*>, sp1.C(invalidations) as Iterable<*>)
                    }
                    // compareAndSet is retried while pending still holds current. If another
                    // thread has replaced the value, the merge restarts from the new value, so no
                    // earlier change is dropped.
                    while (!pending.compareAndSet(current, updated)) {
                        if (pending.get() !== current) {
                            continue@retry
                        }
                    }
                    // After the store, o26(observer, 21) is handed to observer.a only when
                    // observer.c() returns true.
                    if (observer.c()) {
                        observer.a.invoke(o26(observer, 21))
                    }
                    return Unit
                }
            }
            5 -> {
                val dependency = target as va0
                val key = p1 as String
                val values = p2 as List<*>
                // Only passes the key and its values to dependency.b; kind 12 does the same
                // through the i field of its captured scope.
                dependency.b(key, values)
                return Unit
            }
            6 -> {
                val delimiters = target as CharArray
                val input = p1 as CharSequence
                val startIndex = p2 as Int
                // Searches case-sensitively from startIndex for any delimiter and returns the
                // match position with length 1. With delimiters [',', ';'] and input "a;b", start
                // 0 gives (1, 1) and start 2 gives null.
                val index = input.indexOfAny(delimiters, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            7 -> {
                val textClassification = target as TextClassification
                val composer = p1 as Composer
                // The label read sits in its own replace group with a fixed key, closed by
                // endReplaceGroup before returning; kind 8 does the same for the action title.
                composer.startReplaceGroup(950061013)
                val label = textClassification.label.toString()
                composer.endReplaceGroup()
                return label
            }
            8 -> {
                val remoteAction = target as RemoteAction
                val composer = p1 as Composer
                composer.startReplaceGroup(-1376593684)
                val title = remoteAction.title.toString()
                composer.endReplaceGroup()
                return title
            }
            9 -> {
                val role = target as ol7
                // p2 is ignored and fixed changed flags from updateChangedFlags(1) are passed
                // instead; kinds 22 and 23 do the same with their own callees.
                role.a(p1 as Composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            10 -> return TrashActivity.trashScreenContent(target as TrashActivity, p1 as Composer, p2 as Int)
            11 -> {
                val viewModel = target as ItemListViewModel
                val items = p1 as List<*>
                val error = p2 as ResultError
                // Items are replaced only when the error is None, after mapping through dz0.P0
                // with ux2(29). isLoading is cleared in every case, so a failed load keeps the
                // earlier items and still ends loading.
                if (error == ResultError.None) {
                    viewModel.items.k(null, dz0.P0(items, ux2(29)))
                }
                viewModel.isLoading.k(null, false)
                return Unit
            }
            12 -> {
                val entryScope = target as e08
                val key = p1 as String
                val values = p2 as List<*>
                entryScope.i.b(key, values)
                return Unit
            }
            13 -> return ViewUnderlyingDataPresenter.onDataResult(
                target as ViewUnderlyingDataPresenter,
                p1 as String,
                p2 as ResultError,
            )
            14 -> {
                val alignment = target as Alignment.Horizontal
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Width is the high 32 bits of the packed IntSize. Content of width 0 is aligned
                // in it, and the result becomes x with y 0, so width 100 with CenterHorizontally
                // gives IntOffset(50, 0).
                return IntOffset(alignment.align(0, (size.packedValue shr 32).toInt(), layoutDirection).toLong() shl 32)
            }
            15 -> {
                val alignment = target as Alignment.Vertical
                val size = p1 as IntSize
                val height = (size.packedValue and 0xffffffffL).toInt()
                // Height is the low 32 bits, and the aligned value becomes y with x 0. Masking
                // keeps a negative result from spilling into the x half, and height 40 with
                // Alignment.Bottom gives IntOffset(0, 40).
                return IntOffset(alignment.align(0, height).toLong() and 0xffffffffL)
            }
            16 -> {
                val alignment = target as Alignment
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // Aligns zero-size content inside size, giving where a point lands;
                // Alignment.Center in 100x40 gives (50, 20).
                return alignment.align(IntSize.Zero, size, layoutDirection)
            }
            17 -> return askZiaActionEntry(
                target as e69,
                p1 as Composer,
                p2 as Int,
            )
            18 -> {
                val complete = target as (Any?) -> Any?
                val items = p1 as List<*>
                // Passes the list p1 to the captured one-argument function; p2 is unused.
                complete.invoke(items)
                return Unit
            }
            19 -> {
                val item = target as HtmlTextItem
                val composer = p1 as Composer
                val changed = p2 as Int
                // Composes when the low two changed bits are not 2 or when bit 0 forces it;
                // otherwise the previous group is kept through skipToGroupEnd.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val builder = tq()
                    // The HTML is parsed in compact mode, then wrapped by na7.Y0 and appended to a
                    // fresh tq builder. The builder's l() result is drawn with a 14sp style built
                    // from field b of the y59 read from z59.a.
                    val spanned = Html.fromHtml(item.html(), Html.FROM_HTML_MODE_COMPACT)
                    builder.e(na7.Y0(spanned))
                    val text = builder.l()
                    val style = ux9.a.e(14.sp, (composer.consume(z59.a) as y59).b)
                    mlb.c(text, qr4.E(composer, Modifier), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style,
                        composer, 0, 0, 131068)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val section = target as EntryListSection
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = hz9.z0(Modifier.fillMaxWidth(1.0f), hz9.t0(composer), false, 14)
                    val measurePolicy = ColumnMeasurePolicy(d10(4.0f, true, h(11)), Alignment.Start)
                    // Builds a column layout node by hand. Key hash, locals and the materialized
                    // modifier are read first. The node is then created when inserting or reused
                    // otherwise, and the four setters run before any child, so the node is
                    // configured before its content. endNode closes it on this path.
                    val compositeKeyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = NodeFactories.layoutNode
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    val entries = section.entries
                    // Each entry is wrapped as jt3(entry, null), keeping the list order.
                    val rows = ArrayList<jt3>(az0.T(entries, 10))
                    for (entry in entries) {
                        rows.add(jt3(entry, null))
                    }
                    var content = composer.rememberedValue()
                    // The content lambda is created only while the slot still holds Composer.Empty. It is
                    // stored with l0, so later passes reuse the same instance.
                    if (content === Composer.Empty) {
                        content = zq6(0.toByte(), 26)
                        composer.updateRememberedValue(content)
                    }
                    // The rows and the remembered content lambda go to e99.f inside the open
                    // column node, before endNode closes it.
                    e99.f(rows, content as Function2<Any?, Any?, Any?>, null, composer, 48, 4)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val section = target as TitledEntrySection
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val modifier = Modifier
                    // The same hand-built column as kind 20, but with Arrangement.Top, a plain
                    // Modifier and its children emitted directly.
                    val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val compositeKeyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = NodeFactories.layoutNode
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.SetResolvedCompositionLocals)
                    NodeUpdater.set(composer, compositeKeyHash, NodeSetters.SetCompositeKeyHash)
                    NodeUpdater.set(composer, materialized, NodeSetters.SetModifier)
                    val typography = ux9.a
                    val themeLocal = z59.a
                    val titleStyle = typography.e(16.sp, (composer.consume(themeLocal) as y59).b)
                    // The title gets 16dp start padding and a 16sp style, followed by j53.e with a
                    // 12dp height modifier.
                    mlb.b(section.title, modifier.padding(start = 16.dp), 0L, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                    j53.e(composer, modifier.height(12.dp))
                    val entry = section.entry
                    var text: vq? = null
                    // Separate group keys for the null and non-null entry keep their slots apart
                    // when entry switches between the two.
                    if (entry == null) {
                        composer.startReplaceGroup(40357716)
                    } else {
                        composer.startReplaceGroup(-829982131)
                        text = qlb.a(entry, false, composer, 1)
                    }
                    composer.endReplaceGroup()
                    // Falls back to section.entryText when entry is null or qlb.a produced no
                    // text.
                    if (text == null) {
                        text = vq(section.entryText)
                    }
                    val bodyStyle = typography.e(16.sp, (composer.consume(themeLocal) as y59).b)
                    mlb.c(text, qr4.E(composer, modifier), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, bodyStyle,
                        composer, 0, 0, 131068)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val modifier = target as ky8
                qr4.r(modifier, p1 as Composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            23 -> {
                val requestData = target as s49
                uw8.d(requestData, p1 as Composer, ChangedFlags.updateChangedFlags(1))
                return Unit
            }
            24 -> {
                val controller = target as SuggestionController
                val response = p1 as SuggestionsResponse
                val searchAnyway = p2 as Boolean
                // The answer's tokens are cached under the text it answers (the empty request's answer
                // under ""), then the shown suggestions are refreshed from the cache.
                val tokens = response.eqt.map { Recipient(text = it) }
                val text = if (searchAnyway) "" else response.sugaf
                controller.suggestionStore.save(SearchBoxStateSnapshot(tokens, response.eq, text, null, null, null), true)
                // The refresh runs only after the save, so it can read the answer just stored.
                controller.updateSuggestions(false, false, null, false)
                return Unit
            }
            25 -> return handleAskZiaQuery(target as ZDAskZiaViewModel, p1 as String, p2 as e19)
            26 -> {
                val completeTotalAnchor = target as (Any?) -> Any?
                completeTotalAnchor.invoke(true)
                return Unit
            }
            27 -> {
                val clickCallback = target as (Any?, Any?) -> Any?
                val selection = p1 as Boolean
                val error = p2 as ResultError
                // Passes the flag and the error through unchanged, in that order.
                clickCallback.invoke(selection, error)
                return Unit
            }
            28 -> {
                val screen = target as (Any?) -> Any?
                val checked = p1 as Boolean
                // Forwards the checked flag unchanged; p2 is unused.
                screen.invoke(checked)
                return Unit
            }
            else -> return dashboardFilterContent(target as ZDFilterViewModel, p1 as Composer, p2 as Int)
        }
    }
}
