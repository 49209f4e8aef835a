/*
 * Creates one MainScope at load and returns that same instance to every caller.
 */
package com.zoho.zdcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

private val mainScope = MainScope()
fun getMainScope(): CoroutineScope {
    return mainScope
}
