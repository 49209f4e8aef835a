package com.zoho.zdcommon

import com.zoho.zdcommon.dataModal.TargetType
import com.zoho.zdcommon.libcontracts.SSOKit
import com.zoho.zdcommon.libcontracts.ZDAppticsFeatureProvider

/**
 * Used to provide the current product target type at run time
 * Feature details based on the target type
 * Provide SSO implementation based on the target type
 */
interface ZDFeatureProvider {

    /**
     * Provide the current target type of the Product
     */
    val targetType: TargetType

    /**
     * Feature availability at the run time
     */
    fun isSupported(view: View? = null, feature: ZDFeatures): Boolean

    /**
     * Callers that omit isOnpremise get the non-on-premise implementation.
     */
    fun getSSOImplementation(isOnpremise: Boolean = false ): SSOKit

    fun initializeAskzia(){
    }

    fun getMoreOption(){

    }

    /**
     * Null by default, so callers must handle a missing analytics provider.
     */
    fun getAppticsImpl(): ZDAppticsFeatureProvider? = null

    /**
     * Returns 0 for every key unless overridden.
     */
    fun getAppticsStringValue( id: APITrackingConstants):Long = 0
}
