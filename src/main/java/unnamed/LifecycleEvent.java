package unnamed;

/**
 * Reordering the constants changes their ordinal() values, so add new ones at the end.
 */
public enum LifecycleEvent {

/**
 * Constant corresponding to the {@code configure} lifecycle event.
 */
ON_CONFIGURE,
/**
 * Constant corresponding to the {@code onCreate} lifecycle event.
 */
ON_CREATE,
/**
 * Constant corresponding to the {@code onUpgrade} lifecycle event.
 */
ON_UPGRADE,
/**
 * Constant corresponding to the {@code onDowngrade} lifecycle event.
 */
ON_DOWNGRADE,
/**
 * Constant corresponding to the {@code onOpen} lifecycle event.
 */
ON_OPEN

}
