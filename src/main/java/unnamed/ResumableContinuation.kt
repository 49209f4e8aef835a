package unnamed

/**
 * The cancellable continuation a suspended call waits on (OkHttp's callback resumes it with the response or the
 * failure; Room's cancellable query resumes it with the callable's result), under the name its users cast to.
 */
typealias ResumableContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
