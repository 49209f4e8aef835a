/*
 * Acts as a one-argument function whose behaviour is fixed by mode at construction. Modes 1 and 3
 * keep only the low 32 bits of a uu3's packed long. Modes 2 and 4 keep only the high 32 bits. Mode
 * 0 returns a new z42 with c, f and b set. Every other mode, including the 5 set by the ed8
 * constructor, casts the argument to aa3 and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StyleApplier : Lambda<Any?>, (Any?) -> Any? {

    private val mode: Int

    constructor(arity: Int, mode: Int) : super(arity) {
        this.mode = mode
    }

    /**
     * Always uses mode 5, so calls go to the outer else branch.
     */
    constructor(ed: ed8) : super(1) {
        this.mode = 5
    }

    override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            // Every mode here returns from inside this branch: mode 0 returns early with a z42,
            // and 1 to 4 return a repacked uu3.
            0, 2, 1, 3, 4 -> {
                val packed2 = when (mode) {
                    1 -> {
                        // keeps the low 32 bits and clears the high half
                        val low = (p1 as uu3).a and 4294967295L
                        // toInt turns low values of 2^31 or more negative, and the second mask
                        // strips the sign extension. For example, a = (5 shl 32) or 3 gives 3.
                        uu3((low.toInt().toLong() and 4294967295L) or (0L shl 32))
                    }

                    2 -> {
                        // keeps the high 32 bits and clears the low half
                        val size = p1 as uu3
                        // shr sign-extends, but toInt followed by shl 32 pushes those extra bits
                        // out. So a = (5 shl 32) or 3 gives exactly 5 shl 32.
                        val high = size.a shr 32
                        uu3((high.toInt().toLong() shl 32) or (0L and 4294967295L))
                    }

                    3 -> {
                        val low = (p1 as uu3).a and 4294967295L
                        uu3((low.toInt().toLong() and 4294967295L) or (0L shl 32))
                    }

                    4 -> {
                        val size = p1 as uu3
                        val high = size.a shr 32
                        uu3((high.toInt().toLong() shl 32) or (0L and 4294967295L))
                    }

                    else -> {
                        val spec = z42(z42.k)
                        spec.c = 0.5F
                        spec.f = true
                        spec.b = 0
                        return spec
                    }
                }
                return packed2


            }

            else -> {

                // A p1 that is not an aa3 throws ClassCastException here.
                val scope = p1 as aa3

                // every value here is NaN, so each setter is skipped
                if (!Float.NaN.isNaN() || !Float.NaN.isNaN()) {
                    val origin = vb3.r(
                        if (Float.NaN.isNaN()) 0.5f else Float.NaN,
                        if (!Float.NaN.isNaN()) Float.NaN else 0.5f
                    )
                    (scope as yd6).r(origin)
                }

                if (!Float.NaN.isNaN())
                    (scope as yd6).g(Float.NaN)

                if (!Float.NaN.isNaN())
                    (scope as yd6).i(Float.NaN)

                if (!Float.NaN.isNaN())
                    (scope as yd6).j(Float.NaN)

                if (!Float.NaN.isNaN())
                    (scope as yd6).t(Float.NaN)

                if (!Float.NaN.isNaN())
                    (scope as yd6).w(Float.NaN)

                if (!Float.NaN.isNaN())
                    (scope as yd6).m(Float.NaN)

                if (!Float.NaN.isNaN() || !Float.NaN.isNaN()) {
                    val first = if (Float.NaN.isNaN()) 1.0f else Float.NaN
                    val layer = scope as yd6
                    layer.k(first)
                    layer.l(if (!Float.NaN.isNaN()) Float.NaN else 1.0f)
                }

                if (!Float.NaN.isNaN())
                    (scope as yd6).b(Float.NaN)

            }
        }


        // Only the outer else branch reaches this return.
        return Unit
    }
}
