/*
 * Turns a LabelValue into the string to show, through a single method.
 */
package unnamed;

public interface LabelFormatter {
   String format(LabelValue value);
}
