/*
 * Ordered stages of a loading process, from `INITIALIZE` to `FINISHED`.
 */
package unnamed;

public enum LoadStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED;

    private LoadStage() {
    }
}
