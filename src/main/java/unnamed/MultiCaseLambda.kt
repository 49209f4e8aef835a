/*
 * A single function object whose behavior is chosen by kind, which is fixed at construction. Each
 * case casts captured and p1 to the types it needs, so a wrong pairing throws ClassCastException
 * only when invoke runs. The cases cover key and equality predicates, Compose snapshot read
 * recording, painting a drawable, clamped scrolling, link styling, word-cloud script input, and
 * adapters that turn SealedPayload responses into caller callbacks, decoding InsightsSuccess
 * bodies as JSON. Any kind not listed goes to the axis-scale action.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import android.graphics.drawable.Drawable
import com.zoho.accounts.zohoaccounts.WebViewActivity
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType
import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState
import com.zoho.dashboards.settingView.presenter.TrashViewState
import com.zoho.dashboards.settingView.views.TrashActivity
import com.zoho.dashboards.zdfeature.askzia.onActionText
import com.zoho.dashboards.zdfeature.askzia.onEntryResult
import com.zoho.dashboards.zdfeature.askzia.renderListItem
import com.zoho.dashboards.zdfeature.filter.ui.editor.isOptionSelected
import kotlinx.coroutines.launch
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonObject
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/**
 * captured is the one closed-over value, and kind must match its type because invoke casts it
 * without checking first.
 */
