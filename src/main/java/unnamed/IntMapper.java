/*
 * Two int-to-int conversions, mapOut and mapIn, supplied by implementers.
 */
package unnamed;

public interface IntMapper {
  int mapOut(int value);
  int mapIn(int value);
}
