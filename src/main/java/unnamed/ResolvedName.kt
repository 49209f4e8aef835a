package unnamed

/** What a [NameResolver] answers for a name; nothing reads its contents, so it holds none. */
class ResolvedName
