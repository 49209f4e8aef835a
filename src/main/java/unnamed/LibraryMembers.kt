package unnamed

/**
 * Reads the served library's package-private field [name] that [type] declares on [owner] (or, given [args],
 * calls its method of that name), by the member's real name in the library.
 */
internal fun libraryMember(owner: Any, type: Class<*>, name: String, vararg args: Any?): Any? {
    if (args.isEmpty()) {
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        return field.get(owner)
    }
    val method = type.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return method.invoke(owner, *args)
}
