/*
 * Listens for incoming SMS broadcasts and, once both SMS permissions are granted and a listener is
 * registered, scans each message for a seven-digit code followed by a fixed verification phrase.
 * The first code found is passed to the shared static listener, and scanning stops there. Any
 * failure while parsing is printed and reported as a non-fatal error.
 */
package com.zoho.accounts.zohoaccounts;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadCastReciever extends BroadcastReceiver {
    /**
     * Shared by every receiver instance; while it is null, incoming messages are ignored.
     */
    public static OtpListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) ==
                PackageManager.PERMISSION_DENIED || context.checkSelfPermission(Manifest.permission.READ_SMS) ==
                PackageManager.PERMISSION_DENIED){
            Log.e("READ_SMS && RECEIVE_SMS permissions required for OTP auto verification");

        }else if(listener!=null){
            final Bundle bundle = intent.getExtras();
            try {
                if (bundle != null) {
                    // A missing pdus entry makes the loop below throw, and the catch handles it.
                    final Object[] pdusObj = (Object[]) bundle.get("pdus");
                    for (int i = 0; i < pdusObj.length; i++) {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) pdusObj[i]);

                        currentMessage.getDisplayOriginatingAddress();

                        String message = currentMessage.getDisplayMessageBody();
                        // Verification code is the 7 digits that precede the verification phrase
                        Pattern pattern = Pattern.compile("\\d{7} (is your Zoho Verification Code.)");
                        Matcher matcher = pattern.matcher(message);
                        if (matcher.find()) {
                            // The seven digits sit at the start of the match, so for a body
                            // containing 1234567 followed by the phrase this yields 1234567.
                            String matchedNumber=message.substring(matcher.start(), matcher.start() + 7);
                            listener.onOtpReceived(matchedNumber);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.zoho.accounts.zohoaccounts.Log.logNonFatalToJanalytics(e);

            }
        }
    }
}
