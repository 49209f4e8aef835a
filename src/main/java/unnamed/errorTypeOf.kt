package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** The service error a failed call reports for [error] ([ExceptionMapper.toErrorType]). */
fun errorTypeOf(error: Throwable): ZDErrorType = ExceptionMapper.toErrorType(error)
