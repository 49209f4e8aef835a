/*
 * Copies a ktor byte channel into a local file on the IO dispatcher and reports the outcome
 * through a callback instead of throwing.
 */
package com.zoho.dashboardskmp.libs

import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyAndClose
import java.io.File
import kotlinx.coroutines.Dispatchers

class ZDDownloadFile(
    val file:File,
    val progressListener:ZDDownloadProgressListener? = null,
) {

    suspend fun writeData(readChannel: ByteReadChannel, onComplete: (error:ZDErrorType) -> Unit) {
        // Any failure while opening or copying is logged and reported as ResponseError; success
        // reports None.
        try{
            val writeChannel = file.writeChannel(Dispatchers.IO)
            readChannel.copyAndClose(writeChannel)
            onComplete(ZDErrorType.None)
        } catch (e: Exception) {
            ZDLogger.e("ZDDownloadFile","read failed ${e.stackTraceToString()}")
            onComplete(ZDErrorType.ResponseError)
        }
    }

}
