package unnamed

/** The folder pickers' row [id] was tapped (null: the workspace's top-level row): choose it as the destination. */
data class RowSelected(val id: Long?) : SearchBase()
