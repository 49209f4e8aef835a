package unnamed

/** The type of AppticsDB's `configDao` (Room's generated DAO provides it); nothing in the tree calls a member of it. */
interface ConfigDao
