package com.zoho.zdcommon.logs

import timber.log.Timber

/**
 * Static wrapper over Timber that tags every message with the given module name and forwards it at
 * the matching priority. Callers use the companion methods directly without creating an instance.
 */
class DashboardLogger{
    companion object{
        fun setup(){

        }

        fun d(module: String, message: String, args: Any? = null){
            // A null args uses Timber's message-only overload; any other value is passed as one
            // format argument, so "count %d" with args 3 logs "count 3".
            when(args){
                null -> Timber.tag(module).d(message)
                else -> Timber.tag(module).d(message,args)
            }
        }

        fun i(module: String, message: String, args: Any? = null){
            when(args){
                null -> Timber.tag(module).i(message)
                else -> Timber.tag(module).i(message,args)
            }
        }

        fun e(module: String, message: String, args: Any? = null){
            when(args){
                null -> Timber.tag(module).e(message)
                else -> Timber.tag(module).e(message,args)
            }
        }

        fun v(module: String, message: String, args: Any? = null){
            when(args){
                null -> Timber.tag(module).v(message)
                else -> Timber.tag(module).v(message,args)
            }
        }

        fun w(module: String, message: String, args: Any? = null){
            when(args){
                null -> Timber.tag(module).w(message)
                else -> Timber.tag(module).w(message,args)
            }
        }

        /**
         * Unlike the other methods, this overload forwards args even when it is null, as a single
         * null format argument next to the throwable.
         */
        fun w(module: String, message: String, throwable: Throwable, args: Any? = null){
            Timber.tag(module).w(throwable,message,args)
        }
    }
}
