package unnamed

/**
 * Implementations report failure by throwing ActionException from execute.
 */
interface SuspendableAction {
        @Throws(ActionException::class)
        suspend fun execute(service: ApiService)
    }
