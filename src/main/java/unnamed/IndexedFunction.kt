package unnamed

/**
 * An R8 lambda class's shared instances by case (AccountsDatabase.FUNCTION_16 … FUNCTION_22). The class and its case bodies
 * are in no file of the tree and nothing reads or calls these instances, so only the case number is held.
 */
class IndexedFunction(@JvmField val kind: Int)
