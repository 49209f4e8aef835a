package unnamed;

import java.util.Map;

/**
 * One endpoint (data centre) of {@link RegistrationConfig}: its region, the sign-up page's URL and the query
 * parameters sent with it (such as servicename). CustomTabsLauncher offers the data-centre switch
 * on the sign-up page only when some endpoint has a sign-up URL.
 */
public final class EndpointSpec {
    public final EndpointKind region;
    public final String signUpUrl;
    public final Map params;

    public EndpointSpec(EndpointKind kind, String signUpUrl, Map params) {
        this.region = kind;
        this.signUpUrl = signUpUrl;
        this.params = params;
    }
}
