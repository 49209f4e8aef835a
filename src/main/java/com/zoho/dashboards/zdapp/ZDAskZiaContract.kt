/*
 * Declares one setup call, initializeAskzia, which takes no arguments and returns nothing.
 */
package com.zoho.dashboards.zdapp

interface ZDAskZiaContract {

    fun initializeAskzia()
}
