package unnamed;

/** A gesture in progress, as GestureHost.activeGesture holds it. */
public interface ActiveGesture {
}
