/*
 * Converts the conversation response model to and from a kotlinx.serialization structure of eight
 * elements. The descriptor names the elements and childSerializers supplies a serializer per
 * index. deserialize collects elements into locals, together with a presence mask that becomes the
 * first constructor argument, and serialize writes them back in index order. input, skillType and
 * qd are registered as required and are written unconditionally. The other five are optional and
 * are skipped on encode while they hold the value they are compared against, unless the format
 * asks for defaults.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object AskZiaConversationResponseSerializer : GeneratedSerializer<ZDAskZiaConversationResponse> {
  /**
   * The eight addElement calls set indices 0 to 7 in order, and false marks input, skillType and
   * qd as required. The serial name "LLMOutputLogs" maps to the local llmOutputLogs and to the
   * property LLMOutputLogs.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaConversationResponse",
      this, 8).apply {
    addElement("input", false)
    addElement("interpretations", true)
    addElement("skillType", false)
    addElement("qd", false)
    addElement("output", true)
    addElement("LLMOutputLogs", true)
    addElement("isConvHistoryCleared", true)
    addElement("isConvHistoryAutoCleared", true)
  }

  /**
   * Entries follow index order. interpretations (1) and LLMOutputLogs (5) are optional but
   * non-null, so they get plain serializers, while output and the two flags are wrapped with
   * nullable.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val lazys=ZDAskZiaConversationResponse.lazySerializers
    val string=String.serializer()
    // Only interpretations, element 1, takes its serializer from lazySerializers, so the slot
    // number must stay equal to that element index.
    val list=lazys[1].value as KSerializer<*>
    val nullable=OutputLogsSerializer.nullable
    val boolean=Boolean.serializer()
    val nullable2=boolean.nullable
    // The qd entry is not wrapped with nullable, so qd is read and written as a non-null object.
    return arrayOf(string, list, string, ZiaQueryDetailsSerializer, nullable, string, nullable2,
        boolean.nullable)
  }

  /**
   * Elements arrive in decoder order; each one sets bit i of seen, and -1 ends the loop. Example:
   * input containing only input, skillType and qd gives seen = 1 or 4 or 8 = 13.
   */
  public override fun deserialize(decoder: Decoder): ZDAskZiaConversationResponse {
    val descriptor=this.descriptor
    val composite=decoder.beginStructure(descriptor=descriptor)
    val lazys=ZDAskZiaConversationResponse.lazySerializers
    var input: kotlin.String? = null
    var interpretations: List<*>? = null
    var skillType: kotlin.String? = null
    var qd: ZiaQueryDetails? = null
    var output: OutputLogs? = null
    var llmOutputLogs: kotlin.String? = null
    var isConvHistoryCleared: kotlin.Boolean? = null
    var isConvHistoryAutoCleared: kotlin.Boolean? = null
    // Bit mask of the elements that were present in the input
    var seen=0
    var doDecode: Boolean=true
    while (doDecode) {
      val decodeElementIndex=composite.decodeElementIndex(descriptor=descriptor)
      when (decodeElementIndex) {
        -1 ->  {
          doDecode=false
        } 
        0 ->  {
          input=composite.decodeStringElement(descriptor=descriptor, index=0)
          seen=seen or 1
        } 
        1 ->  {
          // interpretations uses the non-null decodeSerializableElement, and previousValue passes
          // on any list produced by an earlier occurrence of the same key.
          interpretations=composite.decodeSerializableElement(descriptor=descriptor, index=1,
              deserializer=lazys[1].value as KSerializer<List<*>>, previousValue=interpretations)
          seen=seen or 2
        } 
        2 ->  {
          skillType=composite.decodeStringElement(descriptor=descriptor, index=2)
          seen=seen or 4
        } 
        // The local stays null only when the element never appears, in which case bit 3 stays
        // clear.
        3 ->  {
          qd=composite.decodeSerializableElement(descriptor=descriptor, index=3,
              deserializer=ZiaQueryDetailsSerializer, previousValue=qd)
          seen=seen or 8
        } 
        4 ->  {
          output=composite.decodeNullableSerializableElement(descriptor=descriptor, index=4,
              deserializer=OutputLogsSerializer, previousValue=output)
          seen=seen or 0x10
        } 
        5 ->  {
          // The LLMOutputLogs element is read as a plain non-null string into llmOutputLogs.
          llmOutputLogs=composite.decodeStringElement(descriptor=descriptor, index=5)
          seen=seen or 0x20
        } 
        6 ->  {
          isConvHistoryCleared=composite.decodeNullableSerializableElement(descriptor=descriptor, index=6,
              deserializer=Boolean.serializer(), previousValue=isConvHistoryCleared)
          seen=seen or 0x40
        } 
        7 ->  {
          isConvHistoryAutoCleared=composite.decodeNullableSerializableElement(descriptor=descriptor, index=7,
              deserializer=Boolean.serializer(), previousValue=isConvHistoryAutoCleared)
          seen=seen or 0x80
        } 
        else ->  {
          // Any index other than -1 and 0 to 7 throws UnknownFieldException, which carries that
          // index.
          throw UnknownFieldException(decodeElementIndex)
        } 
      }
    }
    composite.endStructure(descriptor=descriptor)
    // The seen mask comes first, then the locals in element index order.
    return ZDAskZiaConversationResponse(seen, input, interpretations, skillType,
        qd, output, llmOutputLogs, isConvHistoryCleared, isConvHistoryAutoCleared)
  }

  /**
   * input, skillType and qd are written with no condition. Every other element is written when
   * shouldEncodeElementDefault is true for its index, or when its value differs from the one it is
   * compared against. Example: with a format that skips defaults, a value with an empty
   * interpretations list and null output and flags writes only input, skillType and qd, plus
   * LLMOutputLogs when it fails its comparison below.
   */
  public override fun serialize(encoder: Encoder, `value`: ZDAskZiaConversationResponse) {
    val descriptor=this.descriptor
    val composite=encoder.beginStructure(descriptor=descriptor)
    val lazys=ZDAskZiaConversationResponse.lazySerializers
    composite.encodeStringElement(descriptor=descriptor, index=0, value=value.input)
    // The != compares by list equality, so any empty List implementation is skipped, not only one
    // particular instance.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=1) ||
        value.interpretations!=emptyList<Any?>())  {
      composite.encodeSerializableElement(descriptor=descriptor, index=1,
          serializer=lazys[1].value as KSerializer<List<*>>, value=value.interpretations)
    }
    composite.encodeStringElement(descriptor=descriptor, index=2, value=value.skillType)
    // qd has no condition and no null handling; it always goes to the non-null encode call.
    composite.encodeSerializableElement(descriptor=descriptor, index=3, serializer=ZiaQueryDetailsSerializer,
        value=value.qd)
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=4) ||
        value.output!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=4,
          serializer=OutputLogsSerializer, value=value.output)
    }
    // LLMOutputLogs is non-null and is compared with a string literal rather than with null. When
    // it is written, it goes through encodeStringElement, not through a nullable call.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=5) ||
        value.LLMOutputLogs!="")  {
      composite.encodeStringElement(descriptor=descriptor, index=5, value=value.LLMOutputLogs)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=6) ||
        value.isConvHistoryCleared!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=6,
          serializer=Boolean.serializer(), value=value.isConvHistoryCleared)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=7) ||
        value.isConvHistoryAutoCleared!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=7,
          serializer=Boolean.serializer(), value=value.isConvHistoryAutoCleared)
    }
    // Closes the structure begun in this method.
    composite.endStructure(descriptor=descriptor)
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
