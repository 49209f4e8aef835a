/*
 * Deployment targets; IDC and PreIDC both count as IDC for host selection.
 */
package com.zoho.dashboardskmp

enum class ZDTargetType {
    IDC, PreIDC, Local, LocalQa, Csez, OnPremise;

    val isIDC: Boolean get() = this == IDC || this == PreIDC
    val isOnPremise: Boolean get() = this == OnPremise
}
