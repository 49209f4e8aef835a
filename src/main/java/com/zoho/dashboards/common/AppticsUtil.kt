/*
 * Converts between Apptics tracking states and three switches: crash reporting, usage statistics
 * and sending anonymously. The three is* checks each decode one switch from a state.
 * setAppticsTracking encodes the switches back into a single state and applies it through
 * AppticsSettings.setTrackingStatus. Any state not named in a check's branch, such as NO_TRACKING,
 * makes that check return false.
 */
package com.zoho.dashboards.common

import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState

object AppticsUtil {
    /**
     * Returns true only for the three WITHOUT_PII states, whether they track crashes, usage or
     * both.
     */
    fun isSendAnonymouslyEnabled(trackingState: AppticsTrackingState) :Boolean{
        when(trackingState)
        {
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII -> return true
            else -> return false
        }
    }

    /**
     * Both the WITH_PII and WITHOUT_PII crash variants count, so this ignores the anonymity
     * setting.
     */
    fun isSendCrashEnabled(trackingState: AppticsTrackingState) :Boolean{
        when(trackingState)
        {
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII,
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII  -> return true
            else -> return false
        }
    }
    /**
     * Matches every state that includes usage tracking, with or without PII.
     */
    fun isSendStatisticsEnabled(trackingState: AppticsTrackingState) :Boolean{
        when(trackingState)
        {
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII,
            AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII,
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII,
            AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII  -> return true
            else -> return false
        }
    }


    fun setAppticsTracking(sendCrashEnabled:Boolean,sendStatisticsEnabled:Boolean,sendAnonymouslyEnabled:Boolean) {
        // The anonymous switch picks the WITHOUT_PII family, and then crash plus statistics picks
        // the combined state. If crash and statistics are both off, the result is NO_TRACKING
        // either way, so the anonymous choice is lost. For example, (false, false, true) stores
        // NO_TRACKING, and isSendAnonymouslyEnabled then reads it back as false.
        val state = when {
            sendAnonymouslyEnabled -> {
                when {
                    sendCrashEnabled && sendStatisticsEnabled -> {
                        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                    }
                    sendCrashEnabled -> {
                        AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
                    }
                    sendStatisticsEnabled -> {
                        AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
                    }
                    else -> {
                        AppticsTrackingState.NO_TRACKING
                    }
                }
            }
            else -> {
                when {
                    sendCrashEnabled && sendStatisticsEnabled -> {
                        AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                    }
                    sendCrashEnabled -> {
                        AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
                    }
                    sendStatisticsEnabled -> {
                        AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
                    }
                    else -> {
                        AppticsTrackingState.NO_TRACKING
                    }
                }
            }
        }
        // The state is written to AppticsSettings immediately, with no check against the state
        // already set.
        AppticsSettings.setTrackingStatus(state)
    }

}
