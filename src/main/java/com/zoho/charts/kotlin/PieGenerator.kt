package com.zoho.charts.kotlin

/**
 * constructs a new pie generator with the default settings.
 * a pie generator generates a pie or donut chart by computing the necessary angles to represent
 * a tabular dataset numerically. Unlike other charts, a pie chart requires only a single data channel
 * to encode the size of each piece (slice) of the pie. The pie generator has the following parameters:
 * startAngle       the overall start angle of the pie layout; defaults to 0.
 * endAngle         the overall end angle of the pie layout; defaults to [tau].
 * value            the value accessor; defaults to the constant 0.
 * padAngle         the angular separation between adjacent slices; defaults to 0.
 */

open class PieGenerator<D>(){

    var value:(D) -> Double = const(0.0)
    var startAngle:(Array<D>) -> Double = const(0.0)
    var endAngle:(Array<D>) -> Double = const(tau)
    var padAngle:(Array<D>)-> Double = const(0.0)

    /**
     * renders the pie grid for the given input data. The data
     * will be returned in the same order as specified in data.
     * the parameters will contain the start and end arguments
     */

    public fun render(data:Array<D>):Array<ArcParams<D?>>{

        val n:Int = data.size
        // drawing order of the slices; it follows the input order
        val precomputedAngles:Array<Int> = Array(n) { 0 }
        val arcs = Array<ArcParams<D?>>(n) { ArcParams(0.0, 0.0, 0.0, null, null, null) }
        val values:Array<Double> = Array(n) { 0.0 }
        var a:Double = startAngle(data)
        // The span is clamped to one full turn either way, and its sign sets the drawing
        // direction.
        val da:Double = Math.min(tau, Math.max(-tau, endAngle(data) - a))
        // The pad never exceeds an equal share of the span, so padding alone cannot overrun it.
        val p:Double = Math.min(Math.abs(da) / n, padAngle(data))
        val pa:Double = if (da < 0) -p else p
        var s:Double = 0.0

        for (i in 0 until n) {
            precomputedAngles[i] = i
            val v = value(data[i])
            values[i] = v
            // Magnitudes are summed, so negative values take space just like positive ones.
            s += Math.abs(v)
        }

        // Angle per unit of value after reserving n pads. Example: span 360, 4 slices, pad 10,
        // values summing 100 gives k = 3.2. If all values are zero, each slice is only a pad wide.
        val k:Double = if (s > 0) {
            (da - n * pa) / s
        }
        else
            0.0

        for (i in 0 until n) {
            val j = precomputedAngles[i]
            val v = values[j]
            // The pad is added at the end so the next slice starts after the gap.
            val end = Math.abs(v) * k + a + pa
            arcs[j] = ArcParams(a, end, p, v, i, data[j])
            a = end
        }

        return arcs
    }

}
