package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound one-argument function reference under the name the tree builds it by (R8's merged reference class;
 * [kind] is its case): it calls the member of [ownerClass] that [signature] names (the JVM name before the
 * parenthesis, e.g. "process-ZmokQxo") on the bound receiver with the argument it is given. The tree builds it
 * for SchemaDescriptor.getterNotNull (7), ReportDataProcessor.process (22) and AppComponent's
 * createAppDataManager / launcherDataProvider (24, 25). Equality is the reference's (owner, name, signature,
 * receiver), as remembered references need.
 */
class AccessChecker(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val jvmName = signature.substringBefore('(')
        val method = ownerClass.declaredMethods.first { it.name == jvmName && it.parameterCount == 1 }
        method.isAccessible = true
        val parameter = method.parameterTypes[0]
        // A value-class argument (Compose's KeyEvent) reaches a mangled member unboxed, as compiled calls pass it.
        val argument = if (p1 != null && !parameter.isPrimitive && !parameter.isInstance(p1)) {
            p1.javaClass.getMethod("unbox-impl").invoke(p1)
        } else {
            p1
        }
        return method.invoke(boundReceiver, argument)
    }
}
