package unnamed

/** The type of ComposeViewHelpers.sharedTransform (R8 kind 0); nothing reads it or calls a member, so it keeps the kind only. */
class SharedTransform(@JvmField val kind: Int)
