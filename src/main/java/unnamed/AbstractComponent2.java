/*
 * An abstract class that adds nothing of its own to CommonUtils.
 */
package unnamed;

public abstract class AbstractComponent2 extends CommonUtils {}
