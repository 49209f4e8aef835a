/*
 * Exposes one shared SlotHolder, built with argument 3, as a static constant.
 */
package unnamed;

public abstract class ObjectPools {
    public static final SlotHolder DEFAULT_POOL = new SlotHolder(3);
}
