package unnamed

/**
 * Which organizations a choice covers; [Specific] is the one-organization scope.
 */
interface OrgScope
