/*
 * Workspace item known only by its name: equality and hash code compare the name alone, and no
 * version is reported.
 */
package unnamed

class Workspace2(
    @JvmField val name: String,
) : ItemBase() {
    override fun getName(): String = name

    override fun getVersion(): Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Workspace2) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Workspace(name=$name)"
}
