package unnamed;

/**
 * Told when the profile asset can't be read because it is stored compressed (the asset loader
 * calls it before giving up on that asset).
 */
public interface Listener3 {
    void onReset();
}
