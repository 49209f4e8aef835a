/*
 * Holds one process-wide AnnotatorListener in a companion object and forwards events and crash
 * messages to it. Calls made while no listener is set are dropped without any error.
 */
package com.zoho.vtouch.annotator.listener

class AnnotatorUtil {

    companion object {

        /**
         * This listener is shared by every caller. Each setListener call replaces the previous
         * one, and nothing here clears it back to null.
         */
        private var annotatorListener: AnnotatorListener? = null

        public fun setListener( listener: AnnotatorListener) {

            annotatorListener = listener
        }

        public fun getListener() : AnnotatorListener? {

            return annotatorListener
        }

        /**
         * Triggers an event
         */
        @JvmStatic
        fun triggerEvent(eventType: Int) {

            if ( annotatorListener != null) {

                annotatorListener!!.triggerEvent(eventType)
            }
        }

        /**
         * Trigger crash log
         */
        @JvmStatic
        fun triggerCrashLog( message : String) {

            if ( annotatorListener != null) {

                annotatorListener!!.triggerCrashLog(message)
            }
        }
    }
}
