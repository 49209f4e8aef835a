/*
 * Pairs a key with replacement text, a mutable cached layout and a showing flag, and compares
 * instances by all four values.
 */
package unnamed

public class TextSubstitution(public val key: String, public var text: String) {
    public var layoutCache: LayoutCache? = null
    public var isShowingSubstitution: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitution) return false
        if (key != other.key) return false
        if (text != other.text) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    /**
     * Because text, layoutCache and isShowingSubstitution are var, the hash changes whenever they
     * change.
     */
    override fun hashCode(): Int {
        val _actions = key.hashCode() * 31
        val boolResult = TextUtils2.hashStringMixed(_actions, 31, text)
        val inv_enumerator = HashUtil.hashBooleanMixed(boolResult, 31, isShowingSubstitution)

        return inv_enumerator + (layoutCache?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Only layoutCache and the flag are printed; key and text are left out.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")"
    }
}
