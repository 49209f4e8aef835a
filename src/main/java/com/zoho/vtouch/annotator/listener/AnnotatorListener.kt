/*
 * Callback contract for receiving annotator events and crash messages.
 */
package com.zoho.vtouch.annotator.listener

public interface AnnotatorListener {

    companion object {

        public final val ATTACHMENT_INCLUDE_IN_SCRIBBLE: Int = 1
    }

    fun triggerCrashLog( crashMessage : String)

    fun triggerEvent( eventType: Int)
}
