/*
 * Wraps a name and a list in an AbstractHolder and gives them value equality. The companion's init
 * builds four instances with empty lists when the class loads and keeps none of them.
 */
package unnamed

class ContentDisposition(name: String, list: List<*>) : AbstractHolder(name, list) {
    /**
     * Two instances are equal only when both context strings match and the payloads are equal; a
     * context that is not a String makes the cast throw.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is ContentDisposition &&
                this.context as String == obj.context as String &&
                this.payload == obj.payload
    }

    /**
     * Hashes the same two values that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        return 31 * (this.context as String).hashCode() + (this.payload as List<*>).hashCode()
    }

    companion object {
        @JvmField
        val kind2: Int = 0

        init {
            // These instances are created when the class loads but are not kept
            ContentDisposition(
                "file", listOf<Any>()
            )

            ContentDisposition(
                "mixed", listOf<Any>()
            )

            ContentDisposition(
                "attachment", listOf<Any>()
            )

            ContentDisposition(
                "inline", listOf<Any>()
            )
        }
    }
}
