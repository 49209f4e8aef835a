package unnamed

/** The first entry AbstractHolder's kind-6 constructor puts in its list; nothing reads its members (plain holder). */
class InitialEntry
