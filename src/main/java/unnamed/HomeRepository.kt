package unnamed

/**
 * The home screen's repository (the home view model's navigator slot): [ThemeTintFirebaseHelper]
 * built by its report constructor (scope, [HomeRemoteSource], the home cache: AppComponent.homeCache, the user database); the home view model
 * reads its repository's report state and its events.
 */
typealias HomeRepository = ThemeTintFirebaseHelper
