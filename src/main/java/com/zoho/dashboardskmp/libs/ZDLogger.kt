/*
 * Routes log calls at five levels to Timber, tagging each with the caller's module string. A
 * message goes out only after setup has planted a tree. Each level method takes at most one format
 * argument.
 */
package com.zoho.dashboardskmp.libs

import timber.log.Timber

object ZDLogger {

    fun d(module: String, message: String, args: Any? = null) {
        // A non-null args becomes the single format argument, so the message should hold one
        // placeholder such as %s. A null args logs the message as is.
        if (args != null) {
            Timber.tag(module).d(message, args)
        } else {
            Timber.tag(module).d(message)
        }
    }

    fun i(module: String, message: String, args: Any? = null) {
        if (args != null) {
            Timber.tag(module).i(message, args)
        } else {
            Timber.tag(module).i(message)
        }
    }

    fun e(module: String, message: String, args: Any? = null) {
        if (args != null) {
            Timber.tag(module).e(message, args)
        } else {
            Timber.tag(module).e(message)
        }
    }

    fun v(module: String, message: String, args: Any? = null) {
        if (args != null) {
            Timber.tag(module).v(message, args)
        } else {
            Timber.tag(module).v(message)
        }
    }

    fun w(module: String, message: String, args: Any? = null) {
        if (args != null) {
            Timber.tag(module).w(message, args)
        } else {
            Timber.tag(module).w(message)
        }
    }

    fun setup(isDebug: Boolean){
        // Timber discards every call while no tree is planted, so with isDebug false nothing logs
        // through this object, including the line below.
        if(isDebug){
            Timber.plant(Timber.DebugTree())
        }
        ZDLogger.i("TIMBER", "Enabled on Debug only!")
    }

}
