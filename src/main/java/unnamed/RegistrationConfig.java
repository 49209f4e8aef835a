/*
 * A mutable settings holder for a registration request, with a shared default built once in the
 * static block. In the default every flag is off, and one registration endpoint spec appears both
 * in the endpoint list and as the default endpoint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class RegistrationConfig {
    public boolean secure;
    public String domain;
    public String locale;
    public String referrer;
    public String name;
    public String path;
    public String service;
    public String query;
    public boolean enabledFlagOne;
    public boolean enabledFlagTwo;
    public boolean enabledFlagThree;
    public ArrayList endpoints;
    public EndpointSpec defaultEndpoint;
    /**
     * The default's fields are public and mutable, so a change made to it is seen by every reader.
     */
    public static final RegistrationConfig DEFAULT_CONFIG;

    public RegistrationConfig() {}

    static {
        RegistrationConfig config = new RegistrationConfig();
        config.secure = false;
        config.enabledFlagOne = false;
        config.enabledFlagTwo = false;
        config.enabledFlagThree = false;
        
        EndpointKind kind = EndpointKind.REGISTRATION;
        // The singleton list is copied into an ArrayList so it can be changed later. The default
        // endpoint is a separate EndpointSpec with the same kind, address and parameters, not the
        // same object.
        config.endpoints = new ArrayList(Collections.singletonList(
                new EndpointSpec(kind, "https://accounts.example/register?", 
                        ReportUtils.singletonMap("servicename", "AaaServer"))));
        
        config.defaultEndpoint = new EndpointSpec(kind, "https://accounts.example/register?", 
                ReportUtils.singletonMap("servicename", "AaaServer"));
        
        DEFAULT_CONFIG = config;
    }
}
