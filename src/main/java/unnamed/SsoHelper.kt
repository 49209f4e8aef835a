package unnamed

import android.content.Context

// Stand-in for the SSO kit's helper, built over the application context (AccountSsoClient.get); it is the client options
// ClientConnector takes (the ServiceOptions stand-in). No member is called.
class SsoHelper(val context: Context) : ServiceOptions()
