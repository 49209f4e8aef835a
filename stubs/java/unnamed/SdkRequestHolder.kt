// The analytics SDK's request holder (the feedback sender DependencyFactory maker [10] builds); stand-in.
// Plain: it keeps what the maker hands it; nothing the app runs reaches a member of it, so it has no other.
package unnamed

import android.content.Context

class SdkRequestHolder(
    val crashConfig: CrashConfig,
    val appticsManager: AppticsManager,
    val requestConfig: SdkRequestConfig,
    val feedbackTask: FeedbackTask,
    val moduleRegistry: CacheLoader,
    val appContext: Context
)
