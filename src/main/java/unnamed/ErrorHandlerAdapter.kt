package unnamed

/**
 * The record-data manager's error handler: the app service's error handler ([handler], AppConfig.errorHandler) it
 * was built over (DataManagerHolder.createRecordDataManager). No member of it is read yet.
 */
class ErrorHandlerAdapter(val handler: ErrorHandler2)
