package com.zoho.zdsecurity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Tells whether the device looks rooted: a release build signed with test keys, an su binary on
 * one of the usual paths, or a root manager app installed.
 */
object RootDetectionManager {

    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
        "/su/bin/su", "/system/app/Superuser.apk"
    )

    private val rootPackages = listOf(
        "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
        "com.noshufou.android.su", "com.thirdparty.superuser"
    )

    fun isDeviceRooted(context: Context): Boolean =
        hasTestKeys() || hasSuBinary() || hasRootPackage(context)

    private fun hasTestKeys(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean = suPaths.any { File(it).exists() }

    private fun hasRootPackage(context: Context): Boolean = rootPackages.any { name ->
        try {
            context.packageManager.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
