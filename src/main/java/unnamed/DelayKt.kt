package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends the current coroutine for at least [timeMillis] milliseconds.
 * Does not suspend at all if [timeMillis] <= 0; with [Long.MAX_VALUE] it stays suspended until cancelled.
 */
suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    // The coroutines library schedules the resume on the interceptor when it implements Delay, otherwise on its
    // default delay; Long.MAX_VALUE waits until cancelled.
    kotlinx.coroutines.delay(timeMillis)
}

/**
 * This never resumes normally; it can only end through cancellation.
 */
internal suspend fun awaitSuspended(): Nothing = suspendCancellableCoroutine {}

/**
 * The duration is rounded up, so 1.5 ms waits 2 ms.
 */
internal suspend fun delaySafely(duration: Duration): Unit = delay(duration.toDelayMillis())

// The interceptor's Delay, or null when it has none (the library then uses its own default delay).
@OptIn(InternalCoroutinesApi::class)
internal fun CoroutineContext.getDelay(): Delay? = this[ContinuationInterceptor] as? Delay

// Rounds a positive duration up to whole milliseconds; other durations give 0.
@PublishedApi
internal fun Duration.toDelayMillis(): Long = when (isPositive()) {
    // Adding 999,999 ns rounds up: 1 ns gives 1 ms, while exactly 2 ms gives 2.999999 ms and
    // truncates to 2.
    true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    false -> 0L
}
