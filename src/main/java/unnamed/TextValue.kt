/*
 * Wraps a single string as an Element2 that is equal to, and hashes like, any other TextValue
 * holding the same string.
 */
package unnamed

class TextValue(val value: String) : Element2() {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is TextValue) {
            return false
        }
        if (value != obj.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        // Prints with the prefix Text, not the class name TextValue.
        return "Text(value=$value)"
    }
}
