package unnamed

// Served libraries' package-private/private members by real name, beside libraryMember (LibraryMembers.kt), which
// reads fields and calls methods that take arguments: these call no-argument methods, write fields, and name
// package-private classes.
internal fun libraryCall(owner: Any, type: Class<*>, name: String): Any? {
    val method = type.getDeclaredMethod(name)
    method.isAccessible = true
    return method.invoke(owner)
}

internal fun setLibraryMember(owner: Any, type: Class<*>, name: String, value: Any?) {
    val field = type.getDeclaredField(name)
    field.isAccessible = true
    field.set(owner, value)
}

internal fun libraryType(name: String): Class<*> = Class.forName(name)

/** Builds an instance of the served library's package-private class [name] through its constructor of [args]' count. */
internal fun libraryNew(name: String, vararg args: Any?): Any {
    val constructor = Class.forName(name).declaredConstructors.first { it.parameterCount == args.size }
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}
