/*
 * Passes the report draft from each OpenItem effect to the onOpenItem callback. Any other effect
 * type throws NoWhenBranchMatchedException, which ends the collection.
 */
package com.zoho.dashboards.zdfeature.askzia

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ReportDraft

internal class ExternalEffectCollector(private val onOpenItem: (ReportDraft) -> Unit) :
  FlowCollector<ZDAskZiaExternalEffect> {
  override suspend fun emit(value: ZDAskZiaExternalEffect) {
    if (value is ZDAskZiaExternalEffect.OpenItem) {
      onOpenItem(value.item)
    } else {
      throw NoWhenBranchMatchedException()
    }
  }
}
