package unnamed

import kotlinx.coroutines.CoroutineScope

// Follows the "organizations" table
internal fun syncOrganizations(repository: AppDataManager): suspend CoroutineScope.() -> Unit = {
    val source = repository.organizationSource
    val flow = sp1.p(source.a.a, arrayOf("organizations"), kfa(12))
    flow.collect(vn(on8(repository, 0), source))
}

// Follows the "app_config" table
internal fun syncAppConfig(repository: AppDataManager): suspend CoroutineScope.() -> Unit = {
    val flow = sp1.p((repository.configSource.l as wm8).a, arrayOf("app_config"), r58(21))
    flow.collect(on8(repository, 1))
}

// Collects both states combined
internal fun syncCombinedState(repository: AppDataManager): suspend CoroutineScope.() -> Unit = {
    val flows = arrayOf<st2>(repository.firstState, repository.secondState)
    qr4.M(on8(repository, 2), s60.s, fg(gf0(3, null, 1), null, 3), flows)
}
