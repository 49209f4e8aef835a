package com.zoho.dashboards.dataModals

enum class DeviceType {
    SmartPhones, Tablets, LargeTablets;

    /**
     * Both tablet sizes report false.
     */
    val isSmartPhone: Boolean get() = this == SmartPhones
}
