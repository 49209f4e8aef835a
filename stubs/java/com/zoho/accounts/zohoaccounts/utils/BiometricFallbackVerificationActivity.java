/*
 * Stand-in for the sign-in SDK's utils.BiometricFallbackVerificationActivity (an outside sign-in service that no registry
 * serves): the device-credential fallback screen. Plain stand-in: an empty Activity (it verifies nothing).
 */
package com.zoho.accounts.zohoaccounts.utils;

import android.app.Activity;

public class BiometricFallbackVerificationActivity extends Activity {
}
