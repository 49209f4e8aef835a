/*
 * Stand-in for the sign-in SDK's OtpListener (SMSBroadCastReciever hands it the verification code read from an SMS)
 * (an outside sign-in service that no registry serves).
 * Plain stand-in: only the members the app calls.
 */
package com.zoho.accounts.zohoaccounts;

public interface OtpListener {
    void onOtpReceived(String otp);
}
