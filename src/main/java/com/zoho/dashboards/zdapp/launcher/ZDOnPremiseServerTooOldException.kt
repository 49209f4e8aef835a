/*
 * Runtime error for an on-premise server judged too old; it keeps the product name.
 */
package com.zoho.dashboards.zdapp.launcher

class ZDOnPremiseServerTooOldException(val productName: String) : RuntimeException("On-premise server is too old for product: $productName")
