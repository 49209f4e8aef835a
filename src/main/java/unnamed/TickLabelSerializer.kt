/*
 * Reads and writes a tick label theme entry as a structure of five optional elements using
 * kotlinx.serialization. deserialize collects whichever elements the decoder reports, in any
 * order, and builds a TickLabel with fallbacks for the missing ones. serialize writes an element
 * only when it differs from that same fallback or the format asks for defaults. Because the
 * fallbacks match on both sides, leaving an element out of the output loses nothing when it is
 * read back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

internal object TickLabelSerializer : GeneratedSerializer<TickLabel> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtheme.modal.TickLabel", this,
          5).apply {
          // Every element is marked optional, so an empty object decodes to a label made entirely
          // of defaults.
          addElement("show", true)
          addElement("fontFamily", true)
          addElement("fontColor", true)
          addElement("fontWeight", true)
          addElement("showAs", true)
      }

  /**
   * Index order follows the descriptor: show and showAs are nullable, while the three font strings
   * are not.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      BooleanSerializer.nullable,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      )

  override fun deserialize(decoder: Decoder): TickLabel = decoder.decodeStructure(descriptor) {
      var bitMask0 = 0
      var show: Boolean? = null
      var fontFamily: String? = null
      var fontColor: String? = null
      var fontWeight: String? = null
      var showAs: String? = null
      while(true) {
          // An index outside 0 to 4 reaches the else branch and raises UnknownFieldException.
          when(val index = decodeElementIndex(descriptor)) {
              DECODE_DONE -> break
              0 -> {
                  show = decodeNullableSerializableElement(descriptor, 0,
                      BooleanSerializer, show)
                  bitMask0 = bitMask0 or 0x1
              }

              1 -> {
                  fontFamily = decodeStringElement(descriptor, 1)
                  bitMask0 = bitMask0 or 0x2
              }

              2 -> {
                  fontColor = decodeStringElement(descriptor, 2)
                  bitMask0 = bitMask0 or 0x4
              }

              3 -> {
                  fontWeight = decodeStringElement(descriptor, 3)
                  bitMask0 = bitMask0 or 0x8
              }

              4 -> {
                  showAs = decodeNullableSerializableElement(descriptor, 4,
                      StringSerializer, showAs)
                  bitMask0 = bitMask0 or 0x10
              }

              else -> throw UnknownFieldException(index)
          }
      }
      // An element not read keeps its default; the fontWeight element is the label's fontStyle.
      TickLabel(
          show = show,
          fontFamily =
          fontFamily ?: "default",
          fontColor = fontColor ?: "",
          fontStyle = fontWeight ?: "Regular",
          showAs = showAs,
      )
  }

  override fun serialize(encoder: Encoder, `value`: TickLabel) = encoder.encodeStructure(descriptor) {
      val showAs = value.showAs
      // The label's fontStyle is written under the element name fontWeight at index 3, the reverse
      // of the mapping used on read.
      val fontWeight = value.fontStyle
      val fontColor = value.fontColor
      val fontFamily = value.fontFamily
      val show = value.show
          // A null show is left out rather than written as null, unless the format encodes
          // defaults.
          if (shouldEncodeElementDefault(descriptor, 0) || show != null) {
              encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, show)
          }

          if (shouldEncodeElementDefault(descriptor, 1) || fontFamily != "default") {
              encodeStringElement(descriptor, 1, fontFamily)
          }

          if (shouldEncodeElementDefault(descriptor, 2) || fontColor != "") {
              encodeStringElement(descriptor, 2, fontColor)
          }

          // For example, a fontStyle of Bold differs from Regular and is written; Regular is
          // dropped unless defaults are encoded, and the fallback restores it on read.
          if (shouldEncodeElementDefault(descriptor, 3) || fontWeight != "Regular") {
              encodeStringElement(descriptor, 3, fontWeight)
          }

          if (shouldEncodeElementDefault(descriptor, 4) || showAs != null) {
              encodeNullableSerializableElement(descriptor, 4, StringSerializer, showAs)
          }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
