/*
 * Adapts a lambda to n58, with a(hq) returning compute(hq).
 */
package unnamed

data class ComputedValueHolder(val compute: (hq5) -> Any?) : n58 {
    override fun a(hq: hq5): Any? = compute.invoke(hq)
}
