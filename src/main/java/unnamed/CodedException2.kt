package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** A failure that carries the service error type the screens report for it, with its message. */
class CodedException2(val errorType: ZDErrorType, message: String) : Exception(message)
