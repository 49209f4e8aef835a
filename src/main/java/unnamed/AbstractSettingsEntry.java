/*
 * An empty abstract base whose only role is to make its subclasses MapLike.
 */
package unnamed;

public abstract class AbstractSettingsEntry implements MapLike {}
