package unnamed;

/**
 * Converts a decoded image resource into the resource type a request asked for (a drawable into a bitmap or
 * an animated frame sequence), with the request's decode options. Returns null when it can't convert it.
 */
public interface ResourceConverter {
    ResourceHandle transformDrawable(ResourceHandle resourceHandle, com.bumptech.glide.load.Options decodeOptions);
}
