/*
 * Exposes one shared MainScope, created when the file initializes, to all callers.
 */
@file:JvmName("ZDKMPUtilKt")

package com.zoho.dashboardskmp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

private val mainScope = MainScope()
fun getMainScope(): CoroutineScope = mainScope
