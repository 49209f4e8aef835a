package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** The kind of failure a request ended with ([ZDErrorType]), under the name these callers use. */
typealias ErrorKind = ZDErrorType
