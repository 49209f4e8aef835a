/*
 * Converts FolderModal to and from any kotlinx.serialization format as a structure of seven
 * optional elements. The descriptor fixes each element's index (0 to 6). childSerializers, the
 * branches in deserialize and the element indices in serialize all follow that same order, so
 * adding or reordering a field means changing all four places together. On decode, a bitmask
 * records which elements were present. On encode, an element whose value equals its default is
 * skipped unless the format asks for defaults.
 */
package unnamed

import com.zoho.zdcore.workspaceview.datamodals.FolderModal
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

object FolderModalSerializer : GeneratedSerializer<FolderModal> {
        /**
         * The first argument is the serial name and 7 is the element count. Passing true to each
         * addElement marks that element optional, so input may omit any of them.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.workspaceview.datamodals.FolderModal", this, 7).apply {
            addElement("folderId", true)
            addElement("folderName", true)
            addElement("folderDesc", true)
            addElement("folderIndex", true)
            addElement("isDefault", true)
            addElement("parentFolderId", true)
            addElement("lastAccessTime", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // The order must match the descriptor indices: 0 to 2 are strings, 3 is Int, 4 is
            // Boolean, 5 is String and 6 is Long.
            return arrayOf(String.serializer(), String.serializer(), String.serializer(), Int.serializer(), Boolean.serializer(), String.serializer(), Long.serializer())
        }

        override fun deserialize(decoder: Decoder): FolderModal {
            val serialDesc = descriptor
            val beginStructure = decoder.beginStructure(serialDesc)
            var isDefault = false
            var reading = true
            var folderIndex = 0
            // Decoding element n sets bit 2^n. For example, input holding only folderName and
            // isDefault ends with mask 2 or 16 = 18, so the other five fall back to defaults.
            var mask = 0
            var folderId: String? = null
            var folderName: String? = null
            var folderDesc: String? = null
            var parentFolderId: String? = null
            var lastAccessTime = 0L
            // Elements may arrive in any order. One that appears twice keeps its last value. The
            // loop ends when decodeElementIndex returns -1.
            while (reading) {
                val index = beginStructure.decodeElementIndex(serialDesc)
                // Any index outside 0 to 6 goes to SerializationErrors.throwUnknownField.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        folderId = beginStructure.decodeStringElement(serialDesc, 0)
                        mask = mask or 1
                    }

                    1 -> {
                        folderName = beginStructure.decodeStringElement(serialDesc, 1)
                        mask = mask or 2
                    }

                    2 -> {
                        folderDesc = beginStructure.decodeStringElement(serialDesc, 2)
                        mask = mask or 4
                    }

                    3 -> {
                        folderIndex = beginStructure.decodeIntElement(serialDesc, 3)
                        mask = mask or 8
                    }

                    4 -> {
                        isDefault = beginStructure.decodeBooleanElement(serialDesc, 4)
                        mask = mask or 16
                    }

                    5 -> {
                        parentFolderId = beginStructure.decodeStringElement(serialDesc, 5)
                        mask = mask or 32
                    }

                    6 -> {
                        lastAccessTime = beginStructure.decodeLongElement(serialDesc, 6)
                        mask = mask or 64
                    }

                    else -> SerializationErrors.throwUnknownField(index)
                }
            }
            // The structure is closed only after every element has been read, before the object is
            // built.
            beginStructure.endStructure(serialDesc)
            // Absent strings arrive as null and absent numbers as 0, false or 0L; an element left out
            // of the input (its mask bit unset) takes FolderModal's default.
            return FolderModal(
                if (mask and 1 != 0) folderId!! else "",
                if (mask and 2 != 0) folderName!! else "",
                if (mask and 4 != 0) folderDesc!! else "",
                if (mask and 8 != 0) folderIndex else 0,
                if (mask and 16 != 0) isDefault else false,
                if (mask and 32 != 0) parentFolderId!! else "",
                if (mask and 64 != 0) lastAccessTime else 0L,
            )
        }

        override fun serialize(encoder: Encoder, value: FolderModal) {
            // All seven values are read from the object before the structure is opened.
            val lastAccessTime = value.lastAccessTime
            val parentFolderId = value.parentFolderId
            val isDefault = value.isDefault
            val folderIndex = value.folderIndex
            val folderDesc = value.folderDesc
            val folderName = value.folderName
            val folderId = value.folderId
            val serialDesc = descriptor
            val beginStructure = encoder.beginStructure(serialDesc)
            // Each element is written when the format's shouldEncodeElementDefault is true for it
            // or the value differs from the default. With defaults off, a folderId of "" is left
            // out and reads back as "" through the mask fallback.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || folderId != "") {
                beginStructure.encodeStringElement(serialDesc, 0, folderId)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || folderName != "") {
                beginStructure.encodeStringElement(serialDesc, 1, folderName)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || folderDesc != "") {
                beginStructure.encodeStringElement(serialDesc, 2, folderDesc)
            }
            // A folderIndex of 0 is dropped under the same rule, so 0 and a missing index cannot
            // be told apart in the output.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || folderIndex != 0) {
                beginStructure.encodeIntElement(serialDesc, 3, folderIndex)
            }
            // Because the default is false, only true is written unless the format asks for
            // defaults.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || isDefault) {
                beginStructure.encodeBooleanElement(serialDesc, 4, isDefault)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || parentFolderId != "") {
                beginStructure.encodeStringElement(serialDesc, 5, parentFolderId)
            }
            // A lastAccessTime of 0L is skipped like the other defaults.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || lastAccessTime != 0L) {
                beginStructure.encodeLongElement(serialDesc, 6, lastAccessTime)
            }
            beginStructure.endStructure(serialDesc)
        }

        /**
         * FolderModal has no type parameters, so there are no extra serializers.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    }
