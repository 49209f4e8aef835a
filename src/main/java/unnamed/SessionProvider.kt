package unnamed

import com.zoho.zdcore.zdservice.ZDDatabaseSession

/**
 * The session container handed to AppComponent: a zdcore database session (Java names this type,
 * so it is an interface rather than an alias). AppComponent reads it as a [ServiceSession].
 */
interface SessionProvider : ZDDatabaseSession
