/*
 * Maps a value and Coil Options to a SuspendAction.
 */
package unnamed;

public interface ValueMapper {
    SuspendAction map(Object v, coil.request.Options context);
}
