/*
 * Resumes a SuspendTask: invokeSuspend stores the incoming result, sets the sign bit of label, and
 * re-enters task.execute with this continuation.
 */
package unnamed


public class SuspendTaskContinuation constructor(public val task: SuspendTask, completion: ContinuationImpl?): ContinuationImpl(completion) { public var spilledTask: SuspendTask? = null

                        public var result: kotlin.Any? = null

                        public var label: kotlin.Int = 0
        public final override fun invokeSuspend(result: Result<Any?>) : kotlin.Any? {
          this.result = result
          this.label = this.label or Int.MIN_VALUE
          return task.execute(this)
        } }
