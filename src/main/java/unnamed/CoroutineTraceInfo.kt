/*
 * Runs a one-time initializer when the object is first used. The initializer builds a stack trace
 * element named after ComposableLambdas at its own frame, then looks up two class names with fixed
 * fallbacks. flags is the only field, and it is always 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineTraceInfo {
    @JvmField
    val flags: Int = 0

    // Resolves the class names used for stack trace recovery; the results are not kept.
    init {
        val throwable = Exception()
        val simpleName = ComposableLambdas::class.java.simpleName
        // Frame 0 of a freshly created exception is the frame that created it, which is this
        // initializer.
        val topFrame = throwable.stackTrace[0]
        StackTraceElement(
            "_COROUTINE.$simpleName",
            "_",
            topFrame.fileName,
            topFrame.lineNumber
        )
        val baseContinuationClass: String? =
            runCatching { BaseContinuationImpl::class.java.canonicalName }
                .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val internalFileName: String? =
            runCatching { CoroutineTraceInfo::class.java.canonicalName }
                .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
