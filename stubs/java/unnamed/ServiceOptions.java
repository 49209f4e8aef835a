/*
 * Stand-in for the SSO kit's client options (an outside sign-in service that no registry serves): its client factory
 * (AccountSsoClient, TaggedHolder3's create()) hands them to ClientConnector. Plain stand-in: nothing is read from it.
 */
package unnamed;

public class ServiceOptions {
}
