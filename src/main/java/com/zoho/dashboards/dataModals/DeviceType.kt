package com.zoho.dashboards.dataModals

enum class DeviceType {
    SmartPhones, Tablets, LargeTablets;

    /**
     * Both tablet sizes report false.
     */
    @get:JvmName("isSmartPhoneValue")
    val isSmartPhone: Boolean get() = this == SmartPhones

    /** The same test for the callers that ask for it as a call. */
    fun isSmartPhone(): Boolean = isSmartPhone
}
