/*
 * Runtime error for an incompatible on-premise server; it keeps the product name.
 */
package com.zoho.dashboards.zdapp.launcher

class ZDOnPremiseProductMismatchException(val productName: String) : RuntimeException("On-premise server is incompatible for product: $productName")
