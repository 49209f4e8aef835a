package unnamed;

/**
 * The data centre (region) of a sign-in endpoint of {@link RegistrationConfig}. The default config
 * names its one endpoint REGISTRATION.
 */
public enum EndpointKind {
    REGISTRATION
}
