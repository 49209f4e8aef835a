/*
 * Shared constants, domain-clamped acos and asin, and a const helper building functions that
 * ignore their argument.
 */
package com.zoho.charts.kotlin

val epsilon = 1e-12
val pi = Math.PI
val tau = 360.0
val halfPi = Math.PI / 2

fun acos(x:Double):Double = if (x > 1)  0.0 else if (x < -1)  pi else Math.acos(x)
fun asin(x:Double):Double = if (x >= 1) halfPi else if (x <= -1) -halfPi else Math.asin(x)

fun <T, D> const(constantValue: T) = { d:D -> constantValue}
