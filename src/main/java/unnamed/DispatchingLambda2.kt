/*
 * Bundles many small callbacks into one Function1: the constructor fixes a target object and a
 * kind number, and each call of invoke picks the branch for that kind, casts target and the
 * argument to the types that branch expects, and acts on them. The branches cover Compose helpers
 * (text edit logging, lazy list and grid scrolling, modifier traversal), Ktor plugin setup,
 * connection pool cleanup and response parsing. Calls share no state beyond what the targets hold
 * and the global SignalFlag used by kind 7. A kind paired with the wrong target type fails with
 * ClassCastException on its first call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Dialog
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler
import java.io.Closeable
import java.io.OutputStream
import io.ktor.utils.io.core.writeFully
import com.zoho.zdcore.zdcommon.libs.toByteArray
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import io.ktor.client.HttpClient
import androidx.compose.ui.Modifier

/**
 * target never changes after construction; kinds 7, 11, 12, 15, 18, 19, 20, 25, 26 and 27 ignore
 * the argument entirely.
 */
class DispatchingLambda2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Takes kind first and discards extra, so both constructors yield the same object for the same
     * target and kind.
     */
    constructor(kind: Int, target: Any?, extra: Any?) : this(target, kind)

    /**
     * Side-effect branches return Unit and the rest return what they compute, so a caller must
     * know which kind it holds before using the result.
     */
    override fun invoke(params: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // traverseAncestors' visitor: only traversable nodes are tested; every other node passes.
                @Suppress("UNCHECKED_CAST")
                val getValue = this.target as (androidx.compose.ui.node.TraversableNode) -> Boolean
                val node = params as androidx.compose.ui.Modifier.Node
                return if (node is androidx.compose.ui.node.TraversableNode) (getValue.invoke(node) as Boolean) else true
            }
            1 -> {
                val prev = this.target as EditCommand
                val curr = params as EditCommand
                // Both prefixes are three characters wide, so the lines stay aligned; the arrow
                // marks only the very instance held in target, not an equal one.
                val label = if (prev === curr) " > " else "   "
                // Text-bearing commands report only their text length and cursor, so typed content
                // stays out of the output; other known commands use their own toString or a fixed
                // name, and unknown subclasses show their class name.
                val content = when (curr) {
                    is CommitTextCommand -> StringUtils2.formatTwoInts(
                        curr.text.length, curr.newCursorPosition,
                        "CommitTextCommand(text.length=", ", newCursorPosition=", ")"
                    )
                    is SetComposingTextCommand -> StringUtils2.formatTwoInts(
                        curr.text.length,
                        curr.newCursorPosition,
                        "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")"
                    )
                    is SetComposingRegionCommand -> curr.toString()
                    is DeleteSurroundingTextCommand -> curr.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> curr.toString()
                    is SetSelectionCommand -> curr.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (curr::class.simpleName ?: "{anonymous EditCommand}")
                }
                return label + content
            }
            2 -> {
                val handler = this.target as com.zoho.zdcore.zdcommon.libs.ZDDownloadFile
                val httpResponse = params as SealedPayload
                // The payload's kind field is handed on as the downloaded content; with no
                // progress listener set, this branch does nothing.
                val content = httpResponse.kind
                handler.progressListener?.onDownloadComplete(handler, content)
                return unit
            }
            3 -> {
                val arr = this.target as JSONArray
                val i = params as Int
                // optJSONObject yields null for an index out of range or for an element that is
                // not an object, so callers must handle null.
                return arr.optJSONObject(i)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val nodeChain = this.target as androidx.compose.runtime.collection.MutableVector<Any?>
                // content may be longer than size, so the loop stops at size rather than at the
                // array end; each element must be an UpdatableNode.
                val items = nodeChain.content
                val size = nodeChain.size
                for (index in 0 until size) {
                    (items[index] as UpdatableNode).update()
                }
                return unit
            }
            5 -> {
                // FontFamilyResolverImpl's createDefaultTypeface: the request resolved again without its family.
                val resolver = this.target as androidx.compose.ui.text.font.FontFamilyResolverImpl
                val request = params as androidx.compose.ui.text.font.TypefaceRequest
                val weight = request.fontWeight
                val style = request.fontStyle
                val synthesis = request.fontSynthesis
                return resolver
                    .resolve(null, weight, style, synthesis)
                    .value
            }
            6 -> {
                val dashboardEntity = this.target as DashboardEntity
                // apply sets wid and returns the same entity, so the result is the target itself.
                return dashboardEntity.apply { wid = params as Long }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val bufferedChannel = this.target as kotlinx.coroutines.channels.SendChannel<Unit>
                // Only the first call delivers the signal
                if (SignalFlag.fired.compareAndSet(false, true)) {
                    // SignalFlag.fired is global, so once any instance has fired, later calls on
                    // every instance skip sending; trySend does not suspend and its result is
                    // ignored.
                    bufferedChannel.trySend(unit)
                }
                return unit
            }
            8 -> {
                val owner = this.target as DrawCallbackHolder
                val scope = params as DrawScope2
                val canvas = scope.drawContext.canvas
                // onDraw is optional; when it is null, nothing is drawn.
                val value = owner.onDraw
                if (value != null) {
                    value.invoke(canvas, scope.drawContext.graphicsLayer)
                }
                return unit
            }
            9 -> {
                val controller = this.target as ValueController
                val bo = params as CallbackHolder
                // update runs before onValueChange, so the listener is called after the controller
                // has already taken the same holder.
                controller.update(bo)
                val function1 = controller.onValueChange
                if (function1 != null) {
                    function1.invoke(bo)
                }
                return unit
            }
            10 -> {
                val plugin = this.target as KeyedSuspendable
                val client = params as HttpClient
                // The installed-plugins map is created with concurrent access on first use for
                // each client and reused on later calls.
                val installed = client.attributes.computeIfAbsent(io.ktor.client.plugins.PLUGIN_INSTALLED_LIST) {
                    io.ktor.util.Attributes(concurrent = true)
                }
                // The client keeps each plugin's configure block privately; the plugin is prepared
                // with its defaults.
                val prepared = plugin.consume { }
                plugin.emit(prepared, client)
                // The prepared plugin is stored under a new AttributeKey named after the plugin's
                // key, so lookups by that name find it.
                installed.put(io.ktor.util.AttributeKey<Any>(plugin.getKey().name), prepared)
                return unit
            }
            11 -> {
                val session: Closeable = this.target as Closeable
                session.close()
                return unit
            }
            12 -> {
                val channel = this.target as kotlinx.coroutines.channels.ReceiveChannel<*>
                channel.cancel(null)
                return unit
            }
            13 -> {
                val pool = this.target as ConnectionPool
                val entry = params as PooledConnection
                // The connection is closed once and then cleared, so a second call for the same
                // entry skips closing.
                val connection = entry.connection
                if (connection != null) {
                    connection.close()
                    entry.connection = null
                }
                // The entry is found by equality and removed; onEmpty then runs whenever the list
                // is left empty, including when the entry was not in it and the list was already
                // empty.
                val entries = pool.entries
                var indexOf = -1
                for (i in 0 until entries.size) {
                    if (entries.content[i] == entry) {
                        indexOf = i
                        break
                    }
                }
                if (indexOf >= 0) {
                    entries.removeAt(indexOf)
                }
                if (entries.size == 0) {
                    pool.onEmpty.invoke()
                }
                return unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = this.target as (List<*>?, ErrorType) -> Unit
                val httpResponse2 = params as SealedPayload
                var pair: Pair<List<*>?, ErrorType>
                if (httpResponse2 is InsightsSuccess) {
                    try {
                        val content = JsonConfig.json
                        // Body of the response as JSON text, or an empty object
                        val bodyContent = httpResponse2.body?.toString() ?: "{}"
                        val data: DiagResponse? =
                            (content.decodeFromString(RecommendationResponse.serializer(), bodyContent)
                                    as RecommendationResponse).data
                        val diagnostic: Diagnostic? = data?.diagnostic
                        // A body that decodes but lacks data or diagnostic is reported as
                        // ResponseError with no list.
                        if (diagnostic == null) {
                            val log = LogUtils.tree
                            log.tag("ZD_RECOMMENDATION")
                            log.debug("Recommendation diagnostic is null")
                            pair = Pair<List<*>?, ErrorType>(null, ErrorType.ResponseError)
                        } else {
                            val log = LogUtils.tree
                            log.tag("ZD_RECOMMENDATION")
                            log.debug("API CALL SUCCESS")
                            val dataList =
                                ConfigMapper.toRecommendations(diagnostic)
                            pair = Pair<List<*>?, ErrorType>(dataList, ErrorType.None)
                        }
                    } catch (e: InvalidInputException) {
                        // Only InvalidInputException is caught; any other exception from decoding
                        // or mapping propagates, and the callback is not called.
                        val message = "Failed to parse recommendation data: ${e.message}"
                        val log = LogUtils.tree
                        log.tag("ZD_RECOMMENDATION")
                        log.error(message)
                        pair = Pair<List<*>?, ErrorType>(null, ErrorType.ResponseError)
                    }
                } else if (httpResponse2 is Failure) {
                    // A failed request passes its own error type through unchanged, with no list.
                    pair = Pair<List<*>?, ErrorType>(null, httpResponse2.errorType)
                } else {
                    throw NoWhenBranchMatchedException()
                }
                // The callback is called once, and it gets a list only on success, paired with
                // ErrorType.None.
                callback.invoke(pair.first, pair.second)
                return unit
            }
            15 -> {
                // Returns the captured Double whatever the argument.
                return this.target as Double
            }
            16 -> {
                val segments = this.target as androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
                // params is an item index, and the result is the grid line that holds that item.
                return segments.getLineIndexOfItem(params as Int)
            }
            17 -> {
                // LazyListState's scrollable state: a drag delta scrolls the list, the consumed part is returned.
                return -(this.target as androidx.compose.foundation.lazy.LazyListState).onScroll(-(params as Float))
            }
            18 -> {
                // Returns a new ResourceDisposer over the target with kind 7; case 19 differs only
                // in using 9.
                return ResourceDisposer(this.target, 7)
            }
            19 -> {
                return ResourceDisposer(this.target, 9)
            }
            20 -> {
                // Identity: returns the target and ignores the argument.
                return this.target
            }
            21 -> {
                val provider = this.target as FallbackItemProvider
                val i2 = params as Int
                // The index comes from params, and the provider's own fallback is passed as the
                // second argument.
                return provider.getItem(i2, provider.fallback)
            }
            22 -> {
                // LazyGridState's scrollable state, as case 17 for the list.
                return -(this.target as androidx.compose.foundation.lazy.grid.LazyGridState).onScroll(-(params as Float))
            }
            23 -> {
                val store = this.target as SettingsStore?
                return if (store != null) store.containsKey(params) else true
            }
            24 -> {
                val v = this.target as MapViewHandler
                val value3 = params as Boolean
                // Forwards the flag and returns whatever onTooltipUpdate returns.
                return v.onTooltipUpdate(value3)
            }
            // This kind always throws NullPointerException.
            25 -> throw NullPointerException()
            26 -> {
                val dialog = this.target as Dialog
                dialog.show()
                // The dialog is shown before the disposer is built, and the disposer holds that
                // same dialog.
                return ResourceDisposer(dialog, 10)
            }
            27 -> {
                val mutex = this.target as Mutex
                // Unlocks with no owner token; a kotlinx Mutex throws IllegalStateException if it
                // is not locked.
                mutex.unlock(null)
                return unit
            }
            28 -> {
                // NetworkHandler's multipart body: the attachment goes as the "FILENAME" part with its
                // own content type and file name. The bytes are read once for the length and again
                // when the part is written; both reads must yield the same data.
                val file = this.target as com.zoho.zdcore.zdcommon.libs.ZDFileAttachment
                val form = params as io.ktor.client.request.forms.FormBuilder
                form.appendInput(
                    key = "\"FILENAME\"",
                    headers = io.ktor.http.Headers.build {
                        append(io.ktor.http.HttpHeaders.ContentType, file.mimeType)
                        append(io.ktor.http.HttpHeaders.ContentDisposition, "filename=\"${file.fileName}\"")
                    },
                    size = file.toByteArray().size.toLong(),
                ) {
                    kotlinx.io.Buffer().also { it.writeFully(file.toByteArray()) }
                }
                return unit
            }
            else -> {
                // Modifier's element collector: each element is added to the vector.
                @Suppress("UNCHECKED_CAST")
                (this.target as androidx.compose.runtime.collection.MutableVector<Any?>).add(params as ContextElement)
                // Returns true for every element added.
                return true
            }
        }
    }
}
