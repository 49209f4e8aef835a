/*
 * Describes one folder by its id, name, description, index, default flag, parent id and last
 * access time. The seen1 constructor gives every field a default, so no field is required.
 * Equality and hashing cover all seven fields in declaration order, and toString prints them with
 * a ZDFolderApiItem prefix. The nested Wrapper holds a list of these items.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class FolderApiItem {
    val folderId: String
    val folderName: String
    val folderDesc: String
    val folderIndex: Int
    val isDefault: Boolean
    val parentFolderId: String
    val lastAccessTime: Long

    /**
     * Bits 0x1 to 0x40 of seen1 match the fields in declaration order. For example, seen1 = 0x3
     * keeps folderId and folderName, and leaves folderDesc "", folderIndex 0, isDefault false,
     * parentFolderId "" and lastAccessTime 0.
     */
    constructor(seen1: Int, folderId: String, folderName: String, folderDesc: String, folderIndex: Int, isDefault: Boolean, parentFolderId: String, lastAccessTime: Long) {
        if ((seen1 and 0x1) == 0) {
            this.folderId = ""
        } else {
            this.folderId = folderId
        }
        if ((seen1 and 0x2) == 0) {
            this.folderName = ""
        } else {
            this.folderName = folderName
        }
        if ((seen1 and 0x4) == 0) {
            this.folderDesc = ""
        } else {
            this.folderDesc = folderDesc
        }
        if ((seen1 and 0x8) == 0) {
            this.folderIndex = 0
        } else {
            this.folderIndex = folderIndex
        }
        if ((seen1 and 0x10) == 0) {
            this.isDefault = false
        } else {
            this.isDefault = isDefault
        }
        if ((seen1 and 0x20) == 0) {
            this.parentFolderId = ""
        } else {
            this.parentFolderId = parentFolderId
        }
        if ((seen1 and 0x40) == 0) {
            this.lastAccessTime = 0
        } else {
            this.lastAccessTime = lastAccessTime
        }
    }

    /**
     * The fields are compared in declaration order, and the first mismatch returns false; any
     * object that is not a FolderApiItem is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is FolderApiItem) {
            val otherItem = other

            if (this.folderId != otherItem.folderId) return false
            if (this.folderName != otherItem.folderName) return false
            if (this.folderDesc != otherItem.folderDesc) return false
            if (this.folderIndex != otherItem.folderIndex) return false
            if (this.isDefault != otherItem.isDefault) return false
            if (this.parentFolderId != otherItem.parentFolderId) return false
            if (this.lastAccessTime != otherItem.lastAccessTime) return false

            return true
        } else {
            return false
        }
    }

    /**
     * This is a 31-multiplier chain seeded with the hash of folderId. It uses the same fields as
     * equals, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = this.folderId.hashCode()
        result = 31 * result + this.folderName.hashCode()
        result = 31 * result + this.folderDesc.hashCode()
        result = result * 31 + Integer.hashCode(this.folderIndex)
        result = result * 31 + java.lang.Boolean.hashCode(this.isDefault)
        result = 31 * result + this.parentFolderId.hashCode()
        // Long.hashCode folds the upper and lower 32 bits of the timestamp into one Int.
        result = result * 31 + lastAccessTime.hashCode()

        return result
    }

    override fun toString(): String {
        return "ZDFolderApiItem(" +
                "folderId=" +
                folderId +
                ", folderName=" +
                folderName +
                ", folderDesc=" +
                folderDesc +
                ", folderIndex=" +
                folderIndex +
                ", isDefault=" +
                isDefault +
                ", parentFolderId=" +
                parentFolderId +
                ", lastAccessTime=" +
                lastAccessTime +
                ")"
    }

    /** The folder list a workspace's folder call answers with. */
    class Wrapper(val folders: List<FolderApiItem>)

    companion object {
    }
}
