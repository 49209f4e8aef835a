/*
 * Hand-written kotlinx serializer for ShareContactsResponse, whose seven optional list fields each
 * map to one descriptor index. The descriptor's element order sets the index that every other
 * method uses, and cachedSerializer supplies the child serializer at each position. Decoding reads
 * elements in whatever order the format gives them, records which indices it saw in a bitmask, and
 * builds the response from the mask and the values. Encoding writes a field only when it is not an
 * empty list, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlin.jvm.internal.Intrinsics

internal object ShareContactsResponseSerializer : GeneratedSerializer<ShareContactsResponse> {
    /**
     * The element count 7 must match the seven addElement calls, and their order fixes the indices
     * 0 to 6. Each element is marked optional, so input that lacks a key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.share.modals.ZDShareContactsResponse",
        ShareContactsResponseSerializer,
        7
    ).also {
        it.addElement(
            name = "sharedContacts",
            isOptional = true
        )
        it.addElement(name = "groups", isOptional = true)
        it.addElement(
            name = "zohoContacts",
            isOptional = true
        )
        it.addElement(name = "googleContacts", isOptional = true)
        it.addElement(
            name = "office365Contacts",
            isOptional = true
        )
        it.addElement(name = "office365Users", isOptional = true)
        it.addElement(
            name = "onpremiseContacts",
            isOptional = true
        )
    }

    /**
     * Position n in the returned array must be the serializer for descriptor element n, so this
     * reads cachedSerializer entries 0 to 6 in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = ShareContactsResponse.cachedSerializer
        return arrayOf(
            childSerializers[0].value,
            childSerializers[1].value,
            childSerializers[2].value,
            childSerializers[3].value,
            childSerializers[4].value,
            childSerializers[5].value,
            childSerializers[6].value
        )
    }

    /**
     * The response takes no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY
    }

    /**
     * Each element's value starts as null and changes only if the decoder yields its index.
     */
    override fun deserialize(decoder: Decoder): ShareContactsResponse {
        val serialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(serialDescriptor)
        val childSerializers = ShareContactsResponse.cachedSerializer
        var decoding = true
        // Bit n is set when element n is decoded. For example, input holding only sharedContacts
        // and googleContacts gives 1 | 8 = 9.
        var i = 0
        var office365Contacts: List<*>? = null
        var office365Users: List<*>? = null
        var zohoContacts: List<*>? = null
        var googleContacts: List<*>? = null
        var sharedContacts: List<*>? = null
        var groups: List<*>? = null
        var onpremiseContacts: List<*>? = null

        // The decoder returns element indices until it returns -1, which ends the loop. Any index
        // other than 0 to 6 or -1 goes to throwUnknownIndex.
        while (decoding) {
            val index = beginStructure.decodeElementIndex(serialDescriptor)
            when (index) {


                0 -> {
                    // The current value is passed as the previous value, so a repeated key is
                    // decoded again with the earlier result in hand.
                    sharedContacts =
                        beginStructure.decodeSerializableElement(serialDescriptor, 0, childSerializers[0].value, sharedContacts) as List<*>?
                    i = i or 1
                }
                1 -> {
                    groups =
                        beginStructure.decodeSerializableElement(serialDescriptor, 1, childSerializers[1].value, groups) as List<*>?
                    i = i or 2
                }
                2 -> {
                    zohoContacts =
                        beginStructure.decodeSerializableElement(serialDescriptor, 2, childSerializers[2].value, zohoContacts) as List<*>?
                    i = i or 4
                }
                3 -> {
                    googleContacts =
                        beginStructure.decodeSerializableElement(serialDescriptor, 3, childSerializers[3].value, googleContacts) as List<*>?
                    i = i or 8
                }
                4 -> {
                    office365Contacts =
                        beginStructure.decodeSerializableElement(serialDescriptor, 4, childSerializers[4].value, office365Contacts) as List<*>?
                    i = i or 0x10
                }
                5 -> {
                  office365Users =
                        beginStructure.decodeSerializableElement(serialDescriptor, 5, childSerializers[5].value, office365Users) as List<*>?
                    i = i or 0x20
                }
                6 -> {
                    onpremiseContacts =
                        beginStructure.decodeSerializableElement(serialDescriptor, 6, childSerializers[6].value, onpremiseContacts) as List<*>?
                    i = i or 0x40
                }
                -1 -> decoding = false
                else -> SerializationErrors.throwUnknownIndex(index)
            }

        }
        // This runs only after -1 ends the loop, so the structure is closed before the response is
        // built.
        beginStructure.endStructure(serialDescriptor)
        // The seen-mask goes first, followed by the seven values in descriptor order. Fields whose
        // keys never appeared are passed as null.
        return ShareContactsResponse(i, sharedContacts, groups, zohoContacts, googleContacts,
            office365Contacts, office365Users, onpremiseContacts)
    }

    /**
     * Elements are written in descriptor order, from 0 to 6. Each one is skipped when it equals an
     * empty list, unless the format wants default values encoded for that index.
     */
    override fun serialize(encoder: Encoder, value: ShareContactsResponse) {

        val serialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(serialDescriptor)
        val childSerializers = ShareContactsResponse.cachedSerializer
        // The defaults check is asked for each index separately, because a format may answer
        // differently per element.
        val encodeDefaults = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0)
        // A null field is not equal to an empty list, so null is written. With groups = [] and no
        // default encoding, the groups key is left out.
        if (encodeDefaults || !Intrinsics.areEqual(value.sharedContacts, emptyList<Any?>())) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                0,
                childSerializers[0].value,
                value.sharedContacts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(
                value.groups,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                1,
                childSerializers[1].value,
                value.groups
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(
                value.zohoContacts,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                2,
                childSerializers[2].value,
                value.zohoContacts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(
                value.googleContacts,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                3,
                childSerializers[3].value,
                value.googleContacts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(
                value.office365Contacts,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                4,
                childSerializers[4].value,
                value.office365Contacts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(
                value.office365Users,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                5,
                childSerializers[5].value,
                value.office365Users
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(
                value.onpremiseContacts,
                emptyList<Any?>()
            )
        ) {
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                6,
                childSerializers[6].value,
                value.onpremiseContacts
            )
        }
        // This closes the structure only after all seven conditional writes have run.
        beginStructure.endStructure(serialDescriptor)
    }
}
