/*
 * Gives implementers default event metadata from their toString and runtime simple class name.
 */
package com.zoho.dashboards.common

interface ZDEventsMeta {
    fun getEventName() = this.toString()
    fun getGroupName() = this.javaClass.simpleName
}
