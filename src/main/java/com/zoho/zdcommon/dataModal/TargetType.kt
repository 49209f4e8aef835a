package com.zoho.zdcommon.dataModal

/**
 * Build targets of the product. isIDC counts both IDC and PreIDC.
 */
enum class TargetType {
    IDC,
    PreIDC,
    Local,
    WL,
    Csez,
    OnPremise;

    fun isLocal() = this == Local
    fun isIDC() = this == IDC || this == PreIDC
    fun isOnPremise() = this == OnPremise
}
