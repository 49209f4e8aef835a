/*
 * A marker whose instances are all equal and share one hash code.
 */
package unnamed;

public final class EqualityMarker {
  @Override
  public final boolean equals(Object other) {
    if (other instanceof EqualityMarker) return true;
    return false;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(1);
  }
}
