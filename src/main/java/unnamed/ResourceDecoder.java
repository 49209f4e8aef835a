package unnamed;

/**
 * handles tests a model; load receives the target width, height and options.
 */
public interface ResourceDecoder {
    boolean handles(Object model);

    ApiResult load(Object model, int width, int height, LoadOptions options);
}
