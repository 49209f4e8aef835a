package unnamed

/**
 * A session repository that reads and writes one table through its Room [dao] (the registrar builds
 * one over the settings DAO for [DataScope] and one over the user DAO for the session).
 */
class DaoRepository<D : Any>(val dao: D)
