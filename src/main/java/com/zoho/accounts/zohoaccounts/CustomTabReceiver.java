/*
 * Handles broadcasts sent from the Custom Tab. Without the feedback extra, it opens
 * BottomSheetHostActivity in a new task with url_for passed along. With the extra, it marks the
 * active ChromeTabActivity with user_feedback and finishOnDestroy, then starts it again.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


public class CustomTabReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        new Intent(context, ChromeTabActivity.class);
        if (!intent.getBooleanExtra("feedback", false)) {
            Intent hostIntent = new Intent(context, BottomSheetHostActivity.class);
            hostIntent.putExtra("com.zoho.accounts.url_for", intent.getIntExtra("com.zoho.accounts.url_for", -1));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which a receiver's context needs in order to
            // start an activity.
            hostIntent.setFlags(268435456);
            context.startActivity(hostIntent);
            return;
        }
        ChromeTabActivity chromeTabActivity = IAMOAuth2SDKImpl.getInstance(context).activeChromeTab;
        if (chromeTabActivity != null) {
            chromeTabActivity.errorCode = IAMErrorCodes.user_feedback;
            chromeTabActivity.finishOnDestroy = true;
            Intent relaunchIntent = new Intent(chromeTabActivity.getApplicationContext(), ChromeTabActivity.class);
            // 67174400 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_NO_ANIMATION, which
            // clears activities stacked above ChromeTabActivity.
            relaunchIntent.setFlags(67174400);
            chromeTabActivity.startActivity(relaunchIntent);
        }
    }
}
