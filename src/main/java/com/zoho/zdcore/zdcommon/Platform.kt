/*
 * Defines a named platform; getPlatform returns AndroidPlatform, whose name fills the platformOS
 * header.
 */
package com.zoho.zdcore.zdcommon

interface Platform {
    val name: String
}

fun getPlatform(): Platform = AndroidPlatform()
