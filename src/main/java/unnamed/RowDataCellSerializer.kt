/*
 * Reads and writes RowDataCell as an 11-element structure described by the init block. Decoding
 * gathers each element it meets into a local variable and records which ones appeared in a bit
 * mask. It then passes that mask with all eleven values to a RowDataCell constructor. Encoding
 * hands elements 0 to 4 to PivotCellBase.writeSelf and always writes data and level. It writes the
 * last four only when the format wants defaults or the value differs from false, false, an empty
 * string or null.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

public object RowDataCellSerializer : GeneratedSerializer<RowDataCell> {
  public override val descriptor: SerialDescriptor

  /**
   * The order must follow the descriptor indexes 0 to 10; elements 1 to 4 and 10 are wrapped as
   * nullable because their values may be null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    CellTypeSerializer,
    (StringSerializer).nullable,
    (StringSerializer).nullable,
    (StringSerializer).nullable,
    (StringSerializer).nullable,
    PivotDataCell.serializer(),
    IntSerializer,
    BooleanSerializer,
    BooleanSerializer,
    StringSerializer,
    (TableHeaderModel.serializer()).nullable
  )

  override fun deserialize(decoder: Decoder): RowDataCell {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var sentinel = true
    var idx = 0
    // Bit set of the elements that were present in the input
    var seenMask = 0
    var fieldFinalStyleName: CellType? = null
    var fieldStyleValue: String? = null
    var fieldFid: String? = null
    var fieldKpiId: String? = null
    var fieldTfId: String? = null
    var fieldData: PivotDataCell? = null
    // Primitive locals need a starting value, so 0 and false stand in when the element is absent;
    // only the mask tells that apart from a decoded 0 or false.
    var fieldLevel = 0
    var fieldIsExpandable = false
    var fieldIsDummy = false
    var fieldMinMaxKey: String? = null
    var fieldUrlProps: TableHeaderModel? = null
    while (sentinel) {
      idx = composite.decodeElementIndex(desc)
      when (idx) {
        -1 -> sentinel = false
        0 -> {
          fieldFinalStyleName = composite.decodeSerializableElement(desc, 0, CellTypeSerializer, fieldFinalStyleName)
          // Bit n of the mask stands for element n; for input holding only finalStyleName, data
          // and level, the mask ends as 1 or 0x20 or 0x40, which is 0x61.
          seenMask = seenMask or 1
        }
        1 -> {
          fieldStyleValue = composite.decodeNullableSerializableElement(desc, 1, StringSerializer, fieldStyleValue)
          seenMask = seenMask or 2
        }
        2 -> {
          fieldFid = composite.decodeNullableSerializableElement(desc, 2, StringSerializer, fieldFid)
          seenMask = seenMask or 4
        }
        3 -> {
          fieldKpiId = composite.decodeNullableSerializableElement(desc, 3, StringSerializer, fieldKpiId)
          seenMask = seenMask or 8
        }
        4 -> {
          fieldTfId = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, fieldTfId)
          seenMask = seenMask or 0x10
        }
        5 -> {
          fieldData = composite.decodeSerializableElement(desc, 5, PivotDataCell.serializer(), fieldData)
          seenMask = seenMask or 0x20
        }
        6 -> {
          // Primitive elements are read directly; unlike the serializable elements, no previous
          // value is passed in.
          fieldLevel = composite.decodeIntElement(desc, 6)
          seenMask = seenMask or 0x40
        }
        7 -> {
          fieldIsExpandable = composite.decodeBooleanElement(desc, 7)
          seenMask = seenMask or 0x80
        }
        8 -> {
          fieldIsDummy = composite.decodeBooleanElement(desc, 8)
          seenMask = seenMask or 0x100
        }
        9 -> {
          fieldMinMaxKey = composite.decodeStringElement(desc, 9)
          seenMask = seenMask or 0x200
        }
        10 -> {
          fieldUrlProps = composite.decodeNullableSerializableElement(desc, 10, TableHeaderModel.serializer(), fieldUrlProps)
          seenMask = seenMask or 0x400
        }
        else -> throwUnknownIndex(idx)
      }
    }

    composite.endStructure(desc)
    // The mask is the first argument, ahead of the values in descriptor order.
    return RowDataCell(seenMask, fieldFinalStyleName, fieldStyleValue, fieldFid, fieldKpiId, fieldTfId,
        fieldData, fieldLevel, fieldIsExpandable, fieldIsDummy, fieldMinMaxKey, fieldUrlProps)
  }

  override fun serialize(encoder: Encoder, `value`: RowDataCell) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    // Elements 0-4 are written by the base cell type
    PivotCellBase.writeSelf(`value`, composite, desc)
    val fieldPivotDataCellSerializer:
        KSerializer<PivotDataCell> =
        PivotDataCell.serializer()
    // Data and level are written every time, matching their descriptor entries, which are not
    // marked optional.
    composite.encodeSerializableElement(desc, 5, fieldPivotDataCellSerializer, `value`.data)
    composite.encodeIntElement(desc, 6, `value`.level)
    if (composite.shouldEncodeElementDefault(desc, 7) || `value`.isExpandable) {
      composite.encodeBooleanElement(desc, 7, `value`.isExpandable)
    }

    if (composite.shouldEncodeElementDefault(desc, 8) || `value`.isDummy) {
      composite.encodeBooleanElement(desc, 8, `value`.isDummy)
    }

    // The empty string counts as the default here, so a cell whose minMaxKey is "" emits nothing
    // for element 9 unless defaults are requested.
    if (composite.shouldEncodeElementDefault(desc, 9) || `value`.minMaxKey != "") {
      composite.encodeStringElement(desc, 9, `value`.minMaxKey)
    }

    val fieldTableHeaderModelSerializer:
        KSerializer<TableHeaderModel> =
        TableHeaderModel.serializer()
    // A null urlProps is skipped unless defaults are requested; when it is written it may still be
    // null, because the element is encoded as nullable.
    if (composite.shouldEncodeElementDefault(desc, 10) || `value`.urlProps != null) {
      composite.encodeNullableSerializableElement(desc, 10, fieldTableHeaderModelSerializer,
          `value`.urlProps)
    }

    composite.endStructure(desc)
  }

  init {
    // The count 11 must equal the number of addElement calls below, and their order fixes the
    // indexes used in both directions.
    val d = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotCell.RowDataCell", RowDataCellSerializer, 11)
    // The second argument marks the element optional: it is false here and for fid, kpiId, tfId,
    // data and level, and true for the other five.
    d.addElement("finalStyleName", false)
    d.addElement("styleValue", true)
    d.addElement("fid", false)
    d.addElement("kpiId", false)
    d.addElement("tfId", false)
    d.addElement("data", false)
    d.addElement("level", false)
    d.addElement("isExpandable", true)
    d.addElement("isDummy", true)
    d.addElement("minMaxKey", true)
    d.addElement("urlProps", true)
    descriptor = d
  }
}
