/*
 * Declares one accessor for objects that expose a style, typed as SqlDatabase.
 */
package unnamed;

public interface HasStyle {

    SqlDatabase getStyle();

}
