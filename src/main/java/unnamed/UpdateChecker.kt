/*
 * Performs a throttled update check while holding the checker's lock. It returns early when the
 * last successful fetch is under 15 seconds old. Otherwise it calls saveFetchTime(0L) when the
 * check is forced, or when the module list, app version or language differ from those recorded in
 * prefs. It then loads app info, requests updates, records the fetch time only on success, and
 * publishes the result.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

internal class UpdateChecker(
    private val checker: UpdateChecker2,
    private val forced: Boolean
) {

    suspend fun run() {
        // Holding the lock means only one check runs at a time. The early returns inside the block
        // still release it.
        checker.stateHolder.withLock {
            // Skip when the last successful fetch happened less than 15 seconds ago.
            if (checker.lastFetchTime != 0L && System.currentTimeMillis() - checker.lastFetchTime < 15_000L) {
                return
            }

            val ctx = checker.context
            val pref = checker.prefs
            // The list starts with 4 and then gains each feature-module ID that idOf resolves.
            // Null IDs are skipped.
            val modules = arrayListOf(4)
            if (forced) checker.saveFetchTime(0L)
            FeatureModules.idOf(FeatureModule.IN_APP_RATING)?.let(modules::add)
            FeatureModules.idOf(FeatureModule.REMOTE_CONFIG)?.let(modules::add)
            FeatureModules.idOf(FeatureModule.IN_APP_UPDATE)?.let(modules::add)
            FeatureModules.idOf(FeatureModule.CROSS_PROMOTION)?.let(modules::add)
            val lastFetchedModule = pref.getString("updatesFetchedFor", "") ?: ""
            // Each module ID that containsText does not find in the stored "updatesFetchedFor"
            // value triggers saveFetchTime(0L).
            modules.forEach {
                if (!StringUtils.containsText(lastFetchedModule, it.toString(), false)) checker.saveFetchTime(0L)
            }
            if (pref.getString("updatesFetchedVersion", "") != CoroutineHelper.getVersionName(ctx)) {
                checker.saveFetchTime(0L)
            }

            // The language is the first configured locale's string form, or "en" when the locale
            // list is empty.
            val lang = LocaleListWrapper.wrap(ctx.resources.configuration.locales).let {
                if (it.isEmpty()) "en" else it.get(0).toString()
            }
            if ((pref.getString("updatesLang", "") ?: "") != lang) checker.saveFetchTime(0L)
            val fetchResult = checker.api.fetchInBackground()
            val app = checker.network.loadAppInfo()
            // When no app info is available, a failure result with UNKNOWN_FAILURE is published
            // unless a fetch is already marked in progress. Either way the run ends without
            // touching lastFetchTime.
            if (app == null) {
                if (!checker.fetching.get()) {
                    checker.publishResults(ApiResponse<AppUpdatesData>(null).apply {
                        success = false
                        reason = FailureReason.UNKNOWN_FAILURE
                    }, emptyList(), "", 0L, fetchResult)
                }
                return
            }

            val start = System.currentTimeMillis()
            val updates = checker.versionStore.runForApp(app.appId, -1) {
                checker.requestUpdates(fetchResult, lang, modules)
            }
            // Only a successful request sets lastFetchTime, so a failed request does not start the
            // 15-second window.
            if (updates.success) checker.lastFetchTime =
                System.currentTimeMillis()
            checker.publishResults(updates, modules, lang, start, fetchResult)
        }
    }
}