class MultiCaseLambda(val captured: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Fixes kind to 3, so captured serves as the visitor in the data-node traversal case.
     */
    constructor(captured: MultiCaseLambda, selector: ValueSelector) : this(captured, 3)

    override fun invoke(p1: Any?): Any? { return when (kind) {
        // True when the node's key equals the captured NodeKey under ==.
        0 -> {
            val key = captured as NodeKey
            (p1 as KeyedNode).key == key
        }
        1 -> {
            // Compose's SnapshotStateObserver read observer: the library's own (private) lambda records the read
            // under the observer's lock in the current scope map.
            (libraryMember(captured!!, androidx.compose.runtime.snapshots.SnapshotStateObserver::class.java, "readObserver") as (Any) -> Unit)
                .invoke(p1!!)
            Unit
        }
        // Paints the captured drawable over the whole draw area.
        2 -> {
            val drawable = captured as Drawable
            val scope = p1 as DrawScope
            val canvas = scope.drawContext.canvas
            // Bounds are reset on every draw, so the drawable follows size changes. Float sizes
            // are truncated, so 120.7 by 40.2 becomes 120 by 40.
            drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            // Draws on the platform canvas that lies under Compose's canvas.
            drawable.draw(canvas.nativeCanvas)
        }
        // A ContextMenuDataNode passes its data to the captured visitor and yields true. Any other
        // node reports the failure and yields null.
        3 -> {
            val visitor = captured as MultiCaseLambda
            val node = p1 as ResultProducer
            if (node is ContextMenuDataNode) {
                visitor.invoke(node.data)
                true
            } else {
                ErrorReporter2.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                null
            }
        }
        4 -> {
            // Runs the supplied block against the captured cache and returns Unit.
            val cache = captured as DualCache
            (p1 as (DualCache) -> Unit).invoke(cache)
            Unit
        }
        // Applies a scroll delta, clamped so that offset stays between 0 and maxOffset, and
        // returns the part that was consumed.
        5 -> {
            val scroller = captured as Scroller
            var delta = p1 as Float
            val offset = scroller.offset
            val target = offset.floatValue() + delta
            val maxOffset = scroller.maxOffset
            // With offset 80, maxOffset 100 and delta 30, the target 110 is past the end, so delta
            // becomes 20. With offset 10 and delta -25, the target is -15, so delta becomes -10.
            delta = if (target > maxOffset.floatValue()) {
                maxOffset.floatValue() - offset.floatValue()
            } else if (target < 0.0f) {
                -offset.floatValue()
            } else {
                delta
            }
            // Writes back the clamped position, so it lands exactly on 0 or maxOffset when the
            // request overshoots.
            offset.setFloatValue(offset.floatValue() + delta)
            // The returned amount can be smaller than the request, which tells the caller how much
            // scroll was left over.
            delta
        }
        // Gives the captured styles to Url and Clickable link annotations that have none. Ranges
        // with their own styles, or with other item types, pass through unchanged.
        6 -> {
            val styles = captured as TextLinkStyles
            var range = p1 as AnnotatedString.Range<Any>
            val item = range.item
            if (item is LinkAnnotation.Url && item.styles == null) {
                val url = item.url
                val listener = item.linkInteractionListener
                // copy keeps the range's start, end and tag and swaps only the annotation.
                range = range.copy(item = LinkAnnotation.Url(url, styles, listener))
            }
            // item is still the original annotation, and Url and Clickable are separate classes,
            // so at most one of the two rewrites applies.
            if (item is LinkAnnotation.Clickable && item.styles == null) {
                val tag = item.tag
                val listener = item.linkInteractionListener
                range = range.copy(item = LinkAnnotation.Clickable(tag, styles, listener))
            }
            range
        }
        7 -> p1 == captured // the R8 equality predicate ({ it == sentinel })
        8 -> TimeSlicerDialogHandler.showResetConfirmDialog(captured as TimeSlicerDialogHandler, p1 as Function0<Unit>)
        // Cases 9 and 10 check only the signal's type, then wrap the captured transition in a
        // ResourceDisposer. They differ only in the number passed, 13 here and 12 below.
        9 -> {
            val descriptor = captured as androidx.compose.animation.core.Transition<*>
            p1 as Signal
            ResourceDisposer(descriptor, 13)
        }
        10 -> {
            val transition = captured as androidx.compose.animation.core.Transition<*>
            p1 as Signal
            ResourceDisposer(transition, 12)
        }
        11 -> TrashActivity.onTrashAction(captured as TrashViewState, p1 as LazyListScope)
        // Reports success as an identity check of the error type against None, and passes the
        // error type along as well.
        12 -> {
            val callback = captured as (Boolean, ZDErrorType) -> Any?
            val response = p1 as SealedPayload
            val errorType = response.kind
            callback.invoke(errorType === ZDErrorType.None, errorType)
            Unit
        }
        13 -> {
            // kotlinx-serialization's TripleSerializer descriptor builder (its private descriptor lambda): elements
            // first, second, third from the three serializers' descriptors.
            libraryMember(captured!!, Class.forName("kotlinx.serialization.internal.TripleSerializer"), "descriptor\$lambda\$0", captured, p1)
            Unit
        }
        14 -> (captured as VariableSelection).isOptionSelected(p1 as FilterOption)
        // Handles a change of the user's data center. In loginMode 0 the default config's path
        // becomes the new accounts URL. In every mode the result becomes the default endpoint and
        // the activity is flagged and then closed.
        15 -> {
            val activity = captured as WebViewActivity
            val result = p1 as UserChangeResult
            val state = WebViewActivity.sessionState
            val dataCenter = result.dataCenter
            if (activity.loginMode == 0) {
                val url = dataCenter.accountsUrl
                // The trim predicate strips spaces and control characters below or equal to ' '
                // from both ends.
                RegistrationConfig.DEFAULT_CONFIG.path = url.trim { it <= ' ' }
            }
            RegistrationConfig.DEFAULT_CONFIG.defaultEndpoint = result
            activity.errorCode = ErrorCode.user_change_dc
            activity.isUserChanged = true
            // finish runs last, so the error code and the changed flag are already set when the
            // activity closes.
            activity.finish()
        }
        // Builds the word-cloud input for the script function getPrepareData, then calls it with a
        // WordCloudCallback that carries the Boolean argument and the bridge. When there are no
        // WORD_CLOUD settings, the payload stays an empty HashMap instead of a JSON expression.
        16 -> {
            val holder = captured as SlotHolder
            val booleanValue = p1 as Boolean
            val bridge = holder.second as WordCloudBridge
            val zero = 0.0
            val map = HashMap<String, Any?>()
            var payload: Any? = map
            val state = bridge.state
            val model = state.model
            val layout = state.layout
            val dataStore = state.dataStore
            val seriesGroup = model.seriesGroup
            val settingsMap = state.model.config.settingsByType
            val chartType = ChartType.WORD_CLOUD
            // Reads the settings map twice, and a non-null entry is cast to WordCloudSettings.
            val settings: WordCloudSettings? = if (settingsMap.get(chartType) != null) state.model.config.settingsByType.get(chartType) as WordCloudSettings else null
            if (settings != null) {
                val data = ArrayList<Any?>()
                val fontFamilies = ArrayList<Any?>()
                val seriesList = seriesGroup.seriesList
                // seriesIndex counts every series, visible or not, so it is the position in
                // seriesList. fontFamilies gets one null per series.
                var seriesIndex = -1
                for (series in seriesList) {
                    seriesIndex++
                    if (series.chartType == ChartType.WORD_CLOUD && series.isVisible) {
                        // A series with a custom font ends the whole case with null, and the
                        // script is never called.
                        if (series.customFont != null) {
                            ErrorReporter5.notImplemented()
                            return null
                        }
                        fontFamilies.add(null)
                        val words = ArrayList<Any?>()
                        val formatterStore = state.model.formatterStore
                        // The label formatter comes from the formatter store's selected index.
                        val formatter = formatterStore.formatters.get(formatterStore.selectedIndex).let { (it as Lookup).formatter() }
                        for (point in series.dataPoints) {
                            val value = dataStore.getPrimaryValue(point)
                            val label = value as? String
                            if (label != null) {
                                val weight = UiUtils.toDoubleOrNaN(dataStore.getSecondValue(point))
                                // Skips invalid points and points whose second value is not
                                // numeric. Points whose primary value is not a String were already
                                // skipped above.
                                if (!point.isValid || weight.isNaN()) {
                                    continue
                                }
                                // Each word is [formatted label, weight, series position, point
                                // index], for example [label, 12.0, 2, 5].
                                val entry = ArrayList<Any?>()
                                entry.add(formatter.format(point, label, AxisTickMode.ORDINAL))
                                entry.add(weight)
                                entry.add(seriesIndex)
                                entry.add(series.getIndex(point))
                                words.add(entry)
                            }
                        }
                        // data gets a list only for visible word-cloud series, so its positions do
                        // not line up with fontFamilies when other series are present.
                        data.add(words)
                    } else {
                        fontFamilies.add(null)
                    }
                }
                map["data"] = data
                val config = HashMap<String, Any?>()
                config["dataMin"] = zero
                val iterator = dataStore.ranges.values.iterator()
                // An empty ranges map returns null without calling the script.
                if (!iterator.hasNext()) {
                    return null
                }
                // dataMax is the largest value across all ranges, while dataMin stays 0. For
                // example, ranges with values 3.0, 9.5 and 7.0 give 9.5.
                var maxValue = (iterator.next() as Pair2).value
                while (iterator.hasNext()) {
                    maxValue = maxOf(maxValue, (iterator.next() as Pair2).value)
                }
                config["dataMax"] = maxValue
                config["minSize"] = settings.minSize
                config["maxSize"] = settings.maxSize
                config["interPadding"] = settings.interPadding
                config["outerPadding"] = settings.outerPadding
                config["rotation"] = settings.rotation
                config["fontFamily"] = fontFamilies
                // Converts the pixel frame to units by dividing by toPx(1.0). For example, a width
                // of 720 with toPx(1.0) = 2.0 gives 360.
                val width = layout.frame.width / ChartConstants.toPx(1.0)
                val height = layout.frame.height / ChartConstants.toPx(1.0)
                val frame = HashMap<String, Any?>()
                frame["x"] = zero
                frame["y"] = zero
                frame["width"] = width
                frame["height"] = height
                config["frame"] = frame
                map["config"] = config
                // The payload becomes a script expression string wrapping the serialized map, not
                // the map itself.
                payload = "JSON.stringify(" + bridge.toJson(map) + ")"
            }
            // The payload is the only argument, whether it is the JSON expression or the empty
            // map.
            val args = arrayOf<Any?>(payload)
            val scriptBridge = holder.first as ScriptBridge
            scriptBridge.executeJSFunction("getPrepareData", args, WordCloudCallback(booleanValue, bridge))
            Unit
        }
        17 -> onEntryResult(captured as ContentState, p1 as coil.compose.AsyncImagePainter.State.Error)
        18 -> onActionText(captured as ActionHandler, p1 as String)
        // A successful body is decoded as a nullable JsonElement, and a null body is read as "{}".
        // Other responses pass null. Malformed JSON throws from decodeFromString before the
        // callback runs.
        19 -> {
            val callback = captured as (JsonElement?) -> Any?
            val response = p1 as SealedPayload
            var element: JsonElement? = null
            if (response is InsightsSuccess) {
                val json = JsonConfig.json
                val body = response.body
                val text = body ?: "{}"
                element = json.decodeFromString(JsonElement.serializer().nullable, text) as JsonElement?
            }
            callback.invoke(element)
            Unit
        }
        20 -> {
            // The caller's (url, text) callback.
            val callback = captured as (String?, AnnotatedText?) -> Any?
            val response = p1 as SealedPayload
            var url: String? = null
            var text: AnnotatedText? = null
            // Only the first element of results is used. A missing results array, an empty array
            // or absent fields give an empty title and summary and a null URL.
            if (response is InsightsSuccess) {
                val json = JsonConfig.json
                val body = response.body
                val bodyText = body ?: "{}"
                // jsonObject and jsonArray throw IllegalArgumentException when the body or results
                // has a different JSON shape.
                val results = (json.decodeFromString(JsonElement.serializer(), bodyText) as JsonElement).jsonObject["results"]
                val resultObject: JsonObject?
                val firstResult = if (results != null) results.jsonArray.firstOrNull() as JsonElement? else null
                resultObject = if (results != null && firstResult != null) {
                    firstResult.jsonObject
                } else null
                val link: String?
                val urlElement = resultObject?.get("URL")
                link = if (resultObject != null && urlElement != null) urlElement.jsonPrimitive.contentOrNull else null
                var summary: String
                val summaryElement = resultObject?.get("summary")
                summary = if (resultObject == null || summaryElement == null) "" else (summaryElement.jsonPrimitive.contentOrNull ?: "")
                val cleanedSummary = NetworkUtils.cleanSummary(summary)
                var title: String
                val titleElement = resultObject?.get("title")
                title = if (resultObject == null || titleElement == null) "" else (titleElement.jsonPrimitive.contentOrNull ?: "")
                // The text is the title, styled as a link to the URL in the fixed colour, then a
                // newline, the URL, a blank line and the cleaned summary.
                val builder = ItemList(1)
                val linkText = link ?: ""
                // With no URL, the link action gets an empty string, yet the title is still
                // styled.
                val attributes = arrayOf<LinkAction>(WebLinkAction(linkText), HexColor("#388EFF"))
                val attributeList = attributes.asList()
                val titleSegment = RichTextSegment(title, attributeList)
                builder.configurations.add(titleSegment)
                builder.appendItem("\n")
                builder.appendItem(link ?: "")
                builder.appendItem("\n")
                builder.appendItem("\n")
                builder.appendItem(cleanedSummary)
                text = builder.toItemList()
                // url stays null when the result lacks a URL, even though text is built.
                url = link
            }
            callback.invoke(url, text)
            Unit
        }
        21 -> {
            // The caller's (Boolean) -> Unit callback: true when the request succeeded.
            val callback = captured as (Boolean) -> Any?
            val response = p1 as SealedPayload
            callback.invoke(response is InsightsSuccess)
            Unit
        }
        22, 23 -> {
            // The caller's (viewId, errorType) callback.
            val callback = captured as (String?, ZDErrorType) -> Any?
            val response = p1 as SealedPayload
            // errorType stays None on success and for any error that is not a Failure. A Failure
            // supplies its own type.
            var errorType = ZDErrorType.None
            val responseObject: JsonObject?
            if (response is InsightsSuccess) {
                val json = JsonConfig.json
                val body = response.body
                val text = body ?: "{}"
                responseObject = json.decodeFromString(JsonObject.serializer(), text) as JsonObject?
            } else {
                if (response is Failure) { errorType = response.errorType }
                responseObject = null
            }
            // viewId comes from data.viewId. A missing level leaves it null, and a data value that
            // is not an object throws from jsonObject.
            var viewId: String? = null
            if (responseObject != null) {
                val data = responseObject["data"] as JsonElement?
                if (data != null) {
                    val viewIdElement = data.jsonObject["viewId"] as JsonElement?
                    if (viewIdElement != null) {
                        viewId = viewIdElement.jsonPrimitive.contentOrNull
                    }
                }
            }
            callback.invoke(viewId, errorType)
            Unit
        }
        24 -> {
            // The answer hook's no-data alert; its body stands once beside its one site (NlpRequestSender.showNoDataAlert).
            // The case's handler is that sender.
            NlpRequestSender.showNoDataAlert(captured as NlpRequestSender, p1)
        }
        25 -> {
            // The caller's callback taking the response's JSON object (null when it failed).
            val callback = captured as (JsonObject?) -> Any?
            val response = p1 as SealedPayload
            var responseObject: JsonObject? = null
            if (response is InsightsSuccess) {
                val json = JsonConfig.json
                val body = response.body
                val text = body ?: "{}"
                // A body that is valid JSON but not an object throws instead of reaching the
                // callback.
                responseObject = json.decodeFromString(JsonObject.serializer(), text) as JsonObject?
            }
            callback.invoke(responseObject)
            Unit
        }
        // Yields true and posts the server's message only for the listed error codes, and only
        // when the last message is not already a ChitChatEntry, so repeated errors do not stack
        // entries.
        26 -> {
            val viewModel = captured as DashboardRepository3
            val error = p1 as ErrorModal
            if (arrayOf(6028L, 7545L, 7358L, 7321L, 7307L).asList().contains(error.errorCode) &&
                    viewModel.messagesFlow.value.lastOrNull() !is ChitChatEntry) {
                // The server's own message for these codes, as publishResults shows it.
                viewModel.scope.launch { viewModel.emitItem(ChitChatEntry(error.errorMessage)) }
                // true is returned right away, while the emission happens later on the view
                // model's scope.
                true
            } else false
        }
        27 -> renderListItem(captured as ListBlock, p1 as ListItem)
        28 -> {
            // Replaces the parser's spans with the given list, without copying it.
            val parser = captured as HyperlinkParser
            val spans = p1 as List<Nothing>
            parser.spans = spans
            Unit
        }
        // The axis picker's scale selection (ZDAxisPickerKt: { state.axisScaleItemAction(it) }).
        else -> (captured as ZDAxisSwapPickerState).axisScaleItemAction(p1 as SelectionFilterType)
    } }
}
