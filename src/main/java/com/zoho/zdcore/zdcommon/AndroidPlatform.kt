/*
 * Builds the platform name from the device's API level, so a device on API 34 reports "Android
 * 34".
 */
package com.zoho.zdcore.zdcommon

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
}
