/*
 * Exposes an attachment's file name and MIME type as properties, and reads its content URI fully
 * into memory.
 */
package com.zoho.dashboardskmp.libs

val ZDFileAttachment.name: String
    get() = fileName

val ZDFileAttachment.mimeType: String
    get() = mimeType

/**
 * Throws IllegalStateException when the content resolver returns no stream for the URI.
 */
internal fun ZDFileAttachment.toByteArray(): ByteArray {
    return this.contentResolver.openInputStream(uri)?.use {
        val bytes = it.readBytes()
        it.close()
        bytes
    } ?: throw IllegalStateException("Couldn't open inputStream $uri")
}
