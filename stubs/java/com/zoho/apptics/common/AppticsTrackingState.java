/*
 * Stand-in for the Apptics SDK's AppticsTrackingState (analytics, crash and feedback SDK that no registry serves).
 * Plain stand-in: only the members the app calls; the tracking choices the user can make, each with the code
 * the SDK stores, and UNKNOWN for a stored code that matches none of them.
 */
package com.zoho.apptics.common;

public enum AppticsTrackingState {
    NO_TRACKING(0),
    ONLY_CRASH_TRACKING_WITHOUT_PII(1),
    ONLY_CRASH_TRACKING_WITH_PII(2),
    ONLY_USAGE_TRACKING_WITHOUT_PII(3),
    ONLY_USAGE_TRACKING_WITH_PII(4),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(5),
    USAGE_AND_CRASH_TRACKING_WITH_PII(6),
    UNKNOWN(-1);

    private final int code;

    AppticsTrackingState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The state stored under the given code, or UNKNOWN when no state has it.
     */
    public static AppticsTrackingState fromCode(int code) {
        for (AppticsTrackingState state : values()) {
            if (state.code == code) {
                return state;
            }
        }
        return UNKNOWN;
    }
}
