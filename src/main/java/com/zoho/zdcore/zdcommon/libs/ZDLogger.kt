/*
 * Wraps Timber so that each call logs under the module tag. When args is non-null, it is passed as
 * a single format argument; otherwise the message is logged as-is.
 */
package com.zoho.zdcore.zdcommon.libs

import timber.log.Timber

object ZDLogger {
    fun d(module: String, message: String, args: Any? = null) {
        args?.let {
            Timber.tag(module).d(message, it)
        } ?: run {
            Timber.tag(module).d(message)
        }
    }

    fun i(module: String, message: String, args: Any? = null) {
        args?.let {
            Timber.tag(module).i(message, it)
        } ?: run {
            Timber.tag(module).i(message)
        }
    }

    fun e(module: String, message: String, args: Any? = null) {
        args?.let {
            Timber.tag(module).e(message, it)
        } ?: run {
            Timber.tag(module).e(message)
        }
    }

    fun v(module: String, message: String, args: Any? = null) {
        args?.let {
            Timber.tag(module).v(message, it)
        } ?: run {
            Timber.tag(module).v(message)
        }
    }

    fun w(module: String, message: String, args: Any? = null) {
        args?.let {
            Timber.tag(module).w(message, it)
        } ?: run {
            Timber.tag(module).w(message)
        }
    }

    /**
     * Timber discards messages when no tree is planted. When isDebug is false, this line and every
     * later log produce no output.
     */
    fun setup(isDebug: Boolean) {
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }
        i("TIMBER", "Enabled on Debug only!")
    }
}
