/*
 * Decodes a JSON object that holds a header array under "key" and a row table under "values" into
 * a flat list of dashboard items; encoding is not supported. The header is searched for
 * "dashboardName" and "objId" to find column positions. Each row then becomes one item, or one
 * item per nested pair when its third cell is an array. A missing section or column yields an
 * empty list rather than an error.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object DataMetaListSerializer : KSerializer<List<DashboardItem>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ZDViewBaseMetaList") { }

    override fun deserialize(decoder: Decoder): List<DashboardItem> {
        val views = ArrayList<DashboardItem>()

        if (decoder !is JsonDecoder) {
            // decodeJsonElement exists only on JsonDecoder, so any other format fails here with an
            // IllegalStateException.
            error("This serializer can only be used with JSON")
        }

        val rootElement = decoder.decodeJsonElement().jsonObject
        val httpResponseElement = rootElement["key"]?.let { it.jsonArray }
            ?: return emptyList()

        val table = rootElement["values"]?.let { it.jsonArray } ?: return emptyList()
        // Column positions come from the header. For header ["dashboardName","objId"], the name
        // index is 0 and the id index is 1.
        val nameColumnIndex = httpResponseElement.indexOfFirst { it.jsonPrimitive.content == "dashboardName" }
        val idColumnIndex = httpResponseElement.indexOfFirst { it.jsonPrimitive.content == "objId" }
        // If either column is absent its index is -1, so the method returns an empty list instead
        // of reading cell -1.
        if (idColumnIndex == -1 || nameColumnIndex == -1) return emptyList()

        for (element in table) {
            val values = element.jsonArray

            // A row whose third cell is an array holds nested (id, name) pairs
            when {
                // Row ["Sales","7",[["3","Q1"]]] yields one item with id "3", referenceName "Q1"
                // and viewName "Sales". The row's own id cell is ignored.
                values.size > 2 && values[2] is JsonArray -> {
                    val module = values[nameColumnIndex].jsonPrimitive.content
                    val checkBoxElements = values[2].jsonArray
                    for (checkBoxElement in checkBoxElements) {
                        val pair = checkBoxElement.jsonArray
                        // Pairs with fewer than two entries are skipped silently.
                        if (pair.size >= 2) {
                            val viewNameValue = pair[1]
                                .jsonPrimitive.content
                            val viewIdValue = pair[0]
                                .jsonPrimitive.content
                            views.add(DashboardItem(referenceName = viewNameValue, id = viewIdValue, viewName = module))
                        }
                    }
                }

                // Row ["Sales","7"] yields referenceName "Sales" and id "7". Rows with fewer than
                // two cells fall through to the skip branch.
                values.size >= 2 -> {
                    views.add(DashboardItem(referenceName = values[nameColumnIndex].jsonPrimitive.content, id = values[idColumnIndex].jsonPrimitive.content))
                }

                else -> continue
            }
        }

        return views
    }

    override fun serialize(encoder: Encoder, value: List<DashboardItem>) {
        // Always throws, so this serializer works only for reading.
        throw UnsupportedOperationException("Serialization is not supported for ZDViewBaseMetaListSerializer")
    }
}
