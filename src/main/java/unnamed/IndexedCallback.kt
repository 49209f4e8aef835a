package unnamed

/**
 * An R8 lambda class's shared instance by case (AccountsDatabase.CALLBACK_19). The class and its case bodies are in no file
 * of the tree and nothing reads or calls that instance, so only the case number is held. (ZDComposableContentLambda builds a
 * case 29 with two captured values and hands it on as a Function0 whose body is in no file either; DispatchingLambda4 case 26
 * invokes the name as a Compose `(index, item)` key lambda, another sense.)
 */
class IndexedCallback(@JvmField val kind: Int)
