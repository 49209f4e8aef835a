package unnamed

/**
 * The producer behind the launcher screen. The launcher loads and observes it through the
 * PreferenceSource side it also implements (load, bufferedState, close).
 */
interface LauncherProducer
