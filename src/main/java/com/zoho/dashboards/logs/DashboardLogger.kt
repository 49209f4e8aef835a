/*
 * Forwards log calls at debug, info, error, verbose and warning level to Timber, tagging each
 * entry with the module string. Every level method follows one pattern: it passes args on as a
 * format argument only when it is non-null, and otherwise logs the message alone.
 */
package com.zoho.dashboards.logs

import timber.log.Timber

class DashboardLogger {
    companion object {

        fun setup() {
        }


        fun d(module: String, message: String, args: Any? = null) {
            // When args is passed, Timber formats the message using it, as in String.format.
            // Without args, Timber logs the message unformatted, so a literal percent sign in it
            // is never read as a format specifier.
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

        /**
         * Timber takes the Throwable first, so its stack trace is attached to the warning entry.
         */
        fun w(module: String, message: String, throwable: Throwable, args: Any? = null) {
            // Here args is passed only when set.
            if (args != null) {
                Timber.tag(module).w(throwable, message, args)
            } else {
                Timber.tag(module).w(throwable, message)
            }
        }


    }
}
