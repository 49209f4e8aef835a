/*
 * Holds a SuspendableAction together with a SuspendLambda block as two read-only properties.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

internal class CoroutineBinding(val scope: SuspendableAction, val block: SuspendLambda)
