package unnamed

/**
 * Info on a back callback and its optional owner.
 *
 * @param owner The owner if provided.
 * @param callback The provided [yc5]
 */
internal class OnBackPressedCallbackInfo(
    val owner: md4?,
    val callback: yc5
) : l45() {

    /**
     * Equality and hash use only callback and owner, so infos with the same callback and both
     * owners null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int = callback.hashCode() * 31 + (owner?.hashCode() ?: 0)

    override fun toString(): String = "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
