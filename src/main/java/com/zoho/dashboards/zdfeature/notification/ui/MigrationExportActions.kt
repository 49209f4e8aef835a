package com.zoho.dashboards.zdfeature.notification.ui

/* ZDNotificationsCards' migration-export download row, called by nothing (the card's MIGRATION_EXPORT case shows no
 * row); moved here unchanged so that the cards compile: the status metadata's url is in no model. */
private fun MigrationExportActions(item: NotificationItem, composer: h81, changed: Int) {
    val impl = composer as g63
    impl.startRestartGroup(1513680147)
    val dirty = if ((changed and 6) == 0) (if (impl.changed(item)) 4 else 2) or changed else changed
    if (impl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        val statusMetadata = item.metadata() as? StatusNotificationMetadata
        val url = statusMetadata?.url
        if (url == null || url.isBlank() || statusMetadata?.status() == "failure") {
            impl.endRestartGroup()?.updateScope { c: h81, _: Int -> MigrationExportActions(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
            return
        }
        NotificationCardSecondaryRow(
            `ComposableSingletons$ZDNotificationsCardsKt`.INSTANCE.`getLambda$_469799099$notification_release`(),
            impl, 6
        )
    } else {
        impl.skipToGroupEnd()
    }
    impl.endRestartGroup()?.updateScope { c: h81, _: Int -> MigrationExportActions(item, c, ChangedFlags.updateChangedFlags(changed or 1)) }
}
