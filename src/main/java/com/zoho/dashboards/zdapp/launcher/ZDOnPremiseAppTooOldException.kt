/*
 * Unchecked exception naming the product the mobile app is too old for.
 */
package com.zoho.dashboards.zdapp.launcher

class ZDOnPremiseAppTooOldException(
    val productName: String
) : RuntimeException("Mobile app is too old for product: $productName")
