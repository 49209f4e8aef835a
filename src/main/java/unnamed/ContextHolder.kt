package unnamed

/** Hands out the application context a dependency is built with ([PatternParser.get]). */
class ContextHolder(@JvmField val context: Any?)
