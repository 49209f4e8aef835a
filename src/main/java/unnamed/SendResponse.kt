package unnamed

import java.net.URL

/**
 * The answer to one upload of the event backend (CallbackDispatcher.sendRequest): the HTTP status [code], the
 * [redirectUrl] of a 30x answer (null otherwise) and the server's requested wait before the next upload
 * ([nextRequestMillis], 0 when it asked for none).
 */
data class SendResponse(
    @JvmField val code: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestMillis: Long,
)
