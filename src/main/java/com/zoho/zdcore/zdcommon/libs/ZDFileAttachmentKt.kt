/*
 * Extension helpers for ZDFileAttachment, exposed to Java as static methods of ZDFileAttachmentKt.
 */
@file:JvmName("ZDFileAttachmentKt")

package com.zoho.zdcore.zdcommon.libs

val ZDFileAttachment.name: String
    get() {
        return this.fileName
    }

/**
 * A member property with the same name takes precedence over this extension, so this.mimeType
 * reads the field and does not recurse.
 */
val ZDFileAttachment.mimeType: String
    get() {
        return this.mimeType
    }

/**
 * Loads the whole content into memory and then closes the stream. A null stream becomes an
 * IllegalStateException.
 */
fun ZDFileAttachment.toByteArray(): ByteArray {
    val inputStream = contentResolver.openInputStream(uri)
    if(inputStream != null){
        inputStream.use {
            return it.readBytes()
        }
    }else{
        throw IllegalStateException("Couldn't open inputStream $uri")
    }

}
