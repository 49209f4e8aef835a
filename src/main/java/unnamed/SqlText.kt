package unnamed

/** Finishes SQL text built in a [StringBuilder]: appends the remaining parts in order and gives the whole text. */
object SqlText {
    @JvmStatic
    fun appendParts(builder: StringBuilder, vararg parts: String): String {
        for (part in parts) builder.append(part)
        return builder.toString()
    }

    @JvmStatic
    fun appendTail(builder: StringBuilder, vararg parts: String): String = appendParts(builder, *parts)
}
