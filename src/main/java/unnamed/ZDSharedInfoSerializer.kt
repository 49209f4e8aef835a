/*
 * Converts SharedInfo to and from kotlinx.serialization formats as a structure of 15 named,
 * optional elements. The descriptor fixes each element's index and name, and childSerializers
 * supplies one serializer per index in the same order. serialize and deserialize address every
 * element by that index. serialize writes an element only when the encoder asks for defaults or
 * the value differs from its default, so compact output leaves defaults out. deserialize takes
 * elements in whatever order the decoder yields them, records which indices arrived in a bitmask,
 * and passes that mask with the values to the SharedInfo constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ZDSharedInfoSerializer : GeneratedSerializer<SharedInfo> {
    /**
     * Every element is added with optional set to true, so input may omit any of them; the index
     * order set here is what every other method relies on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDSharedInfo", this, 15).apply {
            addElement("sharedTo", true)
            addElement("sharedBy", true)
            addElement("sharedToZuId", true)
            addElement("sharedToGroupId", true)
            addElement("permissionString", true)
            addElement("permissions", true)
            addElement("filterCriteria", true)
            addElement("isInvalidCriteria", true)
            addElement("inheritParentFilterCriteria", true)
            addElement("sharedColumns", true)
            addElement("vudColumns", true)
            addElement("drillColumns", true)
            addElement("isGroupShare", true)
            addElement("isROUser", true)
            addElement("publicPermLevel", true)
        }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
    
    /**
     * Order must match the descriptor: index 5 uses ZDSharePermissionsSerializer, 7, 12 and 13 are
     * booleans, 14 is an Int, and 9 to 11 come from the lazy serializers held in
     * SharedInfo.$childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ZDSharePermissionsSerializer,
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            SharedInfo.`$childSerializers`[9].value,
            SharedInfo.`$childSerializers`[10].value,
            SharedInfo.`$childSerializers`[11].value,
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer()
        )
    }
    
    override fun serialize(encoder: Encoder, shareDetails: SharedInfo) {
        // All fields are read into locals first; several local names do not match the field they
        // hold, so the index passed to each encode call is what decides the element.
        val isCollaborate = shareDetails.publicPermLevel
        val isShareable = shareDetails.isROUser
        val isUserCanShare = shareDetails.isGroupShare
        val canGrantPermission = shareDetails.drillColumns
        val zaid = shareDetails.vudColumns
        val viewId = shareDetails.sharedColumns
        val isDelete = shareDetails.inheritParentFilterCriteria
        val isInvalidFilterCriteria = shareDetails.isInvalidCriteria
        val isAdd = shareDetails.filterCriteria
        val permissions = shareDetails.permissions
        val permissionStr = shareDetails.permissionString
        val sharedToGroupId = shareDetails.sharedToGroupId
        val sharedToZuid = shareDetails.sharedToZuId
        val sharedBy = shareDetails.sharedBy
        val sharedTo = shareDetails.sharedTo
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Lazy serializers for the three list elements, indexed 9 to 11 to match the descriptor;
        // each is cast to KSerializer<List<*>> where it is used.
        val localSerDelegate = SharedInfo.`$childSerializers`
        // Every element follows the same rule: it is written if the format asks for defaults or if
        // the value differs from its default, which for strings is the empty string.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || sharedTo != "") 
          output.encodeStringElement(serialDesc, 0, sharedTo)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || sharedBy != "") 
          output.encodeStringElement(serialDesc, 1, sharedBy)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || sharedToZuid != "") 
          output.encodeStringElement(serialDesc, 2, sharedToZuid)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || sharedToGroupId != "") 
          output.encodeStringElement(serialDesc, 3, sharedToGroupId)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || permissionStr != "") 
          output.encodeStringElement(serialDesc, 4, permissionStr)
        // The permissions default is SharePermissionSet(32767, false); any value not equal to it
        // is written.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || permissions != SharePermissionSet(Short.MAX_VALUE.toInt(), false)) 
          output.encodeSerializableElement(serialDesc, 5, ZDSharePermissionsSerializer, permissions)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || isAdd != "") 
          output.encodeStringElement(serialDesc, 6, isAdd)
        // Booleans default to false, so true is always written and false only when defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 7) || isInvalidFilterCriteria) 
          output.encodeBooleanElement(serialDesc, 7, isInvalidFilterCriteria)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || isDelete != "") 
          output.encodeStringElement(serialDesc, 8, isDelete)
        // Lists are compared with an empty list, so an empty list is skipped unless defaults are
        // encoded, while a single item is enough to write it.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || viewId != emptyList<Any?>()) 
          output.encodeSerializableElement(serialDesc, 9, localSerDelegate[9].value as KSerializer<List<*>>, viewId)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || zaid != emptyList<Any?>()) 
          output.encodeSerializableElement(serialDesc, 10, localSerDelegate[10].value as KSerializer<List<*>>, zaid)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || canGrantPermission != emptyList<Any?>()) 
          output.encodeSerializableElement(serialDesc, 11, localSerDelegate[11].value as KSerializer<List<*>>, canGrantPermission)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || isUserCanShare) 
          output.encodeBooleanElement(serialDesc, 12, isUserCanShare)
        if (output.shouldEncodeElementDefault(serialDesc, 13) || isShareable) 
          output.encodeBooleanElement(serialDesc, 13, isShareable)
        // publicPermLevel defaults to -1: a value of 3 is written, while -1 is skipped unless
        // defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 14) || isCollaborate != -1) 
          output.encodeIntElement(serialDesc, 14, isCollaborate)
        output.endStructure(serialDesc)
      }
      
      override fun deserialize(decoder: Decoder): SharedInfo {
        // Nullable locals hold the object-valued elements; any element absent from the input stays
        // null when passed to the constructor.
        var inheritParentFilterCriteria: String?
inheritParentFilterCriteria = null
        var description: List<*>?
description = null
        var duration: String?
duration = null
        var threadId: List<*>?
threadId = null
        var title: List<*>?
title = null
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val localSerDelegate = SharedInfo.`$childSerializers`
        var publicPermLevel: Int
        var isGroupShare: Boolean
        var isROUser: Boolean
        var isInvalidCriteria: Boolean
        var sharedToZuId: String?
sharedToZuId = null
        var forumId: String?
forumId = null
        var sharedTo: String?
sharedTo = null
        var permissions: SharePermissionSet?
permissions = null
        var sharedToGroupId: String?
sharedToGroupId = null
        var permissionString: String?
permissionString = null
        var index: Int
        // bit n of seenMask is set once element n has been read
        var seenMask: Int
        // Primitive elements start at false and 0, so an absent publicPermLevel reaches the
        // constructor as 0 with its bit clear in seenMask.
        isInvalidCriteria = false
        isROUser = false
        isGroupShare = false
        publicPermLevel = 0
        seenMask = 0
        var reading = true
        // Elements are read in the order the decoder reports, not index order; if an index
        // repeats, a later string or primitive value replaces the earlier one.
        while (reading) {
            // decodeElementIndex returns -1 once no elements remain, which ends the loop; any
            // index outside 0 to 14 throws UnknownFieldException.
            index = input.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    sharedTo = input.decodeStringElement(serialDesc, 0)
                    // Bits follow the index: element 0 sets 1 and element 14 sets 16384, so input
                    // holding only sharedTo and publicPermLevel gives a mask of 16385.
                    seenMask = seenMask or 1
                }
                1 -> {
                    // Element 1 is sharedBy, held here in a local named forumId; element 6,
                    // filterCriteria, likewise lands in duration.
                    forumId = input.decodeStringElement(serialDesc, 1)
                    seenMask = seenMask or 2 }
                2 -> {
                    sharedToZuId = input.decodeStringElement(serialDesc, 2)
                    seenMask = seenMask or 4
                }
                3 -> { sharedToGroupId = input.decodeStringElement(serialDesc, 3)
                    seenMask = seenMask or 8 }
                4 -> {
                    permissionString = input.decodeStringElement(serialDesc, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    // The current value is passed as the previous value, so a format that merges
                    // can build on an earlier read; on the first read it is null.
                    permissions = input.decodeSerializableElement(serialDesc, 5, ZDSharePermissionsSerializer,permissions)
                    seenMask = seenMask or 32
                }
                6 -> {
                    duration = input.decodeStringElement(serialDesc, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    isInvalidCriteria = input.decodeBooleanElement(serialDesc, 7)
                    seenMask = seenMask or 128
                }
                8 -> {inheritParentFilterCriteria = input.decodeStringElement(serialDesc, 8)
                    seenMask = seenMask or 256 }
                9 -> {
                    // Elements 9, 10 and 11 (sharedColumns, vudColumns, drillColumns) land in
                    // title, threadId and description.
                    title = input.decodeSerializableElement(serialDesc, 9, localSerDelegate[9].value as KSerializer<List<*>>, title)
                    seenMask = seenMask or 512
                }
                10 -> {
                    threadId = input.decodeSerializableElement(serialDesc, 10, localSerDelegate[10].value as KSerializer<List<*>>, threadId)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    description =input.decodeSerializableElement(serialDesc, 11, localSerDelegate[11].value as KSerializer<List<*>>, description)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    isGroupShare = input.decodeBooleanElement(serialDesc, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    isROUser = input.decodeBooleanElement(serialDesc, 13)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    publicPermLevel = input.decodeIntElement(serialDesc, 14)
                    seenMask = seenMask or 16384
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // seenMask goes first, followed by the values in descriptor order, ending with the two
        // booleans and publicPermLevel.
        return SharedInfo(seenMask, sharedTo, forumId, sharedToZuId, sharedToGroupId, permissionString, permissions, duration, isInvalidCriteria, inheritParentFilterCriteria, title, threadId, description, isGroupShare, isROUser, publicPermLevel)
      }
    
}
