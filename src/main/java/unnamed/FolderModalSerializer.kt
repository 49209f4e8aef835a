package unnamed


/**
 * Element indices 0 to 6 tie the descriptor, childSerializers, the decode branches and the
 * presence bits together, so reordering one means reordering all of them.
 */
object FolderModalSerializer : GeneratedSerializer<FolderItem> {
        /**
         * Every element is registered as optional, so input may leave out any of them without
         * failing.
         */
        override val descriptor: TypeDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.workspaceview.datamodals.FolderModal", this, 7).apply {
            addElement("folderId", true)
            addElement("folderName", true)
            addElement("folderDesc", true)
            addElement("folderIndex", true)
            addElement("isDefault", true)
            addElement("parentFolderId", true)
            addElement("lastAccessTime", true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer, BooleanSerializer, StringSerializer, LongSerializer)
        }

        override fun deserialize(decoder: Decoder): FolderItem {
            val serialDesc = descriptor
            val beginStructure = decoder.beginStructure(serialDesc)
            var isDefault = false
            var reading = true
            var folderIndex = 0
            // Bit n is set once element n has been read (folderId = 1 up to lastAccessTime = 64).
            // For example, input with only folderName and isDefault gives 2 or 16 = 18.
            var mask = 0
            var folderId: String? = null
            var folderName: String? = null
            var folderDesc: String? = null
            var parentFolderId: String? = null
            var lastAccessTime = 0L
            while (reading) {
                val index = beginStructure.decodeElementIndex(serialDesc)
                // An index of -1 ends the loop. Any index outside 0 to 6 throws instead of being
                // skipped.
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
            beginStructure.endStructure(serialDesc)
            // Absent strings arrive as null and absent numbers as 0, false or 0L. FolderItem gets
            // the mask so it can tell supplied fields from absent ones, since these values alone
            // can't.
            return FolderItem(mask, folderId, folderName, folderDesc, folderIndex, isDefault, parentFolderId, lastAccessTime)
        }

        override fun serialize(encoder: Encoder, value: FolderItem) {
            val lastAccessTime = value.lastAccessTime
            val parentFolderId = value.parentFolderId
            val isDefault = value.isDefault
            val folderIndex = value.folderIndex
            val folderDesc = value.folderDesc
            val folderName = value.folderName
            val folderId = value.folderId
            val serialDesc = descriptor
            val beginStructure = encoder.beginStructure(serialDesc)
            // A field is written only when the format asks for defaults or the value differs from
            // "", 0, false or 0L. Fields equal to those values are left out of the output.
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || folderId != "") {
                beginStructure.encodeStringElement(serialDesc, 0, folderId)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || folderName != "") {
                beginStructure.encodeStringElement(serialDesc, 1, folderName)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || folderDesc != "") {
                beginStructure.encodeStringElement(serialDesc, 2, folderDesc)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || folderIndex != 0) {
                beginStructure.encodeIntElement(3, folderIndex, serialDesc)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || isDefault) {
                beginStructure.encodeBooleanElement(serialDesc, 4, isDefault)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || parentFolderId != "") {
                beginStructure.encodeStringElement(serialDesc, 5, parentFolderId)
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc) || lastAccessTime != 0L) {
                beginStructure.encodeLongElement(serialDesc, 6, lastAccessTime)
            }
            beginStructure.endStructure(serialDesc)
        }

        override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY
    }
