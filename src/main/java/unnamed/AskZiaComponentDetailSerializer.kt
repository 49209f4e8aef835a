/*
 * Converts the component detail model to and from a kotlinx.serialization structure of 26
 * elements. The descriptor fixes each element's name and index, and childSerializers gives a
 * serializer for every index in that same order. deserialize reads elements in whatever order the
 * input supplies them into locals and records which ones appeared; serialize writes them back in
 * index order. The three list elements (indices 4, 5 and 21) take their serializers from the
 * model's lazySerializers array at the matching slot. The element order, that array and the
 * constructor's parameter order must therefore stay aligned. Encoding drops an optional element
 * that still holds the value it is compared against, unless the format asks for defaults.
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
public object AskZiaComponentDetailSerializer : GeneratedSerializer<ZDAskZiaComponentDetail> {
  /**
   * The 26 passed here is the element count and matches the number of addElement calls below. The
   * order of those calls gives the indices 0 to 25 that every when branch, childSerializers entry
   * and encode call in this object relies on.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaComponentDetail", this,
      26).apply {
    // This is the only element registered with false, that is, not optional. serialize writes it
    // without any condition, and deserialize reads it with decodeStringElement rather than a
    // nullable decode.
    addElement("componentType", false)
    // componentGroup is optional but not nullable: childSerializers gives it a plain String
    // serializer, and serialize skips it when it equals "0".
    addElement("componentGroup", true)
    addElement("text", true)
    addElement("key", true)
    addElement("values", true)
    addElement("buttons", true)
    addElement("showDesc", true)
    addElement("showCheckbox", true)
    addElement("isCheckboxSelected", true)
    addElement("defaultValue", true)
    addElement("content", true)
    addElement("isReadonly", true)
    addElement("isScrollEnabled", true)
    addElement("query", true)
    addElement("title", true)
    addElement("previewURL", true)
    addElement("editURL", true)
    addElement("shareURL", true)
    addElement("errorMsg", true)
    addElement("isCollapsible", true)
    addElement("isCollapsed", true)
    addElement("listArr", true)
    addElement("fileUrl", true)
    addElement("exportType", true)
    addElement("visual", true)
    addElement("table", true)
  }

  /**
   * Returns one serializer per element in descriptor index order, so position i must handle the
   * type of element i. Only componentType and componentGroup are non-null. Every other entry is
   * wrapped with nullable, matching the nullable decode and encode calls used for them below. The
   * returned array has 26 entries; counting them against the addElement calls is the quickest
   * check after adding or moving an element.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    // The model's lazySerializers array is indexed by element index, not by list field order.
    val lazys=ZDAskZiaComponentDetail.lazySerializers
    val string=String.serializer()
    val boolean=Boolean.serializer()
    // The !! throws NullPointerException if slot 4 holds null, and .value forces the Lazy on first
    // use. The generic part of the cast is unchecked, so a wrong entry only fails once a value is
    // actually encoded or decoded.
    val list=(lazys[4]!!.value as KSerializer<List<*>>).nullable
    val list2=(lazys[5]!!.value as KSerializer<List<*>>).nullable
    // listArr is element 21, so it reads slot 21 of the same array. The slot number must follow
    // the element index.
    val list3=(lazys[21]!!.value as KSerializer<List<*>>).nullable
    // visual and table (indices 24 and 25) share this serializer, and deserialize keeps both in
    // JsonObject locals.
    val json=JsonValueSerializer
    return arrayOf(string, string, string.nullable,
        string.nullable, list, list2, boolean.nullable,
        boolean.nullable, boolean.nullable,
        string.nullable, string.nullable,
        boolean.nullable, boolean.nullable,
        string.nullable, string.nullable,
        string.nullable, string.nullable,
        string.nullable, string.nullable,
        boolean.nullable, boolean.nullable, 
        list3, string.nullable, string.nullable,
        json.nullable, json.nullable)
  }

  /**
   * Each element read sets bit i of seen for element index i. The loop ends when
   * decodeElementIndex returns -1. Elements that never arrive keep null in their locals. The
   * locals and the mask are then passed to the model's constructor, with the mask as the first
   * argument.
   */
  public override fun deserialize(decoder: Decoder): ZDAskZiaComponentDetail {
    val descriptor=this.descriptor
    // beginStructure is matched by the endStructure call after the loop. Every element read goes
    // through this composite decoder rather than the outer decoder.
    val composite=decoder.beginStructure(descriptor=descriptor)
    // Fetched once, so every list branch indexes the same array that childSerializers uses.
    val lazys=ZDAskZiaComponentDetail.lazySerializers
    // Every local starts as null, including the non-null componentType and componentGroup. An
    // absent element is therefore passed to the constructor as null, with its bit in seen left
    // clear, which tells it apart from an element that appeared with a null value.
    var componentType: kotlin.String? = null
    var componentGroup: kotlin.String? = null
    var text: kotlin.String? = null
    var key: kotlin.String? = null
    var values: List<*>? = null
    var buttons: List<*>? = null
    var showDesc: kotlin.Boolean? = null
    var showCheckbox: kotlin.Boolean? = null
    var isCheckboxSelected: kotlin.Boolean? = null
    var defaultValue: kotlin.String? = null
    var content: kotlin.String? = null
    var isReadonly: kotlin.Boolean? = null
    var isScrollEnabled: kotlin.Boolean? = null
    var query: kotlin.String? = null
    var title: kotlin.String? = null
    var previewURL: kotlin.String? = null
    var editURL: kotlin.String? = null
    var shareURL: kotlin.String? = null
    var errorMsg: kotlin.String? = null
    var isCollapsible: kotlin.Boolean? = null
    var isCollapsed: kotlin.Boolean? = null
    var listArr: List<*>? = null
    var fileUrl: kotlin.String? = null
    var exportType: kotlin.String? = null
    var visual: kotlinx.serialization.json.JsonObject? = null
    var table: kotlinx.serialization.json.JsonObject? = null
    // Bit mask of the elements that were present in the input
    var seen=0
    // Example: input carrying only componentType and title sets bits 0 and 14, so seen ends as
    // 0x4001 (16385). The highest bit used is 1 shl 25 for table, so the mask fits in an Int.
    var doDecode: Boolean=true
    while (doDecode) {
      // Returns the index of the next element present in the input, or -1 when the structure has
      // no more elements. Any index the when below does not list falls through to the else branch.
      val decodeElementIndex=composite.decodeElementIndex(descriptor=descriptor)
      when (decodeElementIndex) {
        -1 ->  {
          // Clearing the flag rather than returning lets control fall out of the loop to the
          // endStructure call.
          doDecode=false
        } 
        0 ->  {
          // decodeStringElement returns a non-null String, so, unlike the nullable branches, this
          // one cannot yield null.
          componentType=composite.decodeStringElement(descriptor=descriptor, index=0)
          seen=seen or 1
        } 
        1 ->  {
          componentGroup=composite.decodeStringElement(descriptor=descriptor, index=1)
          seen=seen or 2
        } 
        2 ->  {
          // previousValue hands the deserializer whatever an earlier occurrence of the same key
          // produced. With a repeated key, the local ends up holding the result of the last
          // occurrence.
          text=composite.decodeNullableSerializableElement(descriptor=descriptor, index=2, deserializer=String.serializer(), previousValue=text)
          seen=seen or 4
        } 
        3 ->  {
          key=composite.decodeNullableSerializableElement(descriptor=descriptor, index=3, deserializer=String.serializer(), previousValue=key)
          seen=seen or 8
        } 
        4 ->  {
          // The list deserializer comes from lazySerializers slot 4, the same slot
          // childSerializers uses, and the same !!, Lazy and unchecked-cast rules apply.
          values=composite.decodeNullableSerializableElement(descriptor=descriptor, index=4, deserializer=lazys[4]!!.value as KSerializer<List<*>>, previousValue=values)
          seen=seen or 0x10
        } 
        5 ->  {
          buttons=composite.decodeNullableSerializableElement(descriptor=descriptor, index=5, deserializer=lazys[5]!!.value as KSerializer<List<*>>, previousValue=buttons)
          seen=seen or 0x20
        } 
        6 ->  {
          showDesc=composite.decodeNullableSerializableElement(descriptor=descriptor, index=6, deserializer=Boolean.serializer(), previousValue=showDesc)
          seen=seen or 0x40
        } 
        7 ->  {
          showCheckbox=composite.decodeNullableSerializableElement(descriptor=descriptor, index=7, deserializer=Boolean.serializer(), previousValue=showCheckbox)
          seen=seen or 0x80
        } 
        8 ->  {
          isCheckboxSelected=composite.decodeNullableSerializableElement(descriptor=descriptor, index=8, deserializer=Boolean.serializer(), previousValue=isCheckboxSelected)
          seen=seen or 0x100
        } 
        9 ->  {
          defaultValue=composite.decodeNullableSerializableElement(descriptor=descriptor, index=9, deserializer=String.serializer(), previousValue=defaultValue)
          seen=seen or 0x200
        } 
        10 ->  {
          content=composite.decodeNullableSerializableElement(descriptor=descriptor, index=10, deserializer=String.serializer(), previousValue=content)
          seen=seen or 0x400
        } 
        11 ->  {
          isReadonly=composite.decodeNullableSerializableElement(descriptor=descriptor, index=11, deserializer=Boolean.serializer(), previousValue=isReadonly)
          seen=seen or 0x800
        } 
        12 ->  {
          isScrollEnabled=composite.decodeNullableSerializableElement(descriptor=descriptor, index=12, deserializer=Boolean.serializer(), previousValue=isScrollEnabled)
          seen=seen or 0x1000
        } 
        13 ->  {
          query=composite.decodeNullableSerializableElement(descriptor=descriptor, index=13, deserializer=String.serializer(), previousValue=query)
          seen=seen or 0x2000
        } 
        14 ->  {
          title=composite.decodeNullableSerializableElement(descriptor=descriptor, index=14, deserializer=String.serializer(), previousValue=title)
          seen=seen or 0x4000
        } 
        15 ->  {
          previewURL=composite.decodeNullableSerializableElement(descriptor=descriptor, index=15, deserializer=String.serializer(), previousValue=previewURL)
          // From index 15 on, the bit constants are written in decimal: 32768 is 1 shl 15, 65536
          // is 1 shl 16, and so on up to 33554432, which is 1 shl 25 for table.
          seen=seen or 32768
        } 
        16 ->  {
          editURL=composite.decodeNullableSerializableElement(descriptor=descriptor, index=16, deserializer=String.serializer(), previousValue=editURL)
          seen=seen or 65536
        } 
        17 ->  {
          shareURL=composite.decodeNullableSerializableElement(descriptor=descriptor, index=17, deserializer=String.serializer(), previousValue=shareURL)
          seen=seen or 131072
        } 
        18 ->  {
          errorMsg=composite.decodeNullableSerializableElement(descriptor=descriptor, index=18, deserializer=String.serializer(), previousValue=errorMsg)
          seen=seen or 262144
        } 
        19 ->  {
          isCollapsible=composite.decodeNullableSerializableElement(descriptor=descriptor, index=19, deserializer=Boolean.serializer(), previousValue=isCollapsible)
          seen=seen or 524288
        } 
        20 ->  {
          isCollapsed=composite.decodeNullableSerializableElement(descriptor=descriptor, index=20, deserializer=Boolean.serializer(), previousValue=isCollapsed)
          seen=seen or 1048576
        } 
        21 ->  {
          listArr=composite.decodeNullableSerializableElement(descriptor=descriptor, index=21, deserializer=lazys[21]!!.value as KSerializer<List<*>>, previousValue=listArr)
          seen=seen or 2097152
        } 
        22 ->  {
          fileUrl=composite.decodeNullableSerializableElement(descriptor=descriptor, index=22, deserializer=String.serializer(), previousValue=fileUrl)
          seen=seen or 4194304
        } 
        23 ->  {
          exportType=composite.decodeNullableSerializableElement(descriptor=descriptor, index=23, deserializer=String.serializer(), previousValue=exportType)
          seen=seen or 8388608
        } 
        24 ->  {
          // visual and table are decoded through the same serializer and differ only in index and
          // bit.
          visual=composite.decodeNullableSerializableElement(descriptor=descriptor, index=24, deserializer=JsonValueSerializer, previousValue=visual)
          seen=seen or 16777216
        } 
        25 ->  {
          table=composite.decodeNullableSerializableElement(descriptor=descriptor, index=25, deserializer=JsonValueSerializer, previousValue=table)
          seen=seen or 33554432
        } 
        else ->  {
          // Any index other than -1 and 0 to 25 ends decoding with UnknownFieldException, which
          // carries that index. In this case endStructure is never reached.
          throw UnknownFieldException(decodeElementIndex)
        } 
      }
    }
    // Lets the decoder finish the structure it opened in beginStructure.
    composite.endStructure(descriptor=descriptor)
    // After the leading seen mask, the arguments follow element index order. Reordering the
    // descriptor or this call without the other would shift values into the wrong properties.
    return ZDAskZiaComponentDetail(seen, componentType, componentGroup, text, key,
        values, buttons,
        showDesc, showCheckbox, isCheckboxSelected, defaultValue,
        content, isReadonly, isScrollEnabled, query, title,
        previewURL, editURL, shareURL, errorMsg, isCollapsible,
        isCollapsed, listArr, fileUrl, exportType,
        visual, table)
  }

  /**
   * Writes elements in index order 0 to 25 through one composite encoder. componentType is always
   * written. Every other element is written when shouldEncodeElementDefault returns true for its
   * index, or when its value differs from the one it is compared against (null for most, "0" for
   * componentGroup). Example: with a format that does not encode defaults, a value with
   * componentGroup "0" and every nullable field null produces only componentType.
   */
  public override fun serialize(encoder: Encoder, `value`: ZDAskZiaComponentDetail) {
    val descriptor=this.descriptor
    val composite=encoder.beginStructure(descriptor=descriptor)
    val lazys=ZDAskZiaComponentDetail.lazySerializers
    composite.encodeStringElement(descriptor=descriptor, index=0, value=value.componentType)
    // componentGroup is compared with the string "0" rather than with null, since its type is
    // non-null; any other value is written.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=1) ||
        value.componentGroup!="0")  {
      composite.encodeStringElement(descriptor=descriptor, index=1, value=value.componentGroup)
    }
    // Because the shouldEncodeElementDefault check comes first, a format that asks for defaults
    // writes the element even when it is null, emitting an explicit null through the nullable
    // encode call. The same pattern holds for every element after this one.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=2) ||
        value.text!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=2,
          serializer=String.serializer(), value=value.text)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=3) ||
        value.key!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=3,
          serializer=String.serializer(), value=value.key)
    }
    // Uses the same lazySerializers slot as childSerializers and deserialize for index 4. Slots 5
    // and 21 follow below for buttons and listArr.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=4) ||
        value.values!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=4,
          serializer=lazys[4]!!.value as KSerializer<List<*>>, value=value.values)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=5) ||
        value.buttons!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=5,
          serializer=lazys[5]!!.value as KSerializer<List<*>>, value=value.buttons)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=6) ||
        value.showDesc!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=6,
          serializer=Boolean.serializer(), value=value.showDesc)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=7) ||
        value.showCheckbox!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=7,
          serializer=Boolean.serializer(), value=value.showCheckbox)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=8) ||
        value.isCheckboxSelected!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=8,
          serializer=Boolean.serializer(), value=value.isCheckboxSelected)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=9) ||
        value.defaultValue!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=9,
          serializer=String.serializer(), value=value.defaultValue)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=10) ||
        value.content!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=10,
          serializer=String.serializer(), value=value.content)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=11) ||
        value.isReadonly!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=11,
          serializer=Boolean.serializer(), value=value.isReadonly)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=12) ||
        value.isScrollEnabled!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=12,
          serializer=Boolean.serializer(), value=value.isScrollEnabled)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=13) ||
        value.query!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=13,
          serializer=String.serializer(), value=value.query)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=14) ||
        value.title!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=14,
          serializer=String.serializer(), value=value.title)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=15) ||
        value.previewURL!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=15,
          serializer=String.serializer(), value=value.previewURL)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=16) ||
        value.editURL!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=16,
          serializer=String.serializer(), value=value.editURL)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=17) ||
        value.shareURL!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=17,
          serializer=String.serializer(), value=value.shareURL)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=18) ||
        value.errorMsg!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=18,
          serializer=String.serializer(), value=value.errorMsg)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=19) ||
        value.isCollapsible!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=19,
          serializer=Boolean.serializer(), value=value.isCollapsible)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=20) ||
        value.isCollapsed!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=20,
          serializer=Boolean.serializer(), value=value.isCollapsed)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=21) ||
        value.listArr!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=21,
          serializer=lazys[21]!!.value as KSerializer<List<*>>, value=value.listArr)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=22) ||
        value.fileUrl!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=22,
          serializer=String.serializer(), value=value.fileUrl)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=23) ||
        value.exportType!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=23,
          serializer=String.serializer(), value=value.exportType)
    }
    // visual and table are both written through JsonValueSerializer, matching how deserialize
    // reads them.
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=24) ||
        value.visual!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=24,
          serializer=JsonValueSerializer, value=value.visual)
    }
    if (composite.shouldEncodeElementDefault(descriptor=descriptor, index=25) ||
        value.table!=null)  {
      composite.encodeNullableSerializableElement(descriptor=descriptor, index=25,
          serializer=JsonValueSerializer, value=value.table)
    }
    // Closes the structure opened at the start. It runs only if every encode call above returned
    // normally.
    composite.endStructure(descriptor=descriptor)
  }

  /**
   * Empty because the serialized type takes no type parameters.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
