package unnamed

// Stand-in for the SSO kit's last client factory in its provider graph (AccountSsoClient(ApplicationHolder)): the kit
// is an outside sign-in service; this plain stand-in hands out what the connector provider it wraps builds.
class ViewWrapper(private val connectorProvider: javax.inject.Provider<*>) : javax.inject.Provider<Any?> {
    override fun get(): Any? = connectorProvider.get()
}
