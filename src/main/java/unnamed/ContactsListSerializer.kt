/*
 * Converts ContactInfo, a holder of seven optional lists, to and from any kotlinx.serialization
 * format. The init block fixes the element names and their indexes 0 to 6. serialize, deserialize
 * and childSerializers all use that same order, matching the indexes of
 * ContactInfo.elementSerializers. serialize writes a list only when it differs from an empty list,
 * unless the format asks for defaults. deserialize accepts keys in whatever order the decoder
 * yields them, records the indexes it saw in a bit mask, and passes that mask with the lists to
 * the ContactInfo constructor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer


/**
 * A stateless singleton whose descriptor is built once, when the object is first initialized.
 */
object ContactsListSerializer : GeneratedSerializer<ContactInfo> {

    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.datamodals.ZDContactsList", this, 7)
        // The second argument true marks each element as optional in the descriptor, and
        // deserialize below accepts any subset of them.
        generated.addElement("sharedContacts", true)
        generated.addElement("groups", true)
        generated.addElement("zohoContacts", true)
        generated.addElement("googleContacts", true)
        generated.addElement("office365Contacts", true)
        generated.addElement("office365Users", true)
        generated.addElement("onpremiseContacts", true)
        descriptor = generated
    }

    /**
     * Returns the element serializers in descriptor order, taking the value of each entry of
     * ContactInfo.elementSerializers. Entry i must handle the list stored at index i, or encoding
     * and decoding would pair lists with the wrong serializer.
     */
    override fun childSerializers(): Array<Serializer<*>> {
        val lazies = ContactInfo.elementSerializers
        return arrayOf(
            lazies[0].value as Serializer<*>,
            lazies[1].value as Serializer<*>,
            lazies[2].value as Serializer<*>,
            lazies[3].value as Serializer<*>,
            lazies[4].value as Serializer<*>,
            lazies[5].value as Serializer<*>,
            lazies[6].value as Serializer<*>
        )
    }

    /**
     * No type-argument serializers are involved, so the shared EMPTY array is returned.
     */
    override fun typeParametersSerializers(): Array<Serializer<*>> = EmptySerializers.EMPTY

    /**
     * The cast throws ClassCastException for anything that is not a ContactInfo. All seven lists
     * are read first and then written inside one structure, with beginStructure before the first
     * element write and endStructure after the last.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any?) {
        val contacts = value as ContactInfo
        val onpremiseContacts = contacts.onpremiseContacts
        val office365Users = contacts.office365Users
        val office365Contacts = contacts.office365Contacts
        val googleContacts = contacts.googleContacts
        val zohoContacts = contacts.zohoContacts
        val groups = contacts.groups
        val sharedContacts = contacts.sharedContacts
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val lazies = ContactInfo.elementSerializers
        // An element is skipped when it equals this empty list and the format does not ask for
        // defaults; a null list is not equal to it, so null is still written. Example: groups = []
        // is left out when shouldEncodeElementDefault returns false, while groups = [g] is always
        // written.
        val empty = emptyList<Any?>()
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || sharedContacts != empty) {
            composite.encodeSerializableElement(serialDescriptor, 0, lazies[0].value as Serializer<Any?>, sharedContacts)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || groups != empty) {
            composite.encodeSerializableElement(serialDescriptor, 1, lazies[1].value as Serializer<Any?>, groups)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || zohoContacts != empty) {
            composite.encodeSerializableElement(serialDescriptor, 2, lazies[2].value as Serializer<Any?>, zohoContacts)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || googleContacts != empty) {
            composite.encodeSerializableElement(serialDescriptor, 3, lazies[3].value as Serializer<Any?>, googleContacts)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || office365Contacts != empty) {
            composite.encodeSerializableElement(serialDescriptor, 4, lazies[4].value as Serializer<Any?>, office365Contacts)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || office365Users != empty) {
            composite.encodeSerializableElement(serialDescriptor, 5, lazies[5].value as Serializer<Any?>, office365Users)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || onpremiseContacts != empty) {
            composite.encodeSerializableElement(serialDescriptor, 6, lazies[6].value as Serializer<Any?>, onpremiseContacts)
        }
        composite.endStructure(serialDescriptor)
    }

    /**
     * Loops over the element indexes the decoder reports until it reports -1, which is
     * CompositeDecoder.DECODE_DONE. Elements may therefore arrive in any order, and any of them
     * may be absent; an absent list stays null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ContactInfo? {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        val lazies = ContactInfo.elementSerializers
        var sharedContacts: List<*>? = null
        var groups: List<*>? = null
        var zohoContacts: List<*>? = null
        var googleContacts: List<*>? = null
        var office365Contacts: List<*>? = null
        var office365Users: List<*>? = null
        var onpremiseContacts: List<*>? = null
        // Bit i is set once element i has been read. Example: reading sharedContacts (bit 1) and
        // office365Contacts (bit 16) gives a mask of 17.
        var seenMask = 0
        var reading = true
        while (reading) {
            val decodeElementIndex = composite.decodeElementIndex(serialDescriptor)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed back in as the previous value, so a repeated key
                    // is decoded again with the earlier list available, and the result replaces
                    // that list.
                    sharedContacts = composite.decodeSerializableElement(serialDescriptor, 0, lazies[0].value as Serializer<*>, sharedContacts) as List<*>?
                    seenMask = seenMask or 1
                }
                1 -> {
                    groups = composite.decodeSerializableElement(serialDescriptor, 1, lazies[1].value as Serializer<*>, groups) as List<*>?
                    seenMask = seenMask or 2
                }
                2 -> {
                    zohoContacts = composite.decodeSerializableElement(serialDescriptor, 2, lazies[2].value as Serializer<*>, zohoContacts) as List<*>?
                    seenMask = seenMask or 4
                }
                3 -> {
                    googleContacts = composite.decodeSerializableElement(serialDescriptor, 3, lazies[3].value as Serializer<*>, googleContacts) as List<*>?
                    seenMask = seenMask or 8
                }
                4 -> {
                    office365Contacts = composite.decodeSerializableElement(serialDescriptor, 4, lazies[4].value as Serializer<*>, office365Contacts) as List<*>?
                    seenMask = seenMask or 16
                }
                5 -> {
                    office365Users = composite.decodeSerializableElement(serialDescriptor, 5, lazies[5].value as Serializer<*>, office365Users) as List<*>?
                    seenMask = seenMask or 32
                }
                6 -> {
                    onpremiseContacts = composite.decodeSerializableElement(serialDescriptor, 6, lazies[6].value as Serializer<*>, onpremiseContacts) as List<*>?
                    seenMask = seenMask or 64
                }
                else -> {
                    // An index outside 0..6 is handed to SerializationErrors.reportUnknownIndex;
                    // if that call returns, deserialize returns null without calling endStructure.
                    SerializationErrors.reportUnknownIndex(decodeElementIndex)
                    return null
                }
            }
        }
        composite.endStructure(serialDescriptor)
        // The mask comes first, followed by the lists in descriptor order. The casts only set the
        // element types and do not check what the lists contain.
        return ContactInfo(
            seenMask,
            sharedContacts as List<ItemInfo>?,
            groups as List<GroupInfo>?,
            zohoContacts as List<ItemInfo>?,
            googleContacts as List<ItemInfo>?,
            office365Contacts as List<ItemInfo>?,
            office365Users as List<ItemInfo>?,
            onpremiseContacts as List<ItemInfo>?
        )
    }
}
