/*
 * kotlinx.serialization serializer for WidgetPayload with four optional elements: a JSON element,
 * a widget list, a string title and a pictorial-text layout. deserialize accepts the elements in
 * any order and records in a bit mask which indices appeared; after endStructure it fills absent
 * ones with defaults. serialize writes an element only when it differs from that default or the
 * format asks for defaults. The element order in the descriptor, childSerializers and both methods
 * must stay the same.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZiaPictorialValSerializer: GeneratedSerializer<WidgetPayload> {
  /**
   * 4 is the element count; each element is marked optional, so input may omit it.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.ZiaPictorialVal", this, 4).apply {
    addElement("widget", true)
    addElement("chart", true)
    addElement("insightType", true)
    addElement("text", true)
  }

  /**
   * Entries follow indices 0 to 3; only index 1 is non-nullable, and it reuses the serializer that
   * WidgetPayload exposes.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    NullableSerializer(JsonElementSerializer),
    WidgetPayload.childSerializers[1].value,
    NullableSerializer(StringSerializer),
    NullableSerializer(ZiaPictorialTextSerializer)
  )

  override fun deserialize(decoder: Decoder): WidgetPayload {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    val serializers = WidgetPayload.childSerializers
    var mask: Int
    var json: kotlinx.serialization.json.JsonElement? = null
    var widgets: ArrayList<Any?>? = null
    var title: String? = null
    var layout: PictorialTypeInfo? = null
    var loop = true
    // Bit values per element: 1 for json, 2 for widgets, 4 for title and 8 for layout.
    var flag = 0
    while (loop) {
      // -1 is the decoder's signal that the structure has no more elements.
      val index = composite.decodeElementIndex(desc)
      when (index) {
        -1 -> loop = false
        0 -> {
          mask = flag or 1
          // The earlier json is passed as the previous value, so a repeated key lets the decoder
          // build on or replace it.
          json = composite.decodeNullableSerializableElement(descriptor, 0, JsonElementSerializer, json) as kotlinx.serialization.json.JsonElement?
          flag = mask
        }
        1 -> {
          mask = flag or 2
          widgets = composite.decodeSerializableElement(
            descriptor,
            1, serializers[1].value as KSerializer<ArrayList<Any?>>, widgets
          ) as ArrayList<Any?>?
          flag = mask
        }
        2 -> {
          mask = flag or 4
          title = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, title) as String?
          flag = mask
        }
        3 -> {
          mask = flag or 8
          layout = composite.decodeNullableSerializableElement(descriptor, 3, ZiaPictorialTextSerializer, layout) as PictorialTypeInfo?
          flag = mask
        }
        else -> {
          // Any index outside 0 to 3 fails decoding.
          SerializationErrors.throwUnknownIndex(index)
        }
      }
    }
    composite.endStructure(desc)
    val insightsPayload = WidgetPayload()
    // Example: input with only widgets and title leaves flag at 2 or 4, which is 6, so json and
    // layout become null.
    insightsPayload.json = if ((flag and 1) == 0) null else json
    // A missing widgets element yields a new empty list; a present one is non-null because index 1
    // is decoded non-nullably.
    insightsPayload.widgets = if ((flag and 2) == 0) ArrayList() else widgets!!
    insightsPayload.title = if ((flag and 4) == 0) null else title
    insightsPayload.layout = if ((flag and 8) == 0) null else layout
    return insightsPayload
  }

  override fun serialize(encoder: Encoder, value: WidgetPayload) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    val layout = value.layout
    val title = value.title
    val widgets = value.widgets
    val json = value.json
    val serializers = WidgetPayload.childSerializers
    if (composite.shouldEncodeElementDefault(desc, 0) || (json != null)) composite.encodeNullableSerializableElement(
      desc, 0, JsonElementSerializer, json
    )
    // The comparison uses list equality, so an empty widgets list is omitted unless defaults are
    // requested.
    if (composite.shouldEncodeElementDefault(desc, 1) || (widgets != ArrayList<Any?>())) composite.encodeSerializableElement(
      desc, 1, serializers[1].value as KSerializer<ArrayList<Any?>>,
      widgets
    )
    if (composite.shouldEncodeElementDefault(desc, 2) || (title != null)) composite.encodeNullableSerializableElement(
      desc, 2,
      StringSerializer, title
    )
    if (composite.shouldEncodeElementDefault(desc, 3) || (layout != null)) composite.encodeNullableSerializableElement(
      desc, 3,
      ZiaPictorialTextSerializer, layout
    )
    composite.endStructure(desc)
  }

  /**
   * No type-parameter serializers are supplied.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_ARRAY
}
