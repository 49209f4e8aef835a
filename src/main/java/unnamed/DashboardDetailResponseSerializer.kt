/*
 * Converts DashboardDetailResponse to and from a structured format one element at a time. A single
 * descriptor of 21 optional elements ties together childSerializers, deserialize and serialize
 * through indices 0 to 20. Decoding takes elements in whatever order the decoder reports them,
 * keeps each in a local, and builds the object once the structure ends. Any element that never
 * appears falls back to an empty string, zero, false, null or a fresh DashboardProperties2.
 * Encoding writes an element only when the format asks for defaults or the value differs from that
 * same default, so what serialize omits, deserialize restores. The index order must stay the same
 * in all three places.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement

/*
Serializer for the DashboardDetailResponse object, in the form produced by the
kotlinx-serialization compiler plugin
*/
object DashboardDetailResponseSerializer : GeneratedSerializer<DashboardDetailResponse> {
  /**
   * Built once in init and shared by every call. Each element's position in the add order is the
   * index that deserialize matches on and serialize passes to the encoder.
   */
  override val descriptor: SerialDescriptor

  init {
    // The final 21 is the element count and must equal the number of addElement calls that follow.
    descriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.modals.ZDDashboardDetailResponse", this, 21
    ).apply {
      // The true flag marks every element optional. This matches deserialize, which has a fallback
      // for each missing key, and serialize, which may leave default values out.
      addElement("dashboardName", true)
      addElement("dashboardDesc", true)
      addElement("dashboardId", true)
      addElement("workspaceId", true)
      addElement("orgId", true)
      addElement("createdBy", true)
      addElement("dataModifiedBy", true)
      addElement("designModifiedBy", true)
      addElement("modifiedTime", true)
      addElement("createdTime", true)
      addElement("isFavourite", true)
      addElement("isViewAdmin", true)
      addElement("hasModifyPermission", true)
      addElement("tabbedDashboard", true)
      addElement("isGlobalUFEnabled", true)
      addElement("dashProperties", true)
      // The serial name is lowercase reportlist, so input keys must use that spelling even though
      // the local in deserialize is named reportList.
      addElement("reportlist", true)
      addElement("layoutJson", true)
      addElement("webLayoutJson", true)
      addElement("tabDetails", true)
      addElement("sharedBy", true)
    }
  }

  /**
   * Returns one serializer per element in descriptor index order, so entry n must describe element
   * n. For example, entry 15 is the properties serializer and entries 16 to 19 accept null.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val jsonElementSerializer = JsonElementSerializer
    // The nullable wrapper lets elements 16 to 19 carry an explicit null, which matches the
    // nullable decode and encode calls those elements get below.
    val reportListSerializer = jsonElementSerializer.nullable
    val layoutJsonSerializer = jsonElementSerializer.nullable
    val webLayoutJsonSerializer = jsonElementSerializer.nullable
    val tabDetailsSerializer = jsonElementSerializer.nullable

    return arrayOf<KSerializer<*>>(
        StringSerializer, StringSerializer, LongSerializer, LongSerializer,
        LongSerializer,
        StringSerializer, StringSerializer, StringSerializer, LongSerializer,
        LongSerializer, BooleanSerializer, BooleanSerializer, BooleanSerializer,
        BooleanSerializer, BooleanSerializer,
        DashboardPropertiesResponseSerializer, reportListSerializer, layoutJsonSerializer,
        webLayoutJsonSerializer,
        tabDetailsSerializer, StringSerializer
    )
  }

  /**
   * Loops until the decoder reports -1, so keys may arrive in any order. A repeated key replaces
   * the earlier value for plain elements. An index outside 0 to 20 stops decoding with an error.
   */
  override fun deserialize(decoder: Decoder): DashboardDetailResponse {
    val s = descriptor
    val composite = decoder.beginStructure(s)
    var isDecoding = true
    var index: Int
    var bitMask = 0
    // These starting values stand for every element that never appears; the absent ones are
    // replaced by the class defaults below.
    var dashboardName: String? = null
    var dashboardDesc: String? = null
    var dashboardId = 0L
    var workspaceId = 0L
    var orgId = 0L
    var createdBy: String? = null
    var dataModifiedBy: String? = null
    var designModifiedBy: String? = null
    var modifiedTime = 0L
    var createdTime = 0L
    var isFavourite = false
    var isViewAdmin = false
    var hasModifyPermission = false
    var tabbedDashboard = false
    var isGlobalUFEnabled = false
    var dashProperties: DashboardProperties2? = null
    var reportList: JsonElement? = null
    var layoutJson: JsonElement? = null
    var webLayoutJson: JsonElement? = null
    var tabDetails: JsonElement? = null
    var sharedBy: String? = null

    while (isDecoding) {
      // -1 signals the end of the structure, and every other value is a descriptor index.
      index = composite.decodeElementIndex(s)
      when (index) {
        -1 -> isDecoding = false
        0 -> {
          dashboardName = composite.decodeStringElement(s, 0)
          bitMask = bitMask or (1 shl 0)
        }
        1 -> {
          dashboardDesc = composite.decodeStringElement(s, 1)
          bitMask = bitMask or (1 shl 1)
        }
        2 -> {
          dashboardId = composite.decodeLongElement(s, 2)
          bitMask = bitMask or (1 shl 2)
        }
        3 -> {
          workspaceId = composite.decodeLongElement(s, 3)
          bitMask = bitMask or (1 shl 3)
        }
        4 -> {
          orgId = composite.decodeLongElement(s, 4)
          bitMask = bitMask or (1 shl 4)
        }
        5 -> {
          createdBy = composite.decodeStringElement(s, 5)
          bitMask = bitMask or (1 shl 5)
        }
        6 -> {
          dataModifiedBy = composite.decodeStringElement(s, 6)
          bitMask = bitMask or (1 shl 6)
        }
        7 -> {
          designModifiedBy = composite.decodeStringElement(s, 7)
          bitMask = bitMask or (1 shl 7)
        }
        8 -> {
          modifiedTime = composite.decodeLongElement(s, 8)
          bitMask = bitMask or (1 shl 8)
        }
        9 -> {
          createdTime = composite.decodeLongElement(s, 9)
          bitMask = bitMask or (1 shl 9)
        }
        10 -> {
          isFavourite = composite.decodeBooleanElement(s, 10)
          bitMask = bitMask or (1 shl 10)
        }
        11 -> {
          isViewAdmin = composite.decodeBooleanElement(s, 11)
          bitMask = bitMask or (1 shl 11)
        }
        12 -> {
          hasModifyPermission = composite.decodeBooleanElement(s, 12)
          bitMask = bitMask or (1 shl 12)
        }
        13 -> {
          tabbedDashboard = composite.decodeBooleanElement(s, 13)
          bitMask = bitMask or (1 shl 13)
        }
        14 -> {
          isGlobalUFEnabled = composite.decodeBooleanElement(s, 14)
          bitMask = bitMask or (1 shl 14)
        }
        15 -> {
          // The current value is passed as the previous one, so a decoder that merges can build on
          // an earlier occurrence of the same key.
          dashProperties = composite.decodeSerializableElement(
              s, 15,
              DashboardPropertiesResponseSerializer,
              dashProperties
          )
          bitMask = bitMask or (1 shl 15)
        }
        16 -> {
          // An explicit null in the input leaves reportList null, exactly as if the key were
          // absent.
          reportList = composite.decodeNullableSerializableElement(s, 16, JsonElementSerializer, reportList)
          bitMask = bitMask or (1 shl 16)
        }
        17 -> {
          layoutJson = composite.decodeNullableSerializableElement(s, 17, JsonElementSerializer, layoutJson)
          bitMask = bitMask or (1 shl 17)
        }
        18 -> {
          webLayoutJson = composite.decodeNullableSerializableElement(s, 18, JsonElementSerializer, webLayoutJson)
          bitMask = bitMask or (1 shl 18)
        }
        19 -> {
          tabDetails = composite.decodeNullableSerializableElement(s, 19, JsonElementSerializer, tabDetails)
          bitMask = bitMask or (1 shl 19)
        }
        20 -> {
          sharedBy = composite.decodeStringElement(s, 20)
          bitMask = bitMask or (1 shl 20)
        }
        else -> SerializationErrors.throwUnknownField(index)
      }
    }
    // This must run after the loop and before the object is built, so the decoder consumes the end
    // of the structure.
    composite.endStructure(s)
    // The arguments follow element index order 0 to 20.
    // Absent strings and properties take the class defaults ("" and an empty properties object).
    return DashboardDetailResponse(
        dashboardName ?: "", dashboardDesc ?: "", dashboardId, workspaceId, orgId, createdBy ?: "",
        dataModifiedBy ?: "", designModifiedBy ?: "", modifiedTime, createdTime, isFavourite,
        isViewAdmin, hasModifyPermission,
        tabbedDashboard, isGlobalUFEnabled, dashProperties ?: DashboardProperties2(), reportList,
        layoutJson, webLayoutJson, tabDetails, sharedBy ?: ""
    )
  }

  /**
   * Writes elements 0 to 20 in index order inside one structure. For example, with defaults
   * skipped, an object whose only non-default value is dashboardId = 42 emits just element 2. When
   * defaults are requested, all 21 elements are written.
   */
  override fun serialize(encoder: Encoder, obj: DashboardDetailResponse) {
    val serialDescriptor = descriptor
    val composite = encoder.beginStructure(serialDescriptor)

    // A field is written when f(...) is set or when it differs from its default value
    composite.apply {
      // An empty name counts as the default and is omitted, and it reads back as "" through the
      // fallback in deserialize.
      if (shouldEncodeElementDefault(serialDescriptor, 0) || obj.dashboardName != "") encodeStringElement(
          serialDescriptor,
          0,
          obj.dashboardName
      )
      if (shouldEncodeElementDefault(serialDescriptor, 1) || obj.dashboardDesc != "") encodeStringElement(
          serialDescriptor,
          1,
          obj.dashboardDesc
      )
      // Zero counts as unset for ids and times, so a real value of 0 is dropped and still reads
      // back as 0.
      if (shouldEncodeElementDefault(serialDescriptor, 2) || obj.dashboardId != 0L) encodeLongElement(
          serialDescriptor,
          2,
          obj.dashboardId
      )
      if (shouldEncodeElementDefault(serialDescriptor, 3) || obj.workspaceId != 0L) encodeLongElement(
          serialDescriptor,
          3,
          obj.workspaceId
      )
      if (shouldEncodeElementDefault(serialDescriptor, 4) || obj.orgId != 0L) encodeLongElement(
          serialDescriptor, 4,
          obj.orgId
      )
      if (shouldEncodeElementDefault(serialDescriptor, 5) || obj.createdBy != "") encodeStringElement(
          serialDescriptor,
          5,
          obj.createdBy
      )
      if (shouldEncodeElementDefault(serialDescriptor, 6) || obj.dataModifiedBy != "") encodeStringElement(
          serialDescriptor,
          6,
          obj.dataModifiedBy
      )
      if (shouldEncodeElementDefault(serialDescriptor, 7) || obj.designModifiedBy != "") encodeStringElement(
          serialDescriptor,
          7,
          obj.designModifiedBy
      )
      if (shouldEncodeElementDefault(serialDescriptor, 8) || obj.modifiedTime != 0L) encodeLongElement(
          serialDescriptor,
          8,
          obj.modifiedTime
      )
      if (shouldEncodeElementDefault(serialDescriptor, 9) || obj.createdTime != 0L) encodeLongElement(
          serialDescriptor,
          9,
          obj.createdTime
      )
      // Booleans are written only when true, because false is the default and decodes back to
      // false.
      if (shouldEncodeElementDefault(serialDescriptor, 10) || obj.isFavorite) encodeBooleanElement(
          serialDescriptor,
          10,
          obj.isFavorite
      )
      if (shouldEncodeElementDefault(serialDescriptor, 11) || obj.hasAdminPermission) encodeBooleanElement(
          serialDescriptor,
          11,
          obj.hasAdminPermission
      )
      if (shouldEncodeElementDefault(serialDescriptor, 12) || obj.hasModifyPermission) encodeBooleanElement(
          serialDescriptor,
          12,
          obj.hasModifyPermission
      )
      if (shouldEncodeElementDefault(serialDescriptor, 13) || obj.tabbedDashboard) encodeBooleanElement(
          serialDescriptor,
          13,
          obj.tabbedDashboard
      )
      if (shouldEncodeElementDefault(serialDescriptor, 14) || obj.isGlobalUFEnabled) encodeBooleanElement(
          serialDescriptor, 14,
          obj.isGlobalUFEnabled
      )
      // This comparison relies on equals of DashboardProperties2. A new default instance is
      // built for it on every call.
      if (shouldEncodeElementDefault(serialDescriptor, 15) || obj.dashProperties != DashboardProperties2()) encodeSerializableElement(
          serialDescriptor,
          15,
          DashboardPropertiesResponseSerializer,
          obj.dashProperties
      )
      // A null JSON element is skipped, while any non-null element, even an empty JSON object, is
      // written.
      if (shouldEncodeElementDefault(serialDescriptor, 16) || obj.reportlist != null) encodeNullableSerializableElement(
          serialDescriptor, 16,
          JsonElementSerializer, obj.reportlist
      )
      if (shouldEncodeElementDefault(serialDescriptor, 17) || obj.layoutJson != null) encodeNullableSerializableElement(
          serialDescriptor, 17,
          JsonElementSerializer, obj.layoutJson
      )
      if (shouldEncodeElementDefault(serialDescriptor, 18) || obj.webLayoutJson != null) encodeNullableSerializableElement(
          serialDescriptor,
          18, JsonElementSerializer, obj.webLayoutJson
      )
      if (shouldEncodeElementDefault(serialDescriptor, 19) || obj.tabDetails != null) encodeNullableSerializableElement(
          serialDescriptor, 19,
          JsonElementSerializer, obj.tabDetails
      )
      if (shouldEncodeElementDefault(serialDescriptor, 20) || obj.sharedBy != "") encodeStringElement(
          serialDescriptor,
          20,
          obj.sharedBy
      )
      // This runs on the same composite after the last element and closes the structure begun
      // above.
      endStructure(serialDescriptor)
    }
  }

  /**
   * The type has no type parameters, so the array is empty.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY_ARRAY
}
