package unnamed

/**
 * A role the merged holder ArrangementStrategy takes on (one of its supertypes). No caller asks it for a member;
 * it types that holder.
 */
interface CalculatorMarker
