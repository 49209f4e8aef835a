/*
 * One collector turns emitted row positions into a single load request for a missing row, guarded
 * by a shared loading flag. The other wraps a JSON stream extension into a chunked decoding flow.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

class ReportListEndCollector(
    private val listState: SheetSectionBuilder,
    private val scrollState: ScrollableState,
    private val listEndCallback: TableCellListener,
    private val loadingFlag: MutableState<Boolean>,
    private val listIndexMap: State<Map<Int, *>>
) : FlowCollector<List<Int>> {

    override suspend fun emit(value: List<Int>) {
        // Emissions are dropped while a load is in flight; only the load callback clears the flag.
        if (loadingFlag.value || value.isEmpty()) return

        // Positions are shifted down by one and negatives are dropped: [0, 1, 5] becomes [0, 4].
        val columnIndices = value
            .map { it - 1 }
            .filter { it >= 0 }

        // Picks the first index whose position key is absent from listIndexMap and whose row is
        // reported missing; if none qualifies, nothing is loaded.
        val targetIndex = columnIndices.firstOrNull {
            listIndexMap.value[it + 1] == null &&
                    listState.isRowMissing(it)
        } ?: return

        // True when the missing row lies before the start of the current range.
        val scrollToBeginning = targetIndex < listState.range.startIndex

        loadingFlag.value = true
        // Halts any running scroll before more rows are requested.
        scrollState.stopScroll(MutatePriority.PreventUserInput)
        listEndCallback.onListEndReached(targetIndex, scrollToBeginning) {
            loadingFlag.value = false
        }
    }
}

class DeserializingCollector(
    private val downstream: FlowCollector<Any?>,
    private val content: ContentChannel,
    private val charset: Charset,
    private val typeInfo: TypeDescriptor,
    private val owner: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a JsonStreamExtension throws ClassCastException here.
        val extension = value as JsonStreamExtension
        // Only UTF-8 streams of the stream type are decoded element by element.
        val converted = if (charset == Charsets.UTF_8 && typeInfo.type == StreamType::class) {
            val elementType = elementTypeOf(typeInfo)
            val serializer = serializerFor(extension.format.serializersModule, elementType)
            ChunkedFlow(
                DecodeSequenceBlock(extension, owner, serializer, charset, null, 12),
                decodingReader(content, charset)
            )
        } else {
            // Other charsets or types emit null downstream instead of a flow.
            null
        }
        downstream.emit(converted)
    }
}
