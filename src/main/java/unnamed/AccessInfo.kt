package unnamed

/**
 * A synced view's sharing as SlotHolder.resolveAccess works it out: [shared] when the view or its workspace is
 * shared or another user owns it, and [sharedBy], the sharer's name ("" when none is known).
 */
data class AccessInfo(val shared: Boolean, val sharedBy: String)
