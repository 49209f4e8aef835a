// The analytics SDK's module initializer (DependencyFactory maker [19]); stand-in.
// Plain: it keeps what the maker hands it; nothing the app runs reaches a member of it, so it has no other.
package unnamed

class SdkModuleInitializer(
    val suspendingTask: SuspendingTask,
    val sessions: SessionManager,
    val sessionController: SessionController,
    val urlConfig: UrlConfig
)
