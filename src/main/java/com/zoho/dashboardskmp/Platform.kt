/*
 * Contract for a platform object whose name is sent as a request header.
 */
package com.zoho.dashboardskmp

interface Platform {
    val name: String
}
