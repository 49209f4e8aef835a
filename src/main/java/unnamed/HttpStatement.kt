package unnamed

import java.util.concurrent.CancellationException
import io.ktor.client.HttpClient

/**
 * A prepared request described by [builder] that is executed through [pipeline].
 **/
class HttpStatement(val builder: RequestBuilder, val pipeline: HttpClient) {
    /**
     * Completes the job of this [response], cancels its content and waits for the job to finish.
     */
    suspend fun waitForCompletion(response: HttpResponse) {
        // The handle is cast to two roles: it is first completed, then later joined as a job.
        val finishedListener = response.coroutineContext[ContextKey5]!! as CompletableJobHandle

        (finishedListener as CompletingJob).complete()

        // Failures while cancelling the content are ignored so that the join below still runs.
        try {
            ContentChannels.cancel(response.content)
        } catch (e: Throwable) {
        }

        (finishedListener as ChannelBase).join()
    }

    /**
     * Executes a copy of [builder], saves the call and returns the saved response.
     **/
    suspend fun execute(): HttpResponse {
        try {
            // Execution works on a fresh copy, so changes made while executing never reach this
            // statement's builder, and the statement can be executed again.
            val requestBuilder = RequestBuilder()
            requestBuilder.copyFrom(this.builder)
            val call = pipeline.execute(requestBuilder)
            val result = StateFactory2.saveCall(call).response

            // The saved response is taken before the live one's content is cancelled here;
            // swapping the two steps would save a call whose content is already cancelled.
            waitForCompletion(call.response)

            return result
        } catch (cause: CancellationException) {
            throw ColorUtils.unwrapCancellation(cause)
        }
    }

    override fun toString(): String = "HttpStatement[${builder.url}]"
}
