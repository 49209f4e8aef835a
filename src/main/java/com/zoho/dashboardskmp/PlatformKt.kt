/*
 * Each platform target supplies an actual implementation returning its Platform.
 */
package com.zoho.dashboardskmp

expect fun getPlatform(): Platform
