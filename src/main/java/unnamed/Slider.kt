/*
 * Filter state for a range whose selected minimum and maximum may each be absent, with equality,
 * hashing and text form over both bounds.
 */
package unnamed

class Slider(
    val selectedMin: Double?,
    val selectedMax: Double?,
) : FilterState2() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Slider) return false
        val slider = other
        if (selectedMin != slider.selectedMin) return false
        if (selectedMax != slider.selectedMax) return false
        return true
    }

    override fun hashCode(): Int {
        // A null bound counts as 0, so Slider(null, null) hashes to 0 and Slider(null, x) hashes
        // to x.hashCode().
        val i = (if (selectedMin != null) selectedMin.hashCode() else 0) * 31
        return i + (if (selectedMax != null) selectedMax.hashCode() else 0)
    }

    override fun toString(): String {
        return "Slider(selectedMin=" + selectedMin + ", selectedMax=" + selectedMax + ")"
    }
}
