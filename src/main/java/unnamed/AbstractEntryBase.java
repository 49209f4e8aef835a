/*
 * Abstract empty base that marks its subclasses as MapLike without adding any members.
 */
package unnamed;

public abstract class AbstractEntryBase implements MapLike {}
