/*
 * Stand-in for the Apptics SDK's AppticsTrackingState (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; the tracking choices the user can make.
 */
package com.zoho.apptics.common;

public enum AppticsTrackingState {
    NO_TRACKING,
    ONLY_CRASH_TRACKING_WITHOUT_PII,
    ONLY_CRASH_TRACKING_WITH_PII,
    ONLY_USAGE_TRACKING_WITHOUT_PII,
    ONLY_USAGE_TRACKING_WITH_PII,
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII,
    USAGE_AND_CRASH_TRACKING_WITH_PII
}
