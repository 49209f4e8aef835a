package com.zoho.zdcore.zdservice

/**
 * A signed-in user's data session: what the data-manager factory is built around. The session
 * the data-services registrar builds over the user's database is one.
 */
interface ZDDatabaseSession
