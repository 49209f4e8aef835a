package unnamed

/**
 * The directory a record-data manager keeps its records in (DataManagerHolder.createRecordDataManager is handed one
 * and passes it on). Nothing builds one or reads a member of it in the tree, so it has none.
 */
class RecordDirectory
