/*
 * Hand-written kotlinx.serialization serializer for NotificationDto with 45 optional elements,
 * each addressed by a fixed index that must agree across the descriptor, childSerializers,
 * deserialize and serialize. deserialize reads elements in whatever order the decoder reports
 * them, records which indices arrived in two bit masks, and fills every absent field with a
 * default. serialize writes an element only when the format asks for defaults or when the value
 * differs from that same default, so an omitted element decodes back to the value that was
 * written. Three element serializers are built lazily in cachedChildSerializers and shared by all
 * three methods.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.zoho.zdcore.notification.NotificationType
import unnamed.ZDNotificationDTO as NotificationDto
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implements GeneratedSerializer so it can be passed to the descriptor below as its owner. The
 * indices 0..44 used throughout follow the order of the addElement calls.
 */
object NotificationDtoSerializer : GeneratedSerializer<NotificationDto> {
    /** Built on first use; only elements 19 (type), 27 (viewsInfo) and 32 (childNotifications) have one. */
    private val cachedChildSerializers: Array<Lazy<KSerializer<*>>> = Array(45) { index ->
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Only the three slots that the other methods read have a case here; reading any other
            // slot's value throws IllegalStateException through error. With PUBLICATION mode,
            // concurrent first reads may each build a serializer, but all callers then see the one
            // stored first.
            when (index) {
                19 -> NotificationType.serializer()
                // Element 27 (viewsInfo) is stored as a non-null list serializer; null handling
                // comes from .nullable in childSerializers and from the nullable element calls in
                // deserialize and serialize.
                27 -> ListSerializer(String.serializer())
                // Element 32 (childNotifications) is a list of Long and, unlike element 27, is
                // treated as non-nullable in every method.
                32 -> ListSerializer(Long.serializer())
                else -> error("no cached serializer for element $index")
            }
        }
    }

    /**
     * Element indices follow call order: the first addElement is index 0 and the last is 44,
     * matching the 45 given here. The true flag marks every element optional, which is why
     * deserialize supplies a default for each one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationDTO", NotificationDtoSerializer, 45).apply {
        addElement("action", true)
        addElement("connDBInfoId", true)
        addElement("connectorService", true)
        addElement("errorMessage", true)
        addElement("versionId", true)
        addElement("connectorName", true)
        addElement("timeVal", true)
        addElement("wsName", true)
        addElement("roleName", true)
        addElement("isViewShared", true)
        // DBID (10) and OBJID (11) are Long elements, distinct from the String elements dbId (13)
        // and objId (37). Json keys are case-sensitive, so both members of each pair can appear in
        // one object.
        addElement("DBID", true)
        addElement("OBJID", true)
        addElement("id", true)
        // pushAnnotation attaches to the element added just before it, so this JsonNames belongs
        // to id (12). With Json's alternative names enabled, as they are by default, a decoder
        // also accepts the key notificationID for it, while encoding still writes id.
        pushAnnotation(JsonNames("id", "notificationID"))
        addElement("dbId", true)
        addElement("dbName", true)
        addElement("orgName", true)
        addElement("fromDisplayName", true)
        addElement("isVisited", true)
        addElement("isRead", true)
        addElement("type", true)
        addElement("time", true)
        addElement("elapsedTime", true)
        addElement("hasContactImage", true)
        addElement("zsoId", true)
        addElement("fromZuId", true)
        addElement("fromEmail", true)
        addElement("isSharedToGroup", true)
        addElement("viewsInfo", true)
        addElement("subType", true)
        // This annotation attaches in the same way to subType (28): any of these four keys decodes
        // into element 28.
        pushAnnotation(JsonNames("notificationSubType", "subType", "integrationNotificationType", "scheduleNotificationType"))
        addElement("groupId", true)
        addElement("groupName", true)
        addElement("viewName", true)
        // childNotifications (32) is the first element past bit 31, so deserialize tracks it and
        // every later element in bitMask1.
        addElement("childNotifications", true)
        addElement("actions", true)
        addElement("alertId", true)
        addElement("subject", true)
        addElement("message", true)
        addElement("objId", true)
        addElement("viewTitle", true)
        addElement("viewType", true)
        addElement("parentCommentId", true)
        addElement("notificationMetadata", true)
        addElement("genericNotificationType", true)
        addElement("shareToEmail", true)
        // Index 44 is the last element. A new element must be appended at index 45 in the same
        // position in childSerializers, deserialize, serialize and the NotificationDto constructor
        // call, and both counts of 45 must grow.
        addElement("userInvitedStatusInOrg", true)
    }

    /**
     * One serializer per element index, in descriptor order. Entries 19, 27 and 32 come from
     * cachedChildSerializers, so deserialize and serialize use the same instances.
     * Entries 21, 27, 31 and 41 are nullable because those elements may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading .value on a slot builds that serializer on first access; later calls reuse it.
        val childSerializers = cachedChildSerializers
        // Entry n must handle element n's field type. For example, entry 10 is LongSerializer for
        // DBID and entry 13 is StringSerializer for dbId, in line with the decodeLongElement and
        // decodeStringElement calls in deserialize.
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            LongSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            BooleanSerializer,
            BooleanSerializer,
            childSerializers[19].value,
            LongSerializer,
            StringSerializer.nullable,
            BooleanSerializer,
            LongSerializer,
            LongSerializer,
            StringSerializer,
            BooleanSerializer,
            (childSerializers[27].value as KSerializer<Any>).nullable,
            Int.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            childSerializers[32].value,
            Int.serializer(),
            StringSerializer,
            StringSerializer,
            String.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            JsonElementSerializer2.nullable,
            Int.serializer(),
            StringSerializer,
            StringSerializer
        )
    }

    /**
     * Works in three stages: open the structure, loop over element indices until the decoder
     * signals the end, then close it and build NotificationDto with defaults for anything not
     * read. If the decoder reports the same index twice, the later value replaces the earlier one;
     * for serializable elements the earlier value is passed in as the old value.
     */
    override fun deserialize(decoder: Decoder): NotificationDto {
        var message: String? = null
        var childNotifications: List<Any>? = null
        var viewName: String? = null
        var viewsInfo: List<Any>? = null
        var notificationMetadata: kotlinx.serialization.json.JsonObject? = null
        var type: NotificationType? = null
        var elapsedTime: String? = null
        // The Long and Boolean locals start at 0 and false, the same values serialize treats as
        // defaults, so they need no bit check when the result is built.
        var dbIdLong: Long = 0
        var objIdLong: Long = 0
        var zsoId: Long = 0
        var fromZuId: Long = 0
        var time: Long = 0
        val descriptor = this.descriptor
        var input = decoder.beginStructure(descriptor)
        var childSerializers = cachedChildSerializers
        // Bit n of bitMask0 is set when element n (0..31) is read, and bit n - 32 of bitMask1
        // covers elements 32..44. For example, element 31 sets Int.MIN_VALUE (the sign bit), and
        // element 44 sets 4096, which is 1 shl 12.
        var bitMask0 = 0
        var bitMask1 = 0
        // action, subType and genericNotificationType start at 0 here, but their field default is
        // -1, so only the masks can tell an absent element from a decoded 0.
        var action = 0
        var connDBInfoId: String? = null
        var connectorService: String? = null
        var errorMessage: String? = null
        var versionId: String? = null
        var connectorName: String? = null
        var timeVal: String? = null
        var wsName: String? = null
        var roleName: String? = null
        var subType = 0
        // actions (33) defaults to 0 both here and in serialize's skip test, so it needs no mask
        // check.
        var actions = 0
        var genericNotificationType = 0
        var isViewShared = false
        var notificationId: String? = null
        var dbId: String? = null
        var dbName: String? = null
        var orgName: String? = null
        var fromDisplayName: String? = null
        var isVisited = false
        var isRead = false
        var hasContactImage = false
        var fromEmail: String? = null
        var isSharedToGroup = false
        var groupId: String? = null
        var groupName: String? = null
        var alertId: String? = null
        var subject: String? = null
        var objId: String? = null
        var viewTitle: String? = null
        var viewType: String? = null
        var parentCommentId: String? = null
        var shareToEmail: String? = null
        var userInvitedStatusInOrg: String? = null
        // i is the loop flag: 1 keeps reading, and only the end-of-structure index sets it to 0.
        var i = 1
        while (i != 0) {
            // The decoder chooses the order. For Json it follows the keys in the input and maps
            // the JsonNames alternatives to their element index.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // -1 is the decoder's end-of-structure signal, CompositeDecoder.DECODE_DONE.
                    i = 0
                }

                0 -> {
                    action = input.decodeIntElement(descriptor, 0)
                    // Every case sets bit 1 shl index in the matching mask right after decoding;
                    // here that is 1 shl 0 = 1.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    connDBInfoId = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    connectorService = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    errorMessage = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    versionId = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    connectorName = input.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    timeVal = input.decodeStringElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    wsName = input.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    roleName = input.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    isViewShared = input.decodeBooleanElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    // DBID arrives as a Long in dbIdLong, separate from the String dbId read at
                    // element 13.
                    dbIdLong = input.decodeLongElement(descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    objIdLong = input.decodeLongElement(descriptor, 11)
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    notificationId = input.decodeStringElement(descriptor, 12)
                    bitMask0 = bitMask0 or 4096
                }

                13 -> {
                    dbId = input.decodeStringElement(descriptor, 13)
                    bitMask0 = bitMask0 or 8192
                }

                14 -> {
                    dbName = input.decodeStringElement(descriptor, 14)
                    bitMask0 = bitMask0 or 16384
                }

                15 -> {
                    orgName = input.decodeStringElement(descriptor, 15)
                    bitMask0 = bitMask0 or 32768
                }

                16 -> {
                    fromDisplayName = input.decodeStringElement(descriptor, 16)
                    bitMask0 = bitMask0 or 65536
                }

                17 -> {
                    isVisited = input.decodeBooleanElement(descriptor, 17)
                    bitMask0 = bitMask0 or 131072
                }

                18 -> {
                    isRead = input.decodeBooleanElement(descriptor, 18)
                    bitMask0 = bitMask0 or 262144
                }

                19 -> {
                    // Uses the shared serializer from slot 19 and passes the current type as the
                    // previous value.
                    type = input.decodeSerializableElement(descriptor, 19, childSerializers[19].value as KSerializer<NotificationType>, type) as NotificationType
                    bitMask0 = bitMask0 or 524288
                }

                20 -> {
                    time = input.decodeLongElement(descriptor, 20)
                    bitMask0 = bitMask0 or 1048576
                }

                21 -> {
                    // Element 21 is decoded through the nullable path, so an explicit null in the
                    // input leaves elapsedTime null while still setting bit 21 (2097152).
                    elapsedTime = input.decodeNullableSerializableElement(descriptor, 21, StringSerializer, elapsedTime) as String?
                    bitMask0 = bitMask0 or 2097152
                }

                22 -> {
                    hasContactImage = input.decodeBooleanElement(descriptor, 22)
                    bitMask0 = bitMask0 or 4194304
                }

                23 -> {
                    zsoId = input.decodeLongElement(descriptor, 23)
                    bitMask0 = bitMask0 or 8388608
                }

                24 -> {
                    fromZuId = input.decodeLongElement(descriptor, 24)
                    bitMask0 = bitMask0 or 16777216
                }

                25 -> {
                    fromEmail = input.decodeStringElement(descriptor, 25)
                    bitMask0 = bitMask0 or 33554432
                }

                26 -> {
                    isSharedToGroup = input.decodeBooleanElement(descriptor, 26)
                    bitMask0 = bitMask0 or 67108864
                }

                27 -> {
                    // viewsInfo is read through the nullable path like element 21. Bit 27 is
                    // 134217728.
                    viewsInfo = input.decodeNullableSerializableElement(
                        descriptor,
                        27,
                        childSerializers[27].value as KSerializer<List<Any>>,
                        viewsInfo
                    ) as List<Any>?
                    bitMask0 = bitMask0 or 134217728
                }

                28 -> {
                    subType = input.decodeIntElement(descriptor, 28)
                    bitMask0 = bitMask0 or 268435456
                }

                29 -> {
                    groupId = input.decodeStringElement(descriptor, 29)
                    bitMask0 = bitMask0 or 536870912
                }

                30 -> {
                    groupName = input.decodeStringElement(descriptor, 30)
                    bitMask0 = bitMask0 or 1073741824
                }

                31 -> {
                    // viewName sets the top bit, 1 shl 31, which as an Int is Int.MIN_VALUE.
                    viewName = input.decodeNullableSerializableElement(descriptor, 31, StringSerializer, viewName) as String?
                    bitMask0 = bitMask0 or Int.MIN_VALUE
                }

                32 -> {
                    // A non-nullable list read. An empty input list and an absent element both end
                    // up as an empty list in the result.
                    childNotifications = input.decodeSerializableElement(
                        descriptor,
                        32,
                        childSerializers[32].value as KSerializer<List<Any>>,
                        childNotifications
                    ) as List<Any>
                    // Index 32 uses bit 0 of bitMask1.
                    bitMask1 = bitMask1 or 1
                }

                33 -> {
                    actions = input.decodeIntElement(descriptor, 33)
                    bitMask1 = bitMask1 or 2
                }

                34 -> {
                    alertId = input.decodeStringElement(descriptor, 34)
                    bitMask1 = bitMask1 or 4
                }

                35 -> {
                    subject = input.decodeStringElement(descriptor, 35)
                    bitMask1 = bitMask1 or 8
                }

                36 -> {
                    // message goes through String.serializer() and decodeSerializableElement
                    // rather than decodeStringElement, matching entry 36 of childSerializers and
                    // the encode call in serialize.
                    message = input.decodeSerializableElement(descriptor, 36, String.serializer(), message) as String
                    bitMask1 = bitMask1 or 16
                }

                37 -> {
                    objId = input.decodeStringElement(descriptor, 37)
                    bitMask1 = bitMask1 or 32
                }

                38 -> {
                    viewTitle = input.decodeStringElement(descriptor, 38)
                    bitMask1 = bitMask1 or 64
                }

                39 -> {
                    viewType = input.decodeStringElement(descriptor, 39)
                    bitMask1 = bitMask1 or 128
                }

                40 -> {
                    parentCommentId = input.decodeStringElement(descriptor, 40)
                    bitMask1 = bitMask1 or 256
                }

                41 -> {
                    // The cast to JsonObject? throws ClassCastException for any non-null result
                    // that is not a JsonObject.
                    notificationMetadata = input.decodeNullableSerializableElement(
                        descriptor,
                        41,
                        JsonElementSerializer2,
                        notificationMetadata
                    ) as kotlinx.serialization.json.JsonObject?
                    bitMask1 = bitMask1 or 512
                }

                42 -> {
                    // genericNotificationType sets bit 10 of bitMask1 (1024), which is the bit
                    // wasDecoded(42) checks.
                    genericNotificationType = input.decodeIntElement(descriptor, 42)
                    bitMask1 = bitMask1 or 1024
                }

                43 -> {
                    shareToEmail = input.decodeStringElement(descriptor, 43)
                    bitMask1 = bitMask1 or 2048
                }

                44 -> {
                    userInvitedStatusInOrg = input.decodeStringElement(descriptor, 44)
                    bitMask1 = bitMask1 or 4096
                }

                else -> SerializationErrors.throwUnknownIndex(index)
            }
        }
        // endStructure has to run after the loop and before returning; Json consumes the closing
        // brace of the object there.
        input.endStructure(descriptor)
        // The argument order is fixed: both masks first, then the 45 values in element index
        // order.
        // An element never read keeps the field's default (-1 for the three action codes, None for
        // type, "" for the strings).
        fun wasDecoded(element: Int) =
            if (element < 32) bitMask0 and (1 shl element) != 0 else bitMask1 and (1 shl (element - 32)) != 0
        // For example, the input {"notificationID":"n1","subType":0} sets bits 12 and 28. That
        // gives id "n1" and subType 0 rather than -1, while action and genericNotificationType
        // stay -1 and type falls back to NotificationType.None. The list casts are unchecked and
        // rely on the element serializers in slots 27 and 32.
        return NotificationDto(
            if (wasDecoded(0)) action else -1,
            connDBInfoId ?: "",
            connectorService ?: "",
            errorMessage ?: "",
            versionId ?: "",
            connectorName ?: "",
            timeVal ?: "",
            wsName ?: "",
            roleName ?: "",
            isViewShared,
            dbIdLong,
            objIdLong,
            notificationId ?: "",
            dbId ?: "",
            dbName ?: "",
            orgName ?: "",
            fromDisplayName ?: "",
            isVisited,
            isRead,
            type ?: NotificationType.None,
            time,
            elapsedTime,
            hasContactImage,
            zsoId,
            fromZuId,
            fromEmail ?: "",
            isSharedToGroup,
            viewsInfo as List<String>?,
            if (wasDecoded(28)) subType else -1,
            groupId ?: "",
            groupName ?: "",
            viewName,
            (childNotifications ?: emptyList<Long>()) as List<Long>,
            actions,
            alertId ?: "",
            subject ?: "",
            message ?: "",
            objId ?: "",
            viewTitle ?: "",
            viewType ?: "",
            parentCommentId ?: "",
            notificationMetadata,
            if (wasDecoded(42)) genericNotificationType else -1,
            shareToEmail ?: "",
            userInvitedStatusInOrg ?: ""
        )
    }

    /**
     * Copies every property into a local first, then writes the elements strictly in index order
     * 0..44 between beginStructure and endStructure. Each element is written when
     * shouldEncodeElementDefault reports that the format wants defaults (for Json, encodeDefaults
     * = true), or when the value differs from the same default that deserialize fills in.
     */
    override fun serialize(encoder: Encoder, value: NotificationDto) {
        val action = value.action
        val connDBInfoId = value.connDBInfoId
        val connectorService = value.connectorService
        val errorMessage = value.errorMessage
        val versionId = value.versionId
        val connectorName = value.connectorName
        val timeVal = value.timeVal
        val wsName = value.wsName
        val roleName = value.roleName
        val isViewShared = value.isViewShared
        val dbIdLong = value.dbIdLong
        val objIdLong = value.objIdLong
        val notificationId = value.notificationId
        val dbId = value.dbId
        val dbName = value.dbName
        val orgName = value.orgName
        val fromDisplayName = value.fromDisplayName
        val isVisited = value.isVisited
        val isRead = value.isRead
        val type = value.type
        val time = value.time
        val elapsedTime = value.elapsedTime
        val hasContactImage = value.hasContactImage
        val zsoId = value.zsoId
        val fromZuId = value.fromZuId
        val fromEmail = value.fromEmail
        val isSharedToGroup = value.isSharedToGroup
        val viewsInfo = value.viewsInfo
        val subType = value.subType
        val groupId = value.groupId
        val groupName = value.groupName
        val viewName = value.viewName
        val childNotifications = value.childNotifications
        val actions = value.actions
        val alertId = value.alertId
        val subject = value.subject
        val message = value.message
        val objId = value.objId
        val viewTitle = value.viewTitle
        val viewType = value.viewType
        val parentCommentId = value.parentCommentId
        val notificationMetadata = value.notificationMetadata
        val genericNotificationType = value.genericNotificationType
        val shareToEmail = value.shareToEmail
        val userInvitedStatusInOrg = value.userInvitedStatusInOrg
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val childSerializers = cachedChildSerializers
        // With Json's default encodeDefaults = false, action = -1 is skipped and reads back as -1.
        // action = 0 is written as 0, because 0 is not this element's default.
        if (output.shouldEncodeElementDefault(descriptor, 0) || action != -1) {
            output.encodeIntElement(descriptor, 0, action)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || connDBInfoId != "") {
            output.encodeStringElement(descriptor, 1, connDBInfoId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || connectorService != "") {
            output.encodeStringElement(descriptor, 2, connectorService)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || errorMessage != "") {
            output.encodeStringElement(descriptor, 3, errorMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || versionId != "") {
            output.encodeStringElement(descriptor, 4, versionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || connectorName != "") {
            output.encodeStringElement(descriptor, 5, connectorName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || timeVal != "") {
            output.encodeStringElement(descriptor, 6, timeVal)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || wsName != "") {
            output.encodeStringElement(descriptor, 7, wsName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || roleName != "") {
            output.encodeStringElement(descriptor, 8, roleName)
        }
        // Booleans are written only when true unless defaults are requested, since false is what
        // deserialize assumes for a missing key.
        if (output.shouldEncodeElementDefault(descriptor, 9) || isViewShared) {
            output.encodeBooleanElement(descriptor, 9, isViewShared)
        }
        // Longs are skipped when 0, the initial value of the matching local in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 10) || dbIdLong != 0L) {
            output.encodeLongElement(descriptor, 10, dbIdLong)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || objIdLong != 0L) {
            output.encodeLongElement(descriptor, 11, objIdLong)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || notificationId != "") {
            output.encodeStringElement(descriptor, 12, notificationId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || dbId != "") {
            output.encodeStringElement(descriptor, 13, dbId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || dbName != "") {
            output.encodeStringElement(descriptor, 14, dbName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || orgName != "") {
            output.encodeStringElement(descriptor, 15, orgName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || fromDisplayName != "") {
            output.encodeStringElement(descriptor, 16, fromDisplayName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || isVisited) {
            output.encodeBooleanElement(descriptor, 17, isVisited)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || isRead) {
            output.encodeBooleanElement(descriptor, 18, isRead)
        }
        // A type equal to NotificationType.None is omitted, matching the None fallback when
        // element 19 is absent.
        if (output.shouldEncodeElementDefault(descriptor, 19) || type != NotificationType.None) {
            output.encodeSerializableElement(
                descriptor,
                19,
                childSerializers[19].value as KSerializer<NotificationType>,
                type
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || time != 0L) {
            output.encodeLongElement(descriptor, 20, time)
        }
        // The nullable elements (21, 27, 31 and 41) are omitted when null unless defaults are
        // requested; in that case encodeNullableSerializableElement writes an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 21) || elapsedTime != null) {
            output.encodeNullableSerializableElement(descriptor, 21, StringSerializer, elapsedTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || hasContactImage) {
            output.encodeBooleanElement(descriptor, 22, hasContactImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || zsoId != 0L) {
            output.encodeLongElement(descriptor, 23, zsoId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || fromZuId != 0L) {
            output.encodeLongElement(descriptor, 24, fromZuId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || fromEmail != "") {
            output.encodeStringElement(descriptor, 25, fromEmail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || isSharedToGroup) {
            output.encodeBooleanElement(descriptor, 26, isSharedToGroup)
        }
        // viewsInfo uses the non-null serializer from slot 27; encodeNullableSerializableElement
        // handles a null value itself.
        if (output.shouldEncodeElementDefault(descriptor, 27) || viewsInfo != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                27,
                childSerializers[27].value as KSerializer<List<Any>>,
                viewsInfo
            )
        }
        // subType is skipped when -1. Any other value, including 0, is written under the key
        // subType, not under one of its alternative names.
        if (output.shouldEncodeElementDefault(descriptor, 28) || subType != -1) {
            output.encodeIntElement(descriptor, 28, subType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || groupId != "") {
            output.encodeStringElement(descriptor, 29, groupId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || groupName != "") {
            output.encodeStringElement(descriptor, 30, groupName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 31) || viewName != null) {
            output.encodeNullableSerializableElement(descriptor, 31, StringSerializer, viewName)
        }
        // The test uses list equality, so any empty list counts as the default and is skipped,
        // while a list such as [1, 2] is written as a list of Longs.
        if (output.shouldEncodeElementDefault(descriptor, 32) || childNotifications != emptyList<Any>()) {
            output.encodeSerializableElement(
                descriptor,
                32,
                childSerializers[32].value as KSerializer<List<Any>>,
                childNotifications
            )
        }
        // actions uses 0 as its default, unlike the -1 used by elements 0, 28 and 42.
        if (output.shouldEncodeElementDefault(descriptor, 33) || actions != 0) {
            output.encodeIntElement(descriptor, 33, actions)
        }
        if (output.shouldEncodeElementDefault(descriptor, 34) || alertId != "") {
            output.encodeStringElement(descriptor, 34, alertId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 35) || subject != "") {
            output.encodeStringElement(descriptor, 35, subject)
        }
        if (output.shouldEncodeElementDefault(descriptor, 36) || message != "") {
            // message is written through String.serializer(), the same serializer deserialize uses
            // for element 36.
            output.encodeSerializableElement(descriptor, 36, String.serializer(), message)
        }
        if (output.shouldEncodeElementDefault(descriptor, 37) || objId != "") {
            output.encodeStringElement(descriptor, 37, objId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 38) || viewTitle != "") {
            output.encodeStringElement(descriptor, 38, viewTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 39) || viewType != "") {
            output.encodeStringElement(descriptor, 39, viewType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 40) || parentCommentId != "") {
            output.encodeStringElement(descriptor, 40, parentCommentId)
        }
        // notificationMetadata is written with JsonElementSerializer2, the same serializer
        // deserialize reads it with.
        if (output.shouldEncodeElementDefault(descriptor, 41) || notificationMetadata != null) {
            output.encodeNullableSerializableElement(descriptor, 41, JsonElementSerializer2, notificationMetadata)
        }
        // -1 is the default for genericNotificationType, mirroring the wasDecoded(42) check in
        // deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 42) || genericNotificationType != -1) {
            output.encodeIntElement(descriptor, 42, genericNotificationType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 43) || shareToEmail != "") {
            output.encodeStringElement(descriptor, 43, shareToEmail)
        }
        if (output.shouldEncodeElementDefault(descriptor, 44) || userInvitedStatusInOrg != "") {
            output.encodeStringElement(descriptor, 44, userInvitedStatusInOrg)
        }
        // Closes the structure opened above; every element write must happen before this call.
        output.endStructure(descriptor)
    }

    /**
     * No type-parameter serializers are reported; every call returns EmptySerializers.EMPTY.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY
}
