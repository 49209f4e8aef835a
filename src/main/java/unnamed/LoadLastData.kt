package unnamed

/** The grid asks for the last rows of the table. */
data object LoadLastData : TableEvent()
