/*
 * Opens a named SharedPreferences file whose keys and values are stored encrypted; the build
 * number reader uses it as its default opener.
 */
@file:JvmName("ZDOnPremiseBuildNumberReaderKt")

package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

internal fun openEncryptedPreferences(
    context: Context,
    preferencesName: String
): SharedPreferences {
    // The master key uses the AES256_GCM scheme; preference names are then encrypted with
    // AES256_SIV and values with AES256_GCM.
    val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    return EncryptedSharedPreferences.create(
        context,
        preferencesName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
}
