package unnamed

/**
 * The providers AppComponent builds with itself and a case number: kind 5 is the current-user supplier it
 * hands SlotHolder (the signed-in e-mail address, which SlotHolder compares with items' createdBy, e-mail
 * addresses). Kinds 0-4 initialise the lazies flowA..flowE, which the dashboard screen reads: its dashboard
 * repository (kind 0: dashboards loaded through the admin client, kept in the user's database) and report
 * repository (kind 1); the bodies of kinds 2-4 are not in the tree, so they give null, as does the
 * dashboard repository's deleted-dashboard listener (an R8 lambda whose body is not in the tree).
 */
class AppComponentProvider(@JvmField val component: AppComponent, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> OfflineSyncCoordinator(component.adminClient, RemoteService(component.homeCache.reportDao())) { }
        1 -> ReportRepository(component.defaultContext, component.launcherSession, component.adminClient,
            component.getAppDataManager(component.defaultContext))
        5 -> component.repository.authProvider.getUserEmail()
        else -> null
    }
}
