/*
 * Ten fixed location constants, whose ordinals follow declaration order.
 */
package com.zoho.dashboards.common

enum class TargetLocation {
    IDC_US, IDC_CN, IDC_EU, IDC_IN,
    PRE_US, PRE_CN, PRE_EU, PRE_IN,
    Local, CSEZ;
}
