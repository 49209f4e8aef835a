package com.zoho.ask.zia.analytics.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.ask.zia.analytics.R;

/**
 * The network util is used to check the network availability .
 */
public class NetworkUtil {

    /**
     * Checks if internet is available.
     *
     * @param context the context
     * @return true if connection is available or false if internet is not available
     */
    public static boolean isInternetAvailable(Context context) {
        // With no active network getActiveNetworkInfo returns null, which counts as offline.
        // Connected does not prove the internet is reachable.
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectionManager.getActiveNetworkInfo();
        return mNetworkInfo != null && mNetworkInfo.isConnected();
    }


    /**
     * showing a snackbar indicating no Network .
     *
     * @param view the activity view
     */
    public static void showNoNetworkMsg(View view) {
        // Shows a short message whose button lets the user switch networking on.
        Snackbar.make(view, R.string.askzia_no_internet_msg, Snackbar.LENGTH_SHORT).setAction(R.string.askzia_network_switch_on_button_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the view's own context, so the view must still belong to a live
                // screen.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                view.getContext().startActivity(intent);
            }
        }).show();
    }
}
