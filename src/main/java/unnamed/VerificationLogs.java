/*
 * Holds one shared static FoldState logger built with a fixed tag.
 */
package unnamed;

public abstract class VerificationLogs {
    public static final FoldState LOGGER = new FoldState("PhoneskyVerificationUtils", 2);
}
