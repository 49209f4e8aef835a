/*
 * Suspends while routing the view model's external effects to onOpenItem until collection ends.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ReportDraft

internal suspend fun collectExternalEffects(
  viewModel: ZDAskZiaViewModel,
  onOpenItem: (ReportDraft) -> Unit
) {
  viewModel.externalEffects.collect(ExternalEffectCollector(onOpenItem))
}
