/*
 * An immutable load state: two flags, an optional throwable and an error type, which default to
 * false, null and ZDErrorType.None.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType

data class WorkspaceSectionLoadState(
    val isAwaitingNetworkSettle: Boolean = false,
    val isMutationInProgress: Boolean = false,
    val activeError: Throwable? = null,
    val zdErrorType: ZDErrorType = ZDErrorType.None
)
