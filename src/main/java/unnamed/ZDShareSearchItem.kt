/*
 * Data class of name, id, zuid and group flag with hand-written hashCode and toString.
 */
package unnamed

data class ZDShareSearchItem(val name: String, val id: String, val zuid: String = "", val isGroup: Boolean) {

    /**
     * Always "" and outside the constructor, so the generated equals ignores it.
     */
    val contactId = ""

    // Also folds in contactId and the always-false highlight flag
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + contactId.hashCode()
        result = result * 31 + isGroup.hashCode()
        result = result * 31 + zuid.hashCode()
        return result * 31 + false.hashCode()
    }

    override fun toString(): String {
        // Every item reports isHighlighted as false.
        return "ZDShareSearchItem(name=$name, id=$id, contactId=$contactId, isGroup=$isGroup, zuid=$zuid, isHighlighted=${false})"
    }
}
