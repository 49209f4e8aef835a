package unnamed

/** The type of ComposeViewHelpers.sharedHandle (R8 kind 1); nothing reads it or calls a member, so it keeps the kind only. */
class SharedHandle(@JvmField val kind: Int)
