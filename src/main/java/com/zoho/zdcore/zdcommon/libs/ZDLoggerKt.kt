/*
 * Logs an exception at error level by appending its message and full stack trace to the given
 * message.
 */
@file:JvmName("ZDLoggerKt")

package com.zoho.zdcore.zdcommon.libs

fun ZDLogger.logException(exception: Exception, module: String, message: String, args: Any? = null) {
    this.e(module, message + "\n ${exception.message} \n ${exception.stackTraceToString()}", args)
}
