package unnamed

/**
 * An R8 lambda class's shared instance by case (AccountsDatabase.HANDLER_17). The class and its case bodies are in no file
 * of the tree and nothing reads or calls the instance, so only the case number is held.
 */
class IndexedHandler(@JvmField val kind: Int)
