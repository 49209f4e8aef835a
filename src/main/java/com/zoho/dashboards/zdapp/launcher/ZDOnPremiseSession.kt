package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import unnamed.CommonUtils

/**
 * A single top-level delegate, so all access to "zd_on_premise_session" goes through one
 * declaration.
 */
private val Context.onPremiseDataStore by CommonUtils.createDataStore("zd_on_premise_session")
