/*
 * Bundles many small actions into one Function0: each instance holds a kind number and two untyped
 * arguments. invoke switches on kind, casts both arguments to the types that branch needs, and
 * runs it. Kinds 0 to 28 have their own branches; kind 29, made by the first secondary
 * constructor, and any other number reach the last branch. Some branches act only for effect and
 * return Unit, while others return a built object, map, descriptor or flag, so the type of the
 * result depends on kind. Arguments of the wrong type fail with ClassCastException only once
 * invoke runs.
 */
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNames

import kotlinx.coroutines.CoroutineStart

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineStart as StartMode

import kotlinx.coroutines.CoroutineScope
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.view.textclassifier.TextClassification

import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.shareview.ShareViewPresenter
import com.zoho.dashboards.shareview.views.AccessURLOptionType

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange
import kotlin.text.Regex
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.Modifier

/**
 * kind selects the branch that invoke runs, and firstArg and secondArg are that branch's inputs.
 * Both are stored as given, so nothing about them is checked until invoke casts them.
 */
class ThunkDispatcher(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function0<Any?> {

    /**
     * Builds kind 29, whose branch runs action and then completes dispatcher when one is given.
     */
    constructor(action: Function0<*>, owner: CallbackOwner?, dispatcher: BackPressDispatcher?) :
        this(29, action, dispatcher)

    /**
     * Builds kind 23, which acts on the link annotation held by range.
     */
    constructor(scope: LinkScope?, range: androidx.compose.ui.text.AnnotatedString.Range<*>, uriHandler: androidx.compose.ui.platform.UriHandler) :
        this(kind = 23, firstArg = range, secondArg = uriHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The last expression of each branch is what invoke returns.
        return when (kind) {
            0 -> {
                val callback = firstArg as TabCallback
                val host = secondArg as FocusHost
                callback.update(host)
                Unit
            }
            // Builds a map from every alternative JSON name to the index of the element that
            // declares it, taking elements in index order.
            1 -> {
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as kotlinx.serialization.json.Json
                val configuration = json.configuration
                JsonDescriptorUtils.resolveNamingStrategy(json, descriptor)
                val count = descriptor.elementsCount
                val outerMap = LinkedHashMap<String, Int>()
                for (i in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(i) as Iterable<*>
                    val annotationIterable = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            annotationIterable.add(annotation)
                        }
                    }
                    // An element contributes names only when exactly one JsonNames annotation is
                    // found; with none or with several, singleOrNull gives null and the element is
                    // skipped.
                    val jsonNames = annotationIterable.singleOrNull() as JsonNames?
                    jsonNames?.names?.forEach { name ->
                        val elementKind =
                            if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) "enum value" else "property"
                        // A name that is already mapped throws, even when the same element lists
                        // it twice. Example: element 0 named id and uid, then element 1 named uid,
                        // fails on uid and the message names both elements.
                        if (name in outerMap) {
                            throw kotlinx.serialization.SerializationException(
                                "The suggested name '$name' for $elementKind ${descriptor.getElementName(i)} is already one of the names for $elementKind " +
                                        "${descriptor.getElementName(outerMap.getValue(name))} in $descriptor"
                            )
                        }
                        outerMap[name] = i
                    }
                }
                // When no names were found, emptyMap is returned instead of the empty
                // LinkedHashMap.
                if (outerMap.isNotEmpty()) outerMap else emptyMap<String, Int>()
            }
            // Fills configuration.element from the modifier nodes of layoutNode whose kindSet has
            // bit 8 set, handling each node and its delegates depth-first.
            2 -> {
                val layoutNode = firstArg as CellValue
                val configuration = secondArg as Ref.ObjectRef<Any?>
                val chain: Modifier.Node = layoutNode.nodes
                // The tail's aggregate set covers the whole chain, so when its bit is clear the
                // walk is skipped entirely.
                if (chain.tail.aggregateKindSet and 8 != 0) {
                    var node = chain.head
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            var current: FocusHost? = node
                            var stack: GrowableArray? = null
                            while (current != null) {
                                if (current is SemanticsModifier2) {
                                    // The reset runs first, so the merge flag and this node's own
                                    // values go into the fresh configuration rather than the
                                    // earlier one.
                                    if (current.resetsConfiguration()) {
                                        val fresh = SemanticsConfig()
                                        configuration.element = fresh
                                        fresh.isReset = true
                                    }
                                    if (current.mergesDescendants()) {
                                        (configuration.element as SemanticsConfig).isMerging = true
                                    }
                                    current.applyTo(configuration.element as SemanticsReceiver)
                                } else if (current.kindSet and 8 != 0 && current is NodeDelegator) {
                                    // Walk the delegates, keeping the first match and stacking the rest
                                    var delegate = current.delegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 8 != 0) {
                                            matches++
                                            if (matches == 1) {
                                                current = delegate
                                            } else {
                                                // From the second match on, every match, including
                                                // the first, goes onto the stack and current is
                                                // cleared. Example: delegates A, B and C where A and
                                                // C match leave A and C stacked, current null, and
                                                // the next node taken from the stack.
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<FocusHost>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.nextDelegate
                                    }
                                    // A single match is followed directly on the next pass without
                                    // touching the stack. Zero or several matches fall through,
                                    // and the next node comes from NodeTraversal.popOrNull; this
                                    // node's walk ends when that returns null.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                current = NodeTraversal.popOrNull(stack)
                            }
                        }
                        node = node.next
                    }
                }
                Unit
            }
            // Keys the flow by the holder's current visible range together with the item's value.
            3 -> {
                val item = firstArg as Item
                val holder = secondArg as Holder
                val itemValue = item.value as ItemValue
                val range = holder.state.visibleRange.value as IntRange
                val key = RangedKey(range, itemValue)
                RangeFlow(holder, itemValue, key)
            }
            // Works like kind 3, but reads the range through the holder in
            // navigator.state.visibleRange and builds a ScrollNode.
            4 -> {
                val item = firstArg as Item
                val navigator = secondArg as PagedNavigator
                val pageItems = item.value as PageItems
                val viewport = (navigator.state.visibleRange as ValueHolder).value as IntRange
                val key = RangedKey(viewport, pageItems)
                ScrollNode(navigator, pageItems, key)
            }
            5 -> {
                // The collector starts with an empty map.
                val store = firstArg as SettingsStore
                val keyInfo = secondArg as KeyMapperInfo
                MappedFlowCollector(store, emptyMap(), keyInfo)
            }
            6 -> {
                val sheetState = firstArg as ResizableState
                val scope = secondArg as CoroutineScope
                // The sheet's confirmChange is asked whether PartiallyExpanded is allowed. Only a
                // true answer launches the coroutine, and the branch returns true either way.
                if (sheetState.state.confirmChange.invoke(SheetAnchor.PartiallyExpanded) as Boolean) {
                    scope.launch(block = DashboardActionLambda2(sheetState, null, 7))
                }
                true
            }
            7 -> {
                val holder = firstArg as TaggedHolder3
                val callback = secondArg as UnitCallback
                val counter = holder.counterRef as Counter
                // The callback fires only while the counter reads 0.
                if (counter.get() == 0) {
                    callback.invoke()
                }
                Unit
            }
            8 -> {
                val serialName = firstArg as String
                val elementDescriptor = secondArg as Any
                // kotlinx-serialization's ObjectSerializer descriptor: its builder sets the private _annotations, by real name.
                kotlinx.serialization.descriptors.buildSerialDescriptor(
                    serialName,
                    kotlinx.serialization.descriptors.StructureKind.OBJECT
                ) { annotations = libraryMember(elementDescriptor, libraryType("kotlinx.serialization.internal.ObjectSerializer"), "_annotations") as List<Annotation> }
            }
            // Starts a coroutine through CanvasKt.startCoroutine on IoDispatcher with the given
            // context, and returns its result cast to PendingResult.
            9 -> {
                val context = firstArg as CoroutineContext
                val source = secondArg as AsyncSource
                val handler = SuspendLambdaHandler(source, null, 2)
                CanvasKt.startCoroutine(IoDispatcher.INSTANCE, context, handler, 2).result as PendingResult
            }
            10 -> {
                val listener = firstArg as Listener
                val callback = secondArg as Function2<String, String, Unit>
                listener.callback = callback
                Unit
            }
            11 -> {
                val set = firstArg as Completer
                val observer = secondArg as Observer2
                val elements = set.elements
                val metadata = set.metadata
                // The scan stops at index metadata.size - 2, so the final metadata word is never
                // read; with fewer than two words, lastIndex is below 0 and nothing is recorded.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Each metadata word packs eight slots; a byte below 0x80 marks a full slot
                    while (true) {
                        var slot = metadata[i]
                        // The test masks with the same constant it compares against, so a word is
                        // skipped whole only when every one of its bytes passes the test; other
                        // words have their bytes scanned one by one.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // limit is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. Before it, i - lastIndex is negative, so its inverse is
                            // non-negative and the shift gives 0; at lastIndex, the inverse is -1
                            // and the shift gives 1.
                            val limit = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until limit) {
                                if ((slot and 0xffL) < 128L) {
                                    // Slot j of word i maps to element index i * 8 + j; for
                                    // example, word 2, slot 5 is element 21.
                                    val element = elements[(i shl 3) + j]
                                    (observer as ObserverTarget2).record(element)
                                }
                                slot = slot shr 8
                            }
                            // Only the word at lastIndex has a limit of 7, so this ends the scan
                            // right after it.
                            if (limit != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            12 -> {
                val regex = firstArg as Regex
                val input = secondArg as CharSequence
                regex.b(input)
            }
            13 -> {
                ReportViewActivity.onInitializeReportActivity(
                    firstArg as ReportViewActivity,
                    secondArg as Bundle?
                )
            }
            14 -> {
                val callback = firstArg as ErrorCallback
                var message = (secondArg as Exception).message
                // A null exception message is replaced, so ErrorMessage always receives text.
                if (message == null) {
                    message = "Unknown error"
                }
                callback.onError(ErrorMessage(message))
                Unit
            }
            // Builds a descriptor with no type-parameter descriptors, handing the serializer to
            // SealedClassLambda with tag 0.
            15 -> {
                val serialName = firstArg as String
                val serializer = secondArg as SealedTypeSerializer<*>
                ScopePlacement.buildDescriptor(
                    serialName,
                    SharedDispatchers.DEFAULT_DISPATCHER,
                    arrayOf<SerialDescriptor>(),
                    SealedClassLambda(serializer, 0)
                )
            }
            16 -> {
                val function1 = firstArg as Function1<ListState, Unit>
                val listState = secondArg as ListState
                function1(listState)
            }
            17 -> {
                val presenter = firstArg as ShareViewPresenter
                val optionType = secondArg as AccessURLOptionType
                presenter.alertViewData = null
                presenter.createURLorUpdateConfig(optionType, true)
            }
            18 -> {
                val presenter = firstArg as ShareViewPresenter
                val function1 = secondArg as Function1<String, Unit>
                ShareViewPresenter.fetchPublishConfigAfterRemove(presenter, function1)
            }
            19 -> {
                val key = firstArg as ResultKey
                val holder = secondArg as ResultHolder2
                // Equal keys do nothing. A different key removes the items matched by
                // MultiCaseLambda(key, 0) and, when holder.state and its owner are both present,
                // calls createRequest on that owner.
                if (key != holder.value) {
                    MutableCollectionUtils.removeWhere(holder.items, MultiCaseLambda(key, 0))
                    holder.state?.let {
                        val owner = it.owner
                        owner?.createRequest(it, null)
                    }
                }
                Unit
            }
            20 -> {
                val context = firstArg as Context
                val classification = secondArg as TextClassification
                // classification.intent must be non-null, or the !! throws. The request code is
                // the hash of the text, or 0 when there is no text.
                val text = classification.text
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val intent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent!!,
                    67108864 or 134217728
                )
                PendingIntentSender.send(intent)
                Unit
            }
            21 -> {
                val scope = firstArg as CoroutineScope
                val function1 = secondArg as Function1<Continuation<Any?>, Unit>
                // UNDISPATCHED runs the block on the calling thread until its first suspension, so
                // the work before that point has already started when invoke returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { (function1 as suspend () -> Unit).invoke() }
                Unit
            }
            // Computes a packed position next to the selection handle. It stays unspecified when
            // the anchor, a non-empty text, the selected handle, the layout or the nearness test
            // below fails.
            22 -> {
                val controller = firstArg as ShareAccessCallback
                val viewportSize = ((secondArg as ObservableValue).value as PackedSize).packedValue
                val anchor = controller.anchorPosition()
                // Packed form of an unspecified position
                var packedPosition = 9205357640488583168L
                if (anchor != null) {
                    val anchorValue = anchor.packedValue
                    val currentText = controller.currentText()
                    if (currentText != null && currentText.text.length != 0) {
                        val handle = controller.selectedHandle.value as CursorKind?
                        if (handle != null) {
                            // END and MID read the high 32 bits of the packed selection range, and
                            // START reads the low 32 bits. Example: with high 5 and low 9, END
                            // gives 5 and START gives 9. Any other handle calls
                            // ErrorReporter2.fail, and if that returns, invoke returns null.
                            val rawOffset = when (handle) {
                                CursorKind.END, CursorKind.MID -> (controller.selection().packedRange shr 32).toInt()
                                CursorKind.START -> (controller.selection().packedRange and 0xffffffffL).toInt()
                                else -> {
                                    ErrorReporter2.fail()
                                    return null
                                }
                            }
                            val layoutState = controller.layoutState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val currentState = controller.layoutState
                                    if (currentState != null) {
                                        val layoutText = currentState.delegate.text
                                        if (layoutText != null) {
                                            // The raw offset is mapped into the transformed text
                                            // and clamped to its length, so an offset past the end
                                            // lands on the last position.
                                            val offset = controller.offsetMapping.toTransformed(rawOffset)
                                                .coerceIn(0, layoutText.text.length)
                                            // x is the float stored in the high 32 bits of the
                                            // anchor's layout position.
                                            val x = Float.fromBits((layoutResult.toLayoutPosition(anchorValue) shr 32).toInt())
                                            val paragraphs = layoutResult.paragraphs
                                            val lines = paragraphs.lines
                                            val line = lines.lineForOffset(offset)
                                            val left = paragraphs.lineLeft(line)
                                            val right = paragraphs.lineRight(line)
                                            // Using min and max keeps the clamp valid when
                                            // lineLeft is greater than lineRight.
                                            val boundedX = x.coerceIn(Math.min(left, right), Math.max(left, right))
                                            // The position is kept only when the viewport size is
                                            // zero, or when x is no further from the line than
                                            // half the viewport width (the high 32 bits, halved as
                                            // an Int). Example: width 200 gives 100; with a line
                                            // spanning 20 to 300, x 350 clamps to 300, which is 50
                                            // away, so it is kept. x 450 is 150 away, so the
                                            // position stays unspecified.
                                            if (PackedSize.isEqual(viewportSize, 0L)
                                                || !(Math.abs(x - boundedX) > (viewportSize shr 32).toInt() / 2)
                                            ) {
                                                val top = lines.lineTop(line)
                                                // Takes the vertical center of the line, for example
                                                // top 40 and bottom 60 give 50. The clamped x goes
                                                // into the high 32 bits and this y into the low 32
                                                // bits.
                                                val centerY = (lines.lineBottom(line) - top) / 2.0f + top
                                                packedPosition = (boundedX.toRawBits().toLong() shl 32) or
                                                        (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                AskZiaMessageItem(packedPosition)
            }
            23 -> {
                val range = firstArg as androidx.compose.ui.text.AnnotatedString.Range<*>
                val uriHandler = secondArg as androidx.compose.ui.platform.UriHandler
                // A Url link uses its interaction listener when it has one and only otherwise
                // opens the URL; an IllegalArgumentException from openUri is dropped. A Clickable
                // link acts only through its listener, and other annotation types do nothing.
                val link = range.item
                if (link is androidx.compose.ui.text.LinkAnnotation.Url) {
                    val listener = link.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            val urlString = link.url
                            uriHandler.openUri(urlString)
                        } catch (ignored: IllegalArgumentException) {
                        }
                    }
                } else if (link is LinkAnnotation.Clickable) {
                    val clickable = link.linkInteractionListener
                    if (clickable != null) {
                        clickable.onClick(link)
                    }
                }
                Unit
            }
            24 -> {
                val isSchemeList = firstArg as ArrayList<*>
                val parts = secondArg as UrlParts
                val origin = parts.url
                // With a non-empty list, returns the path part of parts.url. The search for '/'
                // starts at the scheme name's length plus 3, and the path ends before the first
                // '?' or '#'. Example: a five-letter scheme starts the search at 8; with '/' at 12
                // and '?' at 16, the result is characters 12 to 15. With no '/', the result is an
                // empty string.
                if (isSchemeList.isNotEmpty()) {
                    val start = StringUtils.indexOf(origin, '/', parts.scheme.name.length + 3, 4)
                    if (start != -1) {
                        val firstDelimiter = StringUtils.indexOfAny(origin, charArrayOf('?', '#'), start, false)
                        if (firstDelimiter == -1) origin.substring(start) else origin.substring(start, firstDelimiter)
                    } else ""
                } else ""
            }
            25 -> {
                val view = firstArg as android.view.View
                val listener = secondArg as LifecycleAttachListener
                view.removeOnAttachStateChangeListener(listener)
                Unit
            }
            26 -> {
                val registry = firstArg as ObserverRegistry
                val entry = secondArg as ObserverEntry
                registry.remove(entry)
                Unit
            }
            27 -> {
                val function1 = firstArg as Function1<ZDSharedInfo, Unit>
                val chartConfigData = secondArg as ZDSharedInfo
                function1(chartConfigData)
            }
            28 -> {
                val repository = firstArg as FolderRepository
                val entry = secondArg as FolderEntry
                (repository.source as FolderSink).accept(entry)
                Unit
            }
            else -> {
                // Runs the action first and then completes the dispatcher; a null dispatcher only
                // skips the completion.
                val function0 = firstArg as Function0<Unit>
                val dispatcher = secondArg as BackPressDispatcher?
                function0.invoke()
                if (dispatcher != null) dispatcher.complete()
                Unit
            }
        }
    }
}
