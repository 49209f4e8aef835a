/*
 * Hand-written kotlinx.serialization serializer that maps the eight String flags of
 * DashboardSettings to serial names under the dash. prefix. Decoding reads elements in whatever
 * order the decoder reports them until it signals the end, and any flag it never sees gets a
 * default. Encoding leaves out a flag that still equals "true" unless the format asks for defaults
 * to be written. The descriptor's element order fixes indices 0 to 7, which childSerializers,
 * deserialize and serialize all share, so any change has to be made in all three together.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

object DashboardSettingsSerializer : GeneratedSerializer<DashboardSettings> {
   /**
    * The count 8 must match the number of addElement calls. The true argument marks each element
    * optional, so input that lacks a key still decodes.
    */
   override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.ZDDashboardSettings", this, 8).apply {
         addElement("dash.drilldown", true)
         addElement("dash.export", true)
         addElement("dash.insights", true)
         addElement("dash.vud", true)
         addElement("dash.viewOptions", true)
         addElement("dash.fitToGrid", true)
         addElement("dash.hideColumn", true)
         addElement("dash.insights.embedded", true)
      }

   /**
    * Returns one String serializer per element, in the same index order as the descriptor.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
         StringSerializer,
         StringSerializer,
         StringSerializer,
         StringSerializer,
         StringSerializer,
         StringSerializer,
         StringSerializer,
         StringSerializer)

   override fun deserialize(decoder: Decoder): DashboardSettings {
      val descriptor = this.descriptor
      val composite = decoder.beginStructure(descriptor)
      // Bit i is set once element i has been read. For example, reading dash.export and then
      // dash.vud gives 2 or 8 = 10.
      var seen = 0
      var allowDrill: String? = null
      var allowExport: String? = null
      var allowInsights: String? = null
      var allowVUD: String? = null
      var showContextualMoreOptionForReport: String? = null
      var fitToGrid: String? = null
      var hideColumn: String? = null
      var allowEmbeddedInsights: String? = null
      var reading = true
      while (reading) {
         // A decoder may report indices in any order and may skip some. -1 is
         // CompositeDecoder.DECODE_DONE and ends the loop.
         val decodeElementIndex = composite.decodeElementIndex(descriptor)
         // An index outside 0 to 7 throws UnknownFieldException. If a key repeats, the later value
         // overwrites the earlier one.
         when (decodeElementIndex) {
            -1 -> {
               reading = false
            }
            0 -> {
               allowDrill = composite.decodeStringElement(descriptor, 0)
               seen = 1 or seen
            }

            1 -> {
               allowExport = composite.decodeStringElement(descriptor, 1)
               seen = seen or 2
            }

            2 -> {
               allowInsights = composite.decodeStringElement(descriptor, 2)
               seen = seen or 4
            }

            3 -> {
               allowVUD = composite.decodeStringElement(descriptor, 3)
               seen = seen or 8
            }

            4 -> {
               showContextualMoreOptionForReport = composite.decodeStringElement(descriptor, 4)
               seen = seen or 0x10
            }

            5 -> {
               fitToGrid = composite.decodeStringElement(descriptor, 5)
               seen = seen or 32
            }

            6 -> {
               hideColumn = composite.decodeStringElement(descriptor, 6)
               seen = seen or 64
            }

            7 -> {
               allowEmbeddedInsights = composite.decodeStringElement(descriptor, 7)
               seen = seen or 0x80
            }

            else -> throw UnknownFieldException(decodeElementIndex)
         }
      }
      // Ends the structure after the loop and before the result is built, so the decoder has
      // consumed the whole object.
      composite.endStructure(descriptor)
      // An element left out of the input keeps DashboardSettings' default, "true".
      return DashboardSettings(
         allowDrill ?: "true",
         allowExport ?: "true",
         allowInsights ?: "true",
         allowVUD ?: "true",
         showContextualMoreOptionForReport ?: "true",
         fitToGrid ?: "true",
         hideColumn ?: "true",
         allowEmbeddedInsights ?: "true")
   }

   /**
    * Writes the elements in index order 0 to 7.
    */
   override fun serialize(encoder: Encoder, value: DashboardSettings) {
      val descriptor = this.descriptor
      val composite = encoder.beginStructure(descriptor)
      // When the format asks for defaults, every flag is written. Otherwise only values other than
      // "true" are written: allowDrill "false" is encoded, while allowDrill "true" is omitted and
      // then restored to "true" on decoding.
      if (composite.shouldEncodeElementDefault(
            descriptor, 0) || value.allowDrill != "true") {
         composite.encodeStringElement(
            descriptor,
            0,
            value.allowDrill)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 1) || value.allowExport != "true") {
         composite.encodeStringElement(
            descriptor,
            1,
            value.allowExport)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 2) || value.allowInsights != "true") {
         composite.encodeStringElement(
            descriptor,
            2,
            value.allowInsights)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 3) || value.allowVUD != "true") {
         composite.encodeStringElement(
            descriptor,
            3,
            value.allowVUD)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 4) || value.showContextualMoreOptionForReport != "true") {
         composite.encodeStringElement(
            descriptor,
            4,
            value.showContextualMoreOptionForReport)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 5) || value.fitToGrid != "true") {
         composite.encodeStringElement(
            descriptor,
            5,
            value.fitToGrid)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 6) || value.hideColumn != "true") {
         composite.encodeStringElement(
            descriptor,
            6,
            value.hideColumn)
      }
      if (composite.shouldEncodeElementDefault(
            descriptor, 7) || value.allowEmbeddedInsights != "true") {
         composite.encodeStringElement(
            descriptor,
            7,
            value.allowEmbeddedInsights)
      }
      composite.endStructure(descriptor)
   }

   /**
    * DashboardSettings has no type parameters, so there are no parameter serializers.
    */
   override fun typeParametersSerializers(): Array<KSerializer<*>> =
      emptyArray()
}
