/*
 * Holds one slice's computed start, end and pad angles with its value, index and datum.
 */
package com.zoho.charts.kotlin

data class ArcParams<T>(val startAngle:Double,
                         val endAngle:Double,
                         val padAngle:Double?,
                         val value:Double?,
                         val index:Int?,
                         val data:T)
