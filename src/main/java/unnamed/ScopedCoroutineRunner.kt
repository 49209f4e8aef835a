/*
 * Runs session.execute(request) in an async coroutine on the session and awaits its result, under
 * a new Job created with the request's uiVersionInfo as parent. If the caller has a Job, that
 * Job's cancellation cancels the new one, and the link is disposed once the new Job completes.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlin.coroutines.coroutineContext

abstract class ScopedCoroutineRunner {

  companion object {
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    suspend fun runSuspended(session: ChatSession, request: HttpRequestData): Any? {
      val interceptor = request.uiVersionInfo
      val registrar = Job(interceptor)
      val context = session.coroutineContext + registrar + NoOpClickListener.callContextElement

      // Tie the new job to the caller's job and drop that link once the new job completes
      val userJob = coroutineContext[Job]
      if (userJob != null) {
        val handle = userJob.invokeOnCompletion(onCancelling = true, invokeImmediately = true) { registrar.cancel() }
        registrar.invokeOnCompletion { handle.dispose() }
      }

      val job = session.async(context + CoroutineContextHolder2(context)) {
        session.execute(request)
      }
      return job.await()
    }

  }
}
