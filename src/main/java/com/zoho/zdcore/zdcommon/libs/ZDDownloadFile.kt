/*
 * Streams a ByteReadChannel into a file on the IO dispatcher and reports the outcome once through
 * a callback. writeData suspends until the copy finishes, because withContext waits for the
 * coroutine it launches.
 */
package com.zoho.zdcore.zdcommon.libs

import io.ktor.util.cio.writeChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyAndClose

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZDDownloadFile(
    val file: File,
    val progressListener: ZDDownloadProgressListener? = null
) {
    suspend fun writeData(readChannel: ByteReadChannel, onComplete: (ZDErrorType) -> Unit) {
        try {
            withContext(Dispatchers.IO) {
                launch {
                    readChannel.copyAndClose(file.writeChannel(coroutineContext))
                    onComplete(ZDErrorType.None)
                }
            }
        } catch (e: Exception) {
            ZDLogger.e("ZDDownloadFile", "read failed ${e.stackTraceToString()}")
            onComplete(ZDErrorType.ResponseError)
        }
    }
}
