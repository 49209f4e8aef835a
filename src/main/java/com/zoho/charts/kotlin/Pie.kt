package com.zoho.charts.kotlin

/**
 * receiver extension function for computing a pie or donut chart
 */
inline fun <D> pieLayout(init: PieGenerator<D>.() -> Unit) : PieGenerator<D>{
    // init runs on a fresh generator, so settings made there replace the defaults.
    val pie = PieGenerator<D>()
    pie.init()
    return pie
}
