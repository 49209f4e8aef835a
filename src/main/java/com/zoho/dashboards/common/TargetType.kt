/*
 * Enum of target types; isIDC accepts both IDC and PreIDC, each other check matches one value, and
 * Csez matches none.
 */
package com.zoho.dashboards.common

enum class TargetType {
    IDC, PreIDC, Local, Csez, OnPremise;

    fun isLocal(): Boolean {
        return this == Local
    }

    fun isIDC(): Boolean {
        return this == IDC || this == PreIDC
    }

    fun isOnPremise(): Boolean {
        return this == OnPremise
    }
}
