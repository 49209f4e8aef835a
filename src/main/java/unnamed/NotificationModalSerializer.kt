/*
 * Converts NotificationModal values to and from any kotlinx.serialization format as a structure of
 * 47 indexed elements, any of which may be absent. The descriptor fixes each element's name and
 * index, and childSerializers supplies one serializer per index in the same order. serialize
 * writes only the elements that differ from their defaults, unless the format asks for defaults.
 * deserialize reads elements in whatever order the input gives them, records each seen index as a
 * bit in two Int masks, and hands both masks and the 47 values to a NotificationModal constructor.
 * Index order is the shared contract: the descriptor, childSerializers, both when blocks and the
 * constructor argument list must all agree.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonNames
import com.zoho.zdcore.notification.NotificationModal
import com.zoho.zdcore.notification.NotificationType as NotificationCategory

/**
 * The opt-ins cover the internal descriptor and serializer classes used here and the experimental
 * JsonNames annotation. The suppression covers the casts of element serializers to
 * KSerializer<Any>, which .nullable and the nullable encode calls need.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object NotificationModalSerializer : GeneratedSerializer<NotificationModal> {
    /**
     * Built once, when the object is initialized; passing this links the descriptor back to this
     * serializer, and the count 47 must equal the number of addElement calls below. The true
     * argument marks every element optional, so input missing any key decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.notification.NotificationModal", this, 47).apply {
            // Each addElement takes the next index, starting at 0, so inserting or removing a name
            // here shifts every later index used in childSerializers, serialize and deserialize.
            addElement("jsonString", true)
            addElement("uniqueID", true)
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
            // DBID (index 12, Long) and dbId (index 15, String) are separate elements, because
            // element names are compared case-sensitively.
            addElement("DBID", true)
            addElement("OBJID", true)
            addElement("id", true)
            // pushAnnotation attaches to the element added just before it, so this annotation
            // belongs to id at index 14 and lets Json accept the key notificationID as well as id.
            // Moving it below the next addElement would attach it to dbId instead.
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
            // Attached to subType at index 30, the element added just before it, so Json can read
            // that value from any of these six keys while still writing it under subType.
            pushAnnotation(JsonNames("notificationSubType", "subType", "genericNotificationType", "integrationNotificationType", "action", "scheduleNotificationType"))
            addElement("groupId", true)
            addElement("groupName", true)
            addElement("viewName", true)
            addElement("childNotifications", true)
            addElement("actions", true)
            addElement("alertId", true)
            addElement("subject", true)
            addElement("message", true)
            addElement("objId", true)
            addElement("viewTitle", true)
            addElement("viewType", true)
            addElement("parentCommentId", true)
            // notificationMetadata (43) and metaData (44) are separate elements with different
            // serializers; deserialize holds the first as a JsonObject and the second as MetaData.
            addElement("notificationMetadata", true)
            addElement("metaData", true)
            addElement("genericNotificationType", true)
            addElement("shareToEmail", true)
        }

    /**
     * The class has no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * One serializer per element in descriptor index order, 47 entries in all. Entries 21, 29, 34
     * and 44 reuse NotificationModal.childSerializers through .value, so they are the same
     * instances that serialize and deserialize use at those indexes. Entries 23, 29, 33, 43 and 44
     * are nullable, matching the nullable encode and decode calls; 29 and 44 are cast to
     * KSerializer<Any> first so that .nullable can be applied. Index 38 uses DescriptionSerializer
     * rather than the plain String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(), Int.serializer(), Int.serializer(),
        String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), Boolean.serializer(),
        Long.serializer(), Long.serializer(),
        String.serializer(), String.serializer(), String.serializer(),
        String.serializer(), String.serializer(), Boolean.serializer(),
        Boolean.serializer(),
        NotificationModal.childSerializers[21].value, Long.serializer(), String.serializer().nullable,
        Boolean.serializer(), Long.serializer(), Long.serializer(),
        String.serializer(), Boolean.serializer(),
        (NotificationModal.childSerializers[29].value as KSerializer<Any>).nullable, Int.serializer(), String.serializer(),
        String.serializer(), String.serializer().nullable, NotificationModal.childSerializers[34].value,
        Int.serializer(), String.serializer(), String.serializer(),
        DescriptionSerializer, String.serializer(),
        String.serializer(), String.serializer(), String.serializer(),
        JsonValueSerializer.nullable, (NotificationModal.childSerializers[44].value as KSerializer<Any>).nullable,
        Int.serializer(), String.serializer()
    )

    /**
     * Elements are written in index order. Each one is written when shouldEncodeElementDefault
     * says the format wants defaults, or when its value differs from the default tested inline.
     * For example, with a format that omits defaults, action = -1 is skipped, action = 3 is
     * written and uniqueID = 0 is skipped.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: NotificationModal) {
        // Every element write goes through output, and the endStructure call after the with block
        // must close it.
        val output = encoder.beginStructure(descriptor)
        with(value) {
            // Strings are compared with "", so an empty jsonString is omitted and any non-empty
            // value, even whitespace, is written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || jsonString != "") output.encodeStringElement(
                descriptor, 0, jsonString
            )
            if (output.shouldEncodeElementDefault(descriptor, 1) || uniqueID != 0) output.encodeIntElement(
                descriptor, 1, uniqueID
            )
            // action, subType and genericNotificationType treat -1, not 0, as the default, so a
            // value of 0 is written for them.
            if (output.shouldEncodeElementDefault(descriptor, 2) || action != -1) output.encodeIntElement(
                descriptor, 2, action
            )
            if (output.shouldEncodeElementDefault(descriptor, 3) || connDBInfoId != "") output.encodeStringElement(
                descriptor, 3, connDBInfoId
            )
            if (output.shouldEncodeElementDefault(descriptor, 4) || connectorService != "") output.encodeStringElement(
                descriptor, 4, connectorService
            )
            if (output.shouldEncodeElementDefault(descriptor, 5) || errorMessage != "") output.encodeStringElement(
                descriptor, 5, errorMessage
            )
            if (output.shouldEncodeElementDefault(descriptor, 6) || versionId != "") output.encodeStringElement(
                descriptor, 6, versionId
            )
            if (output.shouldEncodeElementDefault(descriptor, 7) || connectorName != "") output.encodeStringElement(
                descriptor, 7, connectorName
            )
            if (output.shouldEncodeElementDefault(descriptor, 8) || timeVal != "") output.encodeStringElement(
                descriptor, 8, timeVal
            )
            if (output.shouldEncodeElementDefault(descriptor, 9) || wsName != "") output.encodeStringElement(
                descriptor, 9, wsName
            )
            if (output.shouldEncodeElementDefault(descriptor, 10) || roleName != "") output.encodeStringElement(
                descriptor, 10, roleName
            )
            // Booleans default to false, so isViewShared is written only when it is true or when
            // defaults are requested; the other Boolean elements follow the same rule.
            if (output.shouldEncodeElementDefault(descriptor, 11) || isViewShared) output.encodeBooleanElement(
                descriptor, 11, isViewShared
            )
            // Longs default to 0L: DBID = 42 writes 42, while DBID = 0 is skipped.
            if (output.shouldEncodeElementDefault(descriptor, 12) || DBID != 0L) output.encodeLongElement(
                descriptor, 12, DBID
            )
            if (output.shouldEncodeElementDefault(descriptor, 13) || OBJID != 0L) output.encodeLongElement(
                descriptor, 13, OBJID
            )
            if (output.shouldEncodeElementDefault(descriptor, 14) || id != "") output.encodeStringElement(
                descriptor, 14, id
            )
            if (output.shouldEncodeElementDefault(descriptor, 15) || dbId != "") output.encodeStringElement(
                descriptor, 15, dbId
            )
            if (output.shouldEncodeElementDefault(descriptor, 16) || dbName != "") output.encodeStringElement(
                descriptor, 16, dbName
            )
            if (output.shouldEncodeElementDefault(descriptor, 17) || orgName != "") output.encodeStringElement(
                descriptor, 17, orgName
            )
            if (output.shouldEncodeElementDefault(descriptor, 18) || fromDisplayName != "") output.encodeStringElement(
                descriptor, 18, fromDisplayName
            )
            if (output.shouldEncodeElementDefault(descriptor, 19) || isVisited) output.encodeBooleanElement(
                descriptor, 19, isVisited
            )
            if (output.shouldEncodeElementDefault(descriptor, 20) || isRead) output.encodeBooleanElement(
                descriptor, 20, isRead
            )
            // type is skipped when it equals NotificationCategory.None; otherwise it is encoded
            // with the serializer held in NotificationModal.childSerializers[21].
            if (output.shouldEncodeElementDefault(descriptor, 21) || type != NotificationCategory.None) output.encodeSerializableElement(
                descriptor, 21, NotificationModal.childSerializers[21].value, type
            )
            if (output.shouldEncodeElementDefault(descriptor, 22) || time != 0L) output.encodeLongElement(
                descriptor, 22, time
            )
            // Nullable elements are skipped when null. When defaults are requested,
            // encodeNullableSerializableElement can write an explicit null.
            if (output.shouldEncodeElementDefault(descriptor, 23) || elapsedTime != null) output.encodeNullableSerializableElement(
                descriptor, 23, String.serializer(), elapsedTime
            )
            if (output.shouldEncodeElementDefault(descriptor, 24) || hasContactImage) output.encodeBooleanElement(
                descriptor, 24, hasContactImage
            )
            if (output.shouldEncodeElementDefault(descriptor, 25) || zsoId != 0L) output.encodeLongElement(
                descriptor, 25, zsoId
            )
            if (output.shouldEncodeElementDefault(descriptor, 26) || fromZuId != 0L) output.encodeLongElement(
                descriptor, 26, fromZuId
            )
            if (output.shouldEncodeElementDefault(descriptor, 27) || fromEmail != "") output.encodeStringElement(
                descriptor, 27, fromEmail
            )
            if (output.shouldEncodeElementDefault(descriptor, 28) || isSharedToGroup) output.encodeBooleanElement(
                descriptor, 28, isSharedToGroup
            )
            // viewsInfo's serializer is cast to KSerializer<Any> so that it accepts the property's
            // value in this nullable call.
            if (output.shouldEncodeElementDefault(descriptor, 29) || viewsInfo != null) output.encodeNullableSerializableElement(
                descriptor, 29, NotificationModal.childSerializers[29].value as KSerializer<Any>, viewsInfo
            )
            if (output.shouldEncodeElementDefault(descriptor, 30) || subType != -1) output.encodeIntElement(
                descriptor, 30, subType
            )
            if (output.shouldEncodeElementDefault(descriptor, 31) || groupId != "") output.encodeStringElement(
                descriptor, 31, groupId
            )
            if (output.shouldEncodeElementDefault(descriptor, 32) || groupName != "") output.encodeStringElement(
                descriptor, 32, groupName
            )
            if (output.shouldEncodeElementDefault(descriptor, 33) || viewName != null) output.encodeNullableSerializableElement(
                descriptor, 33, String.serializer(), viewName
            )
            // A fresh empty list is compared by list equality, so any empty childNotifications is
            // skipped whatever its List implementation. A list with even one entry, null included,
            // is written.
            if (output.shouldEncodeElementDefault(descriptor, 34) || childNotifications != emptyList<ActionUser>()) output.encodeSerializableElement(
                descriptor, 34, NotificationModal.childSerializers[34].value, childNotifications
            )
            if (output.shouldEncodeElementDefault(descriptor, 35) || actions != 0) output.encodeIntElement(
                descriptor, 35, actions
            )
            if (output.shouldEncodeElementDefault(descriptor, 36) || alertId != "") output.encodeStringElement(
                descriptor, 36, alertId
            )
            if (output.shouldEncodeElementDefault(descriptor, 37) || subject != "") output.encodeStringElement(
                descriptor, 37, subject
            )
            // message is written through DescriptionSerializer even though its default test is a
            // plain comparison with "".
            if (output.shouldEncodeElementDefault(descriptor, 38) || message != "") output.encodeSerializableElement(
                descriptor, 38, DescriptionSerializer, message
            )
            if (output.shouldEncodeElementDefault(descriptor, 39) || objId != "") output.encodeStringElement(
                descriptor, 39, objId
            )
            if (output.shouldEncodeElementDefault(descriptor, 40) || viewTitle != "") output.encodeStringElement(
                descriptor, 40, viewTitle
            )
            if (output.shouldEncodeElementDefault(descriptor, 41) || viewType != "") output.encodeStringElement(
                descriptor, 41, viewType
            )
            if (output.shouldEncodeElementDefault(descriptor, 42) || parentCommentId != "") output.encodeStringElement(
                descriptor, 42, parentCommentId
            )
            // JsonValueSerializer is passed without .nullable because
            // encodeNullableSerializableElement handles the null value itself.
            if (output.shouldEncodeElementDefault(descriptor, 43) || notificationMetadata != null) output.encodeNullableSerializableElement(
                descriptor, 43, JsonValueSerializer, notificationMetadata
            )
            // defaultMetaData() is called on every serialization, and metaData is skipped only
            // when it is == to that fresh result, so the skip depends on MetaData's equality.
            if (output.shouldEncodeElementDefault(descriptor, 44) || metaData != defaultMetaData()) output.encodeNullableSerializableElement(
                descriptor, 44, NotificationModal.childSerializers[44].value as KSerializer<Any>, metaData
            )
            if (output.shouldEncodeElementDefault(descriptor, 45) || genericNotificationType != -1) output.encodeIntElement(
                descriptor, 45, genericNotificationType
            )
            if (output.shouldEncodeElementDefault(descriptor, 46) || shareToEmail != "") output.encodeStringElement(
                descriptor, 46, shareToEmail
            )
        }
        // Closes the structure opened by beginStructure. It runs after all 47 checks, including
        // when every element was skipped.
        output.endStructure(descriptor)
    }

    /**
     * Starts each local at a placeholder (null for references, and 0, 0L or false for primitives),
     * overwrites it when the input holds that element, and builds NotificationModal from the
     * locals and the masks. The placeholders are not the defaults that serialize tests against:
     * action starts at 0 here, while serialize treats -1 as its default, so only the mask bits
     * show which values were actually read.
     */
    override fun deserialize(decoder: Decoder): NotificationModal {
        val input = decoder.beginStructure(descriptor)
        // presence bits of elements 32..46
        var mask1 = 0
        // presence bits of elements 0..31
        var mask0 = 0
        // Reference-typed locals start as null, so an absent element reaches the constructor as
        // null with its mask bit clear.
        var jsonString: String? = null
        var uniqueID = 0
        var action = 0
        var connDBInfoId: String? = null
        var connectorService: String? = null
        var errorMessage: String? = null
        var versionId: String? = null
        var connectorName: String? = null
        var timeVal: String? = null
        var wsName: String? = null
        var roleName: String? = null
        var isViewShared = false
        var DBID = 0L
        var OBJID = 0L
        var id: String? = null
        var dbId: String? = null
        var dbName: String? = null
        var orgName: String? = null
        var fromDisplayName: String? = null
        var isVisited = false
        var isRead = false
        var type: NotificationCategory? = null
        var time = 0L
        var elapsedTime: String? = null
        var hasContactImage = false
        var zsoId = 0L
        var fromZuId = 0L
        var fromEmail: String? = null
        var isSharedToGroup = false
        var viewsInfo: ArrayList<ViewInfo?>? = null
        var subType = 0
        var groupId: String? = null
        var groupName: String? = null
        var viewName: String? = null
        var childNotifications: List<ActionUser?>? = null
        var actions = 0
        var alertId: String? = null
        var subject: String? = null
        var message: String? = null
        var objId: String? = null
        var viewTitle: String? = null
        var viewType: String? = null
        var parentCommentId: String? = null
        var notificationMetadata: kotlinx.serialization.json.JsonObject? = null
        var metaData: MetaData? = null
        var genericNotificationType = 0
        var shareToEmail: String? = null

        // decodeElementIndex returns the index of the next element in input order, not index
        // order, or DECODE_DONE when the structure is exhausted. A repeated element overwrites its
        // local and sets the same bit again, so duplicates leave the masks unchanged.
        while (true) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            // bit for elements 0..31, merged into mask0 after the when
            var decodeIndex = 0

            when (decodeElementIndex) {
                // break leaves the while loop, skipping the mask merge, and control goes on to
                // endStructure.
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    jsonString = input.decodeStringElement(descriptor, 0)
                    // Bit 0 of mask0 marks element 0, and each later branch up to 31 sets bit n
                    // with 1 shl n; for example, element 5 gives 1 shl 5 = 32.
                    decodeIndex = 1
                }

                1 -> {
                    uniqueID = input.decodeIntElement(descriptor, 1)
                    decodeIndex = 1 shl 1
                }

                2 -> {
                    action = input.decodeIntElement(descriptor, 2)
                    decodeIndex = 1 shl 2
                }

                3 -> {
                    connDBInfoId = input.decodeStringElement(descriptor, 3)
                    decodeIndex = 1 shl 3
                }

                4 -> {
                    connectorService = input.decodeStringElement(descriptor, 4)
                    decodeIndex = 1 shl 4
                }

                5 -> {
                    errorMessage = input.decodeStringElement(descriptor, 5)
                    decodeIndex = 1 shl 5
                }

                6 -> {
                    versionId = input.decodeStringElement(descriptor, 6)
                    decodeIndex = 1 shl 6
                }

                7 -> {
                    connectorName = input.decodeStringElement(descriptor, 7)
                    decodeIndex = 1 shl 7
                }

                8 -> {
                    timeVal = input.decodeStringElement(descriptor, 8)
                    decodeIndex = 1 shl 8
                }

                9 -> {
                    wsName = input.decodeStringElement(descriptor, 9)
                    decodeIndex = 1 shl 9
                }

                10 -> {
                    roleName = input.decodeStringElement(descriptor, 10)
                    decodeIndex = 1 shl 10
                }

                11 -> {
                    isViewShared = input.decodeBooleanElement(descriptor, 11)
                    decodeIndex = 1 shl 11
                }

                12 -> {
                    DBID = input.decodeLongElement(descriptor, 12)
                    decodeIndex = 1 shl 12
                }

                13 -> {
                    OBJID = input.decodeLongElement(descriptor, 13)
                    decodeIndex = 1 shl 13
                }

                14 -> {
                    id = input.decodeStringElement(descriptor, 14)
                    decodeIndex = 1 shl 14
                }

                15 -> {
                    dbId = input.decodeStringElement(descriptor, 15)
                    decodeIndex = 1 shl 15
                }

                16 -> {
                    dbName = input.decodeStringElement(descriptor, 16)
                    decodeIndex = 1 shl 16
                }

                17 -> {
                    orgName = input.decodeStringElement(descriptor, 17)
                    decodeIndex = 1 shl 17
                }

                18 -> {
                    fromDisplayName = input.decodeStringElement(descriptor, 18)
                    decodeIndex = 1 shl 18
                }

                19 -> {
                    isVisited = input.decodeBooleanElement(descriptor, 19)
                    decodeIndex = 1 shl 19
                }

                20 -> {
                    isRead = input.decodeBooleanElement(descriptor, 20)
                    decodeIndex = 1 shl 20
                }

                21 -> {
                    // The current value of type is passed as the previous value, and the result is
                    // cast back to NotificationCategory? before it is stored.
                    type = input.decodeSerializableElement(descriptor, 21,
                        NotificationModal.childSerializers[21].value, type
                    ) as NotificationCategory?
                    decodeIndex = 1 shl 21
                }

                22 -> {
                    time = input.decodeLongElement(descriptor, 22)
                    decodeIndex = 1 shl 22
                }

                23 -> {
                    // An explicit null in the input sets elapsedTime to null and still sets bit
                    // 23, so a present null and an absent key stay distinguishable through mask0.
                    elapsedTime = input.decodeNullableSerializableElement(descriptor, 23,
                        String.serializer(), elapsedTime
                    )
                    decodeIndex = 1 shl 23
                }

                24 -> {
                    hasContactImage = input.decodeBooleanElement(descriptor, 24)
                    decodeIndex = 1 shl 24
                }

                25 -> {
                    zsoId = input.decodeLongElement(descriptor, 25)
                    decodeIndex = 1 shl 25
                }

                26 -> {
                    fromZuId = input.decodeLongElement(descriptor, 26)
                    decodeIndex = 1 shl 26
                }

                27 -> {
                    fromEmail = input.decodeStringElement(descriptor, 27)
                    decodeIndex = 1 shl 27
                }

                28 -> {
                    isSharedToGroup = input.decodeBooleanElement(descriptor, 28)
                    decodeIndex = 1 shl 28
                }

                29 -> {
                    // The decoded value is cast to ArrayList<ViewInfo?>?, so the serializer at
                    // childSerializers[29] has to yield an ArrayList or this cast fails at
                    // runtime.
                    viewsInfo = input.decodeNullableSerializableElement(descriptor, 29,
                        NotificationModal.childSerializers[29].value, viewsInfo
                    ) as ArrayList<ViewInfo?>?
                    decodeIndex = 1 shl 29
                }

                30 -> {
                    subType = input.decodeIntElement(descriptor, 30)
                    decodeIndex = 1 shl 30
                }

                31 -> {
                    groupId = input.decodeStringElement(descriptor, 31)
                    // 1 shl 31 is -2147483648, the sign bit of an Int. It is still the single bit
                    // for element 31, which is why exactly 32 elements fit in mask0.
                    decodeIndex = 1 shl 31
                }

                32 -> {
                    groupName = input.decodeStringElement(descriptor, 32)
                    // Elements 32 to 46 set bit (index - 32) of mask1 directly, here bit 0.
                    // decodeIndex stays 0 for them, so the merge into mask0 leaves mask0
                    // unchanged.
                    mask1 = mask1 or 1
                }

                33 -> {
                    viewName = input.decodeNullableSerializableElement(descriptor, 33,
                        String.serializer(), viewName
                    )
                    mask1 = mask1 or (1 shl 1)
                }

                34 -> {
                    // The cast to List<ActionUser?>? means the serializer at childSerializers[34]
                    // has to produce a List of ActionUser.
                    childNotifications = input.decodeSerializableElement(descriptor, 34,
                        NotificationModal.childSerializers[34].value, childNotifications
                    ) as List<ActionUser?>?
                    mask1 = mask1 or (1 shl 2)
                }

                35 -> {
                    actions = input.decodeIntElement(descriptor, 35)
                    mask1 = mask1 or (1 shl 3)
                }

                36 -> {
                    alertId = input.decodeStringElement(descriptor, 36)
                    mask1 = mask1 or (1 shl 4)
                }

                37 -> {
                    subject = input.decodeStringElement(descriptor, 37)
                    mask1 = mask1 or (1 shl 5)
                }

                38 -> {
                    // message is read through DescriptionSerializer, the same serializer serialize
                    // uses at index 38, so both directions agree on its form.
                    message = input.decodeSerializableElement(descriptor, 38,
                        DescriptionSerializer, message
                    )
                    mask1 = mask1 or (1 shl 6)
                }

                39 -> {
                    objId = input.decodeStringElement(descriptor, 39)
                    mask1 = mask1 or (1 shl 7)
                }

                40 -> {
                    viewTitle = input.decodeStringElement(descriptor, 40)
                    mask1 = mask1 or (1 shl 8)
                }

                41 -> {
                    viewType = input.decodeStringElement(descriptor, 41)
                    mask1 = mask1 or (1 shl 9)
                }

                42 -> {
                    parentCommentId = input.decodeStringElement(descriptor, 42)
                    mask1 = mask1 or (1 shl 10)
                }

                // Decoded with JsonValueSerializer, and the result is stored as
                // kotlinx.serialization.json.JsonObject?.
                43 -> {
                    // An explicit null is accepted here and still sets bit 11 of mask1.
                    notificationMetadata = input.decodeNullableSerializableElement(descriptor, 43,
                        JsonValueSerializer, notificationMetadata)
                    mask1 = mask1 or (1 shl 11)
                }

                44 -> {
                    // The result of the nullable decode, using the same childSerializers[44]
                    // serializer that serialize writes with, is cast to MetaData?.
                    metaData = input.decodeNullableSerializableElement(descriptor, 44,
                        NotificationModal.childSerializers[44].value, metaData) as MetaData?
                    mask1 = mask1 or (1 shl 12)
                }

                45 -> {
                    genericNotificationType = input.decodeIntElement(descriptor, 45)
                    mask1 = mask1 or (1 shl 13)
                }

                46 -> {
                    shareToEmail = input.decodeStringElement(descriptor, 46)
                    // Element 46 sets bit 14, the highest bit mask1 uses, so mask1 never exceeds
                    // 32767 (2^15 - 1).
                    mask1 = mask1 or (1 shl 14)
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }

            // Runs after every branch except DECODE_DONE. The else branch throws first, so an
            // unknown index never reaches the merge.
            mask0 = mask0 or decodeIndex
        }
        // Called once, after DECODE_DONE and before the object is built.
        input.endStructure(descriptor)
        // The masks go first, then all 47 values in descriptor index order; a reordering here
        // would silently pair values with the wrong properties whenever their types match. For
        // example, input holding only id and groupName yields mask0 = 1 shl 14 = 16384 and mask1 =
        // 1, with every other value still at its placeholder.
        return NotificationModal(
            mask0, mask1, jsonString, uniqueID, action,
            connDBInfoId, connectorService, errorMessage, versionId, connectorName,
            timeVal, wsName, roleName, isViewShared, DBID,
            OBJID, id, dbId, dbName, orgName,
            fromDisplayName, isVisited, isRead, type, time,
            elapsedTime, hasContactImage, zsoId, fromZuId, fromEmail,
            isSharedToGroup, viewsInfo, subType, groupId, groupName,
            viewName, childNotifications, actions, alertId, subject,
            message, objId, viewTitle, viewType, parentCommentId,
            notificationMetadata, metaData, genericNotificationType, shareToEmail
        )
    }
}
