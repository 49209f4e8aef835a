/*
 * Builds and holds one session's object graph. The constructor pulls the data scope, settings
 * repository, workspace API and user database out of the session, then creates two encrypted
 * transports from the auth context and builds the API clients and repositories over them. Every
 * client except eventClient uses the first transport. The app data manager is made on the first
 * getAppDataManager call, through tttDataManagerFactory, and is then cached. Scopes from
 * createScope get jobs parented under jobTracker, so the manager's session-close callback, which
 * cancels and joins jobTracker, ends all of them together.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class AppComponent {
    /**
     * Null until the first getAppDataManager call. After that it holds the one manager, whatever
     * scope later calls pass.
     */
    public AppDataManager appDataManager;
    public final SessionProvider container;
    public final AuthContext repository;
    public final CoroutineScope defaultContext;
    public final Function0 contextProvider;
    public final DataScope launcherSession;
    public final DaoRepository dataStore;
    public final RemoteWorkspaceApi cache;
    public final ShareDetailsParser apiClient;
    public final DashboardRepository2 adminClient;
    public final DashboardApiClient scheduleClient;
    public final ScopeOwnerA fileClient;
    public final AnalyticsReportsApi eventClient;
    public final ShareDetailsParser visibilityViewModelFactory;
    public final AppConfigRepository identityClient;
    public final DashboardRepository2 designApiClient;
    public final ShareDetailsParser apiClients;
    public final LazyHolder flowA;
    public final LazyHolder flowB;
    public final LazyHolder flowC;
    public final LazyHolder flowD;
    public final LazyHolder flowE;
    public final kotlinx.coroutines.CompletableJob jobTracker;
    public final SlotHolder endpointScope;
    public final NotificationStrings profileRepository;
    public final PatternParser launcherViewModelFactory;
    public final AccountSsoClient pollingController;
    public final NotificationStrings cardRepository;
    public final ProxyHolder tttViewModelFactory;
    public final AccessChecker tttDataManagerFactory;
    public final AccessChecker tttLauncherDataProvider;
    public final ProductDomainConfig domainConfig;
    public final SharedApiClient sharedApiClient;
    public final ContentApiClient contentApiClient;
    // The home repository's local cache: the signed-in user's database (the session's).
    public final com.zoho.zdcore.zddatabase.ZDUserDatabase homeCache;
    // The data session's analytics tracker, set when the session reports it (DataManagerHolder's onAnalyticsTrackerInitialized).
    public SupportAnalyticsTracker analyticsTracker;

    /**
     * Each argument is null-checked through getClass, which throws NullPointerException on null,
     * before any field is set.
     */
    public AppComponent(SessionProvider container, AuthContext repository, CoroutineScope defaultContext, Function0 contextProvider) {
        container.getClass();
        repository.getClass();
        defaultContext.getClass();
        contextProvider.getClass();
        this.container = container;
        this.repository = repository;
        this.defaultContext = defaultContext;
        this.contextProvider = contextProvider;
        // The container must really be a ServiceSession. Any other SessionProvider makes this cast
        // throw ClassCastException.
        ServiceSession serviceSession = (ServiceSession) container;
        this.launcherSession = serviceSession.getDataScope();
        this.dataStore = serviceSession.getDataScope().getSettingsRepository();
        this.cache = serviceSession.getWorkspaceApi();
        this.homeCache = serviceSession.getDatabase();

        // The two transports differ only in the boolean passed to EncryptedApiClient, and both are
        // wrapped in ApiClient2 with 8. Only eventClient is built on provider2.
        EncryptedApiClient proxy = new EncryptedApiClient(repository, false);
        ApiClient2 provider = new ApiClient2(proxy, 8);
        EncryptedApiClient proxy2 = new EncryptedApiClient(repository, true);
        ApiClient2 provider2 = new ApiClient2(proxy2, 8);
        this.apiClient = new ShareDetailsParser(provider);
        this.adminClient = new DashboardRepository2(provider);
        this.scheduleClient = new DashboardApiClient(provider);
        this.fileClient = new ScopeOwnerA(provider);
        this.eventClient = new AnalyticsReportsApi(provider2);
        this.visibilityViewModelFactory = new ShareDetailsParser(provider);
        // client and cardClient are not kept as fields. They are reachable only through
        // launcherViewModelFactory and cardRepository below.
        AnalyticsReportsApi client = new AnalyticsReportsApi(provider);
        this.identityClient = new AppConfigRepository(provider);
        DashboardApiClient cardClient = new DashboardApiClient(provider);
        this.designApiClient = new DashboardRepository2(provider);
        this.apiClients = new ShareDetailsParser(provider);

        // AppComponentProvider indexes 0 to 4 feed the five LazyHolders, and index 5 goes to
        // endpointScope.
        this.flowA = new LazyHolder(new AppComponentProvider(this, 0));
        this.flowB = new LazyHolder(new AppComponentProvider(this, 1));
        this.flowC = new LazyHolder(new AppComponentProvider(this, 2));
        this.flowD = new LazyHolder(new AppComponentProvider(this, 3));
        this.flowE = new LazyHolder(new AppComponentProvider(this, 4));
        // A root job with no parent. createScope parents every job it makes under this one.
        this.jobTracker = kotlinx.coroutines.JobKt.Job(null);
        this.endpointScope = new SlotHolder(this.launcherSession, this.apiClient, this.fileClient, new AppComponentProvider(this, 5));
        this.profileRepository = new NotificationStrings(this.apiClient);
        this.launcherViewModelFactory = new PatternParser(23, this.dataStore, client);
        this.pollingController = new AccountSsoClient(this.identityClient);
        this.cardRepository = new NotificationStrings(cardClient);
        this.tttViewModelFactory = new ProxyHolder(new AccountSsoClient(provider));
        // The name and JVM descriptor strings describe the target method, so keep them in step if
        // that method is renamed or its signature changes.
        this.tttDataManagerFactory = new AccessChecker(1, this, AppComponent.class, "createAppDataManager", "createAppDataManager(Lkotlinx/coroutines/CoroutineScope;)Lcom/zoho/zdcore/zdservice/app/ZDAppDataManagerProtocol;", 0, 24);
        this.tttLauncherDataProvider = new AccessChecker(1, this, AppComponent.class, "launcherDataProvider", "launcherDataProvider(Lcom/zoho/zdcore/zdservice/app/ZDAppDataManagerProtocol;)Lcom/zoho/zdcore/zdservice/launcher/ZDLauncherDataProvider;", 0, 25);
        this.domainConfig = new ProductDomainConfig(repository.getProductDomain(), this.launcherSession);
        this.sharedApiClient = new SharedApiClient(provider);
        this.contentApiClient = new ContentApiClient(provider);
    }

    // Creates the app data manager once and returns the cached instance afterwards.
    public final AppDataManager getAppDataManager(CoroutineScope appDataScope) {
        // The cache is checked first, so the scope argument only matters on the first call. For
        // example, a first call with null builds on defaultContext, and a later call with another
        // scope still returns that same manager.
        AppDataManager add = this.appDataManager;
        if (add != null) {
            return add;
        }
        // A null scope falls back to the constructor's defaultContext.
        CoroutineScope scope = appDataScope == null ? defaultContext : appDataScope;
        return this.appDataManager = (AppDataManager) this.tttDataManagerFactory.invoke(scope);
    }

    // What tttDataManagerFactory calls (AccessChecker kind 24, by name): the manager over this session's
    // repositories, organizations, app-config client and config holder; closing it cancels and awaits jobTracker
    // (what SuspendTask kind 7 states).
    private AppDataManager createAppDataManager(CoroutineScope scope) {
        // Suspends until jobTracker and all its children finish cancelling. Once jobTracker is
        // cancelled, any job createScope makes afterwards starts out cancelled, because a Job
        // created under a cancelled parent is cancelled at once.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> onSessionClose =
                cont -> kotlinx.coroutines.JobKt.cancelAndJoin(this.jobTracker, cont);
        // onReset and onSignOut: R8 lambdas whose bodies are not in the tree; no-ops here.
        Function0<kotlin.Unit> onReset = () -> kotlin.Unit.INSTANCE;
        // Takes the sign-out reason and a continuation and returns Unit straight away.
        SessionEndHandler onSignOut = (reason, cont) -> kotlin.Unit.INSTANCE;
        // The manager receives only the scope's coroutine context, wrapped in
        // CoroutineContextHolder, not the scope object itself.
        return new AppDataManager(new CoroutineContextHolder(scope.getCoroutineContext()), this.launcherSession, onReset,
                this.cache, this.dataStore, this.identityClient, this.launcherViewModelFactory, onSessionClose, onSignOut);
    }

    /**
     * Returns a Pair of the new scope and its job, so the caller can cancel that one scope without
     * touching jobTracker.
     */
    public final Pair createScope(CoroutineScope baseScope) {
        CoroutineContext base = baseScope.getCoroutineContext();
        // A context-less scope falls back to the Main dispatcher.
        if (base == null) {
            base = kotlinx.coroutines.Dispatchers.getMain();
        }
        // The job is a child of jobTracker, so cancelling jobTracker cancels the scope built from
        // it.
        kotlinx.coroutines.CompletableJob job = kotlinx.coroutines.JobKt.Job(jobTracker);
        kotlinx.coroutines.Job parentJob = base.get(kotlinx.coroutines.Job.Key);
        // When the base context has no Job, handle stays null and the new job is tied only to
        // jobTracker. Otherwise a handler on the base's Job is registered, and its handle is
        // passed to the new job's completion handler.
        kotlinx.coroutines.DisposableHandle handle = parentJob != null ? parentJob.invokeOnCompletion(new ParentCompletionHandler(job, 1)) : null;
        job.invokeOnCompletion(new ChildCompletionHandler(handle, 1));
        // plus replaces the base's Job element with job, so coroutines launched in this scope are
        // children of job, not of the base scope's job.
        CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(base.plus(job));
        return new Pair(scope, job);
    }

    /**
     * The context a report screen's requests run in (ReportRequestRunner): the screen scope's elements without its job
     * (each request stays a child of the coroutine that makes it), on the IO dispatcher.
     */
    public final CoroutineContext requestContext(CoroutineScope scope) {
        // plus also replaces any dispatcher already in the scope, so IO always wins.
        return scope.getCoroutineContext().minusKey(kotlinx.coroutines.Job.Key).plus(kotlinx.coroutines.Dispatchers.getIO());
    }

    // Where a report screen's exports are written (ReportDataSource): the app's cache directory, where the legacy export writes.
    public final java.io.File getExportDirectory() {
        return AppContextHolder.INSTANCE.getApplication().getCacheDir();
    }
}
