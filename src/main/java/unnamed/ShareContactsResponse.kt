package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A workspace's share contacts by provider ("contacts" of the share API), with the serial names
 * [ShareContactsResponseSerializer] gives; each list is empty when the answer leaves it out.
 */
@Serializable(with = ShareContactsResponseSerializer::class)
class ShareContactsResponse(
    val sharedContacts: List<ZDShareContactEntry> = emptyList(),
    val groups: List<ZDShareContactEntry> = emptyList(),
    val zohoContacts: List<ZDShareContactEntry> = emptyList(),
    val googleContacts: List<ZDShareContactEntry> = emptyList(),
    val office365Contacts: List<ZDShareContactEntry> = emptyList(),
    val office365Users: List<ZDShareContactEntry> = emptyList(),
    val onpremiseContacts: List<ZDShareContactEntry> = emptyList(),
) {
    /** The serializer's constructor: a list whose bit in [seenMask] is clear keeps its default. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seenMask: Int,
        sharedContacts: List<*>?,
        groups: List<*>?,
        zohoContacts: List<*>?,
        googleContacts: List<*>?,
        office365Contacts: List<*>?,
        office365Users: List<*>?,
        onpremiseContacts: List<*>?,
    ) : this(
        if (seenMask and 1 != 0) sharedContacts as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 2 != 0) groups as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 4 != 0) zohoContacts as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 8 != 0) googleContacts as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 0x10 != 0) office365Contacts as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 0x20 != 0) office365Users as List<ZDShareContactEntry> else emptyList(),
        if (seenMask and 0x40 != 0) onpremiseContacts as List<ZDShareContactEntry> else emptyList(),
    )

    companion object {
        /** One list serializer per element, in the descriptor's index order. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val cachedSerializer: Array<Lazy<KSerializer<Any?>>> =
            Array(7) { lazy { ListSerializer(ZDShareContactEntry.serializer()) as KSerializer<Any?> } }

        /** The share screen's rows for [contacts]; [isGroup] marks the groups list. */
        @JvmStatic
        fun toContactItems(contacts: List<ZDShareContactEntry>, isGroup: Boolean): List<ContactItem> =
            contacts.map { ContactItem(id = it.id, name = it.name, isGroup = isGroup) }
    }
}
