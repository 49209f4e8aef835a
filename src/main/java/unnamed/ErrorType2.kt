package unnamed

/** The error types ([com.zoho.zdcore.zdcommon.libs.ZDErrorType]), under the name these callers use. */
typealias ErrorType2 = com.zoho.zdcore.zdcommon.libs.ZDErrorType
