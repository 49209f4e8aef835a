package unnamed

/**
 * The twilight state that SlotHolder's case 19 (a copy of AppCompat's TwilightManager over a Context and a
 * LocationManager) starts with. No method of that copy survives, so nothing reads it yet.
 */
class LocationStore
