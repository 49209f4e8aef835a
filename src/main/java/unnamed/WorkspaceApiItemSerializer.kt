/*
 * Implements GeneratedSerializer for WorkspaceApiItem with 17 elements, all marked optional. The
 * descriptor fixes each element's serial name and index, and childSerializers gives their types in
 * the same order. deserialize accepts elements in any order, records which ones arrived in a bit
 * mask and passes that mask to the WorkspaceApiItem constructor. serialize writes an element only
 * when the format asks for defaults or the value differs from "", 0 or false. An element's index,
 * child serializer, decode branch, constructor argument and encode call must all change together.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object WorkspaceApiItemSerializer: kotlinx.serialization.internal.GeneratedSerializer<WorkspaceApiItem> {
    /**
     * Assigned once in init; the element indexes 0 to 16 registered there are the same indexes
     * deserialize and serialize use.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
    
    init {
        // The serial name given here, not the Kotlin class name, is what formats see for this
        // type; the count 17 must equal the number of addElement calls.
        val serialDesc = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDWorkspaceApiItem", WorkspaceApiItemSerializer, 17)
        // The true argument marks each element optional in the descriptor, so formats accept input
        // that omits it.
        serialDesc.addElement("workspaceName", true)
        serialDesc.addElement("workspaceDesc", true)
        serialDesc.addElement("workspaceId", true)
        serialDesc.addElement("createdBy", true)
        // This serial name is filled from the modifiedBy property in serialize; likewise
        // isFavourite comes from isFavorite and zdSharedBy from sharedBy.
        serialDesc.addElement("dataModifiedBy", true)
        serialDesc.addElement("isShared", true)
        serialDesc.addElement("isFavourite", true)
        serialDesc.addElement("createdTime", true)
        serialDesc.addElement("modifiedTime", true)
        serialDesc.addElement("zuid", true)
        serialDesc.addElement("isUserPhotoExist", true)
        serialDesc.addElement("zdSharedBy", true)
        serialDesc.addElement("connectorName", true)
        serialDesc.addElement("department", true)
        serialDesc.addElement("orgId", true)
        serialDesc.addElement("defaultView", true)
        serialDesc.addElement("isDefault", true)
        descriptor = serialDesc
    }
    
    /**
     * Position i holds the serializer for element i, so a type here must match the decode and
     * encode calls for the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer, 
            stringSerializer, 
            Long.serializer(), 
            stringSerializer, 
            stringSerializer, 
            Boolean.serializer(), 
            Boolean.serializer(), 
            Long.serializer(), 
            Long.serializer(), 
            Long.serializer(), 
            Boolean.serializer(), 
            stringSerializer, 
            stringSerializer, 
            stringSerializer, 
            Long.serializer(), 
            stringSerializer, 
            Boolean.serializer()
        )
    }
    
    /**
     * WorkspaceApiItem takes no type parameters, so there is nothing to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
    
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): WorkspaceApiItem {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Stays true until the decoder reports that no elements remain.
        var flag = true
        // Bit i is set when element i is read. Example: input holding only workspaceId (index 2)
        // and isShared (index 5) gives 4 or 32 = 36.
        var seenMask = 0
        var workspaceName: String? = null
        var workspaceDesc: String? = null
        // Elements never read keep these placeholders (null for strings, 0, false), and only the
        // mask shows whether a value was actually read.
        var workspaceId: Long = 0
        var createdBy: String? = null
        var dataModifiedBy: String? = null
        var isShared = false
        var isFavourite = false
        var createdTime: Long = 0
        var modifiedTime: Long = 0
        var zuid: Long = 0
        var isUserPhotoExist = false
        var zdSharedBy: String? = null
        var connectorName: String? = null
        var department: String? = null
        var orgId: Long = 0
        var defaultView: String? = null
        var isDefault = false
        while (flag) {
            // Elements come in input order, not index order; a repeated element overwrites the
            // earlier value, and its bit is simply set again.
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    // The decoder returns -1 once the structure has no more elements.
                    flag = false
                }
                0 -> {
                    workspaceName = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    workspaceDesc = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    workspaceId = composite.decodeLongElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    createdBy = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    dataModifiedBy = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    isShared = composite.decodeBooleanElement(descriptor, 5)
                    seenMask = seenMask or 32
                }
                6 -> {
                    isFavourite = composite.decodeBooleanElement(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    createdTime = composite.decodeLongElement(descriptor, 7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    modifiedTime = composite.decodeLongElement(descriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    zuid = composite.decodeLongElement(descriptor, 9)
                    seenMask = seenMask or 512
                }
                10 -> {
                    isUserPhotoExist = composite.decodeBooleanElement(descriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    zdSharedBy = composite.decodeStringElement(descriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    connectorName = composite.decodeStringElement(descriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    department = composite.decodeStringElement(descriptor, 13)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    orgId = composite.decodeLongElement(descriptor, 14)
                    seenMask = seenMask or 16384
                }
                15 -> {
                    defaultView = composite.decodeStringElement(descriptor, 15)
                    seenMask = seenMask or 32768
                }
                16 -> {
                    isDefault = composite.decodeBooleanElement(descriptor, 16)
                    seenMask = seenMask or 65536
                }
                else -> {
                    // An index outside 0 to 16 raises UnknownFieldException instead of being
                    // skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Reached only after the loop ends normally; an exception inside the loop skips
        // endStructure.
        composite.endStructure(descriptor)
        // The mask comes first, then the 17 values in descriptor index order.
        return WorkspaceApiItem(seenMask, workspaceName, workspaceDesc, workspaceId, createdBy, dataModifiedBy, isShared, isFavourite, createdTime, modifiedTime, zuid, isUserPhotoExist, zdSharedBy, connectorName, department, orgId, defaultView, isDefault)
    }
    
    /**
     * Writes elements by descriptor index even where the property name differs from the serial
     * name.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: WorkspaceApiItem) {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // When the format does not ask for defaults, an empty string is left out; for example a
        // workspaceName of "" is omitted, while any non-empty name is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || (value.workspaceName != "")) {
            composite.encodeStringElement(descriptor, 0, value.workspaceName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || (value.workspaceDesc != "")) {
            composite.encodeStringElement(descriptor, 1, value.workspaceDesc)
        }
        // For Long elements the default compared against is 0L, so an id of 0 is omitted unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || (value.workspaceId != 0L)) {
            composite.encodeLongElement(descriptor, 2, value.workspaceId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || (value.createdBy != "")) {
            composite.encodeStringElement(descriptor, 3, value.createdBy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || (value.modifiedBy != "")) {
            composite.encodeStringElement(descriptor, 4, value.modifiedBy)
        }
        // Boolean elements are written only when true unless the format requests defaults, so
        // false never shows up in that case.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.isShared) {
            composite.encodeBooleanElement(descriptor, 5, value.isShared)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.isFavorite) {
            composite.encodeBooleanElement(descriptor, 6, value.isFavorite)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || (value.createdTime != 0L)) {
            composite.encodeLongElement(descriptor, 7, value.createdTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || (value.modifiedTime != 0L)) {
            composite.encodeLongElement(descriptor, 8, value.modifiedTime)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || (value.zuid != 0L)) {
            composite.encodeLongElement(descriptor, 9, value.zuid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.isUserPhotoExist) {
            composite.encodeBooleanElement(descriptor, 10, value.isUserPhotoExist)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || (value.sharedBy != "")) {
            composite.encodeStringElement(descriptor, 11, value.sharedBy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || (value.connectorName != "")) {
            composite.encodeStringElement(descriptor, 12, value.connectorName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || (value.department != "")) {
            composite.encodeStringElement(descriptor, 13, value.department)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || (value.orgId != 0L)) {
            composite.encodeLongElement(descriptor, 14, value.orgId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || (value.defaultView != "")) {
            composite.encodeStringElement(descriptor, 15, value.defaultView)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.isDefault) {
            composite.encodeBooleanElement(descriptor, 16, value.isDefault)
        }
        // Closes the structure after all 17 checks, even when no element was written.
        composite.endStructure(descriptor)
    }
}
