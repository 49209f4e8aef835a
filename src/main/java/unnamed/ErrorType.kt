package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** The service error codes ([ZDErrorType]), under the name these callers use. */
typealias ErrorType = ZDErrorType
