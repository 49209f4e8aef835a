/*
 * Holds one folder entry row, keyed by entry and workspace ids, with value equality over all eight
 * fields and a labelled toString. equals and hashCode cover the same fields in the same order, and
 * a new field must be added to both.
 */
package unnamed

class FolderEntryEntity(
    val entryId: Long,
    val workspaceId: Long,
    val lastAccessTime: Long,
    val folderId: Long?,
    val folderName: String,
    val folderDesc: String,
    val folderIndex: Int,
    val isDefault: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is unnamed.FolderEntryEntity) return false

        if (entryId != other.entryId) return false
        if (workspaceId != other.workspaceId) return false
        if (lastAccessTime != other.lastAccessTime) return false
        // folderId is nullable, and two null folderIds compare equal here.
        if (folderId != other.folderId) return false
        if (folderName != other.folderName) return false
        if (folderDesc != other.folderDesc) return false
        if (folderIndex != other.folderIndex) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    override fun hashCode(): Int {

        // The hash starts from entryId and folds in each later field in declaration order through
        // the HashUtil and StringFormatter helpers, passing 31 to each.
        var q = java.lang.Long.hashCode(entryId)
        q = HashUtil.mixLong(q * 31, 31, workspaceId)
        q = HashUtil.mixLong(q, 31, lastAccessTime)

        // A null folderId adds 0, so it hashes the same as a folderId of 0L, whose Long hashCode
        // is also 0.
        q = if (folderId != null) {
            q + folderId.hashCode()
        } else {
            q + 0
        }

        q = HashUtil.mixString(q * 31, 31, folderName)
        q = HashUtil.mixString(q, 31, folderDesc)
        q = StringFormatter.mixInt(folderIndex, q, 31)
        q = java.lang.Boolean.hashCode(isDefault) + q

        return q
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ZDFolderEntryEntity")
        builder.append('(')
        // The labels differ from the property names: entryId prints as id and workspaceId as wid.
        builder.append("id=")
        builder.append(entryId)
        builder.append(", ")
        builder.append("wid=")
        builder.append(workspaceId)
        builder.append(", ")
        builder.append("lastAccessTime=")
        builder.append(lastAccessTime)
        builder.append(", ")
        builder.append("folderId=")
        builder.append(folderId)
        builder.append(", ")
        builder.append("folderName=")
        builder.append(folderName)
        builder.append(", ")
        builder.append("folderDesc=")
        builder.append(folderDesc)
        builder.append(", ")
        builder.append("folderIndex=")
        builder.append(folderIndex)
        builder.append(", ")
        builder.append("isDefault=")
        builder.append(isDefault)
        builder.append(')')
        return builder.toString()
    }

}
