/*
 * Binds an EncryptedApiClient to one of two behaviours chosen by lambdaId. Id 0 configures an HTTP
 * client setup: it installs content, timeout, optional logging and user-agent plugins, and adds a
 * custom trust manager for on-premise sign-in. Any other id copies the auth provider's user agent
 * into a UserAgentConfig. Id 0 creates an id 1 instance as the user-agent plugin's configurator,
 * so the two branches work as a pair. Both branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthSetupLambda implements Function1 {
   public final int lambdaId;
   public final EncryptedApiClient client;

   public AuthSetupLambda(EncryptedApiClient client, int lambdaId) {
      this.lambdaId = lambdaId;
      this.client = client;
   }

   @Override
   public final Object invoke(Object argument) {
      int lambdaId = this.lambdaId;
      Unit unit = Unit.INSTANCE;
      EncryptedApiClient client = this.client;
      switch (lambdaId) {
         case 0: {
            HttpClientSetup setup = (HttpClientSetup) argument;
            setup.install(ContentPlugin.KEY, new PluginConfigLambda(0));
            setup.install(TimeoutPlugin.KEY, new PluginConfigLambda(1));
            boolean debug = client.debug;
            AuthEnvironment environment = client.environment;
            // The logging plugin is installed only when the client's debug flag is set.
            if (debug) {
               setup.install(LoggingPlugin.KEY, new PluginConfigLambda(2));
            }
            // The nested id 1 instance runs the default branch later, when the plugin applies its
            // configuration. The user agent is read at that point, not now.
            setup.install(UserAgentPlugin.KEY, new AuthSetupLambda(client, 1));
            environment.getAuthProvider().isOnPremiseUserSignedIn();
            ClientDefaults defaults = ApiClientConfig.DEFAULTS;
            // The custom trust manager is configured only while an on-premise user is signed in.
            if (environment.getAuthProvider().isOnPremiseUserSignedIn()) {
               environment.getAuthProvider().configureOnPremiseCustomTrustManager(setup);
            }
            return unit;
         }
         // Any id other than 0 lands here, including the 1 passed above.
         default: {
            UserAgentConfig config = (UserAgentConfig) argument;
            String userAgent = client.environment.getAuthProvider().getUserAgent();
            config.agent = userAgent;
            return unit;
         }
      }
   }
}
