package com.zoho.zdsecurity

import android.content.Context
import unnamed.CommonUtils

/**
 * A top-level delegate, so every SecurityDataStoreManager uses the one "security_prefs" store.
 */
internal val Context.securityDataStore by CommonUtils.createDataStore("security_prefs")
