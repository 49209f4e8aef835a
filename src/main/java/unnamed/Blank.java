/*
 * A CellModel value where any two Blank instances are equal and all hash to 0.
 */
package unnamed;

public final class Blank extends CellModel {
  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof Blank;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "Blank(empty=)";
  }
}
