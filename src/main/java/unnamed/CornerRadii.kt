package unnamed

class CornerRadii(
    val first: d57?,
    val second: d57?,
    val third: d57?,
    val fourth: d57?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CornerRadii) return false
        return first == other.first &&
                second == other.second &&
                third == other.third &&
                fourth == other.fourth
    }

    /**
     * The hash is consistent with equals; null fields add 0, so four nulls hash to 0.
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
