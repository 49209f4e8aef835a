package unnamed

import kotlinx.coroutines.Job

/**
 * One run that holds the exclusive slot (ActionWrapper.runExclusive): the job of the scope it runs in, so that a
 * later run can cancel it, and the value its factory made for that scope.
 */
class ActiveEntry(val job: Job, val value: Any?)
