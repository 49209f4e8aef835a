package unnamed;

/**
 * A role of UtilityHub (its only implementor): gives a default colour, packed as Compose packs colours.
 */
public interface ValueConverter2 {
    long getDefaultColor();
}
