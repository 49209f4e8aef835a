/*
 * Supplies the Lato typeface in four styles from the module's font resources. Each method has a
 * default body, so implementers override only the styles they change.
 */
package com.zoho.zdcommon

import android.content.Context
import android.graphics.Typeface

interface ZDFontStyleProvider {

    fun getRegularStyle(context: Context): Typeface = context.resources.getFont(
        R.font.lato_regular
    )

    fun getItalicStyle(context: Context): Typeface = context.resources.getFont(
        R.font.lato_italic
    )

    fun getLightStyle(context: Context): Typeface = context.resources.getFont(
        R.font.lato_light
    )

    fun getBoldStyle(context: Context): Typeface = context.resources.getFont(
        R.font.lato_bold
    )

}
