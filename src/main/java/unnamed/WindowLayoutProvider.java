/*
 * Pairs a configuration parser with a source of the current window layout information.
 */
package unnamed;

public interface WindowLayoutProvider {

	ConfigParser parser();

	WindowLayoutInfo2 getWindowLayoutInfo();

}
