/*
 * Tests whether a touch falls within a bar's span across the category axis, using left to right
 * when not rotated and top to bottom when rotated.
 */
@file:JvmName("ConversionBarTapHandlerKt")

package com.zoho.dashboards.Handlers.conversionBar

import android.graphics.RectF

fun RectF.isAboveBar(x : Float, y : Float, isRotated : Boolean) : Boolean{
    return if(isRotated){
        top < bottom && y >= top && y < bottom
    }else{
        left < right && x >= left && x < right
    }
}
