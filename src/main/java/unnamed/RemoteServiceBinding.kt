package unnamed

/*
 * Stand-in for the sign-in kit's bound-service client provider (an outside sign-in service that no registry serves), as
 * AccountSsoClient scopes it beside RemoteService. With no kit service here there is no client to bind: get() refuses.
 */
class RemoteServiceBinding(val repository: FolderRepository, val settings: javax.inject.Provider<*>) : javax.inject.Provider<Any?> {
    override fun get(): Any? = throw UnsupportedOperationException("the sign-in kit's service is not available here")
}
