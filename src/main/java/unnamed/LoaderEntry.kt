package unnamed

/**
 * One registration of the model-loader registry (InsightDataRepository's dataSource list): the model class and
 * data class it serves, and the factory that builds its loader from the registry.
 */
class LoaderEntry(val modelClass: Class<*>, val dataClass: Class<*>, val factory: ViewFactory)
