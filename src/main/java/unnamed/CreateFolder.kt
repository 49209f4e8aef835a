/*
 * Holds the parameters for creating a folder. Equality compares all four fields by value, and
 * hashCode combines them with the 31-multiplier scheme, so equal instances always hash alike.
 * toString prints every field.
 */
package unnamed

class CreateFolder(
    val folderName: String,
    val folderDesc: String,
    val parentFolderId: Long?,
    val makeDefault: Boolean,
) : FolderParamsBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateFolder) return false

        if (folderName != other.folderName) return false
        if (folderDesc != other.folderDesc) return false
        if (parentFolderId != other.parentFolderId) return false
        if (makeDefault != other.makeDefault) return false

        return true
    }

    override fun hashCode(): Int {
        var result = folderName.hashCode()
        result = 31 * result + folderDesc.hashCode()
        // A null parentFolderId contributes 0 to the hash.
        result = 31 * result + (parentFolderId?.hashCode() ?: 0)
        result = 31 * result + makeDefault.hashCode()
        return result
    }

    override fun toString(): String = "CreateFolder(" +
        "folderName=$folderName, " +
        "folderDesc=$folderDesc, " +
        "parentFolderId=$parentFolderId, " +
        "makeDefault=$makeDefault)"
}
