/*
 * Effects the conversation passes outward; OpenItem carries a ReportDraft to be opened.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ReportDraft

sealed interface ZDAskZiaExternalEffect {
    data class OpenItem(val item: ReportDraft) : ZDAskZiaExternalEffect
}
