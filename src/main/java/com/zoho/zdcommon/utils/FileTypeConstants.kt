/*
 * MIME type strings; IMAGE is a wildcard covering every image subtype.
 */
package com.zoho.zdcommon.utils

object FileTypeConstants {
    const val ANY = "application/all"
    const val PDF = "application/pdf"
    const val IMAGE = "image/*"
}
