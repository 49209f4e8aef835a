/*
 * Picks a scale factor for fitting a decoded image to a requested size, and whether sampling
 * favours quality or memory. The four shared instances differ only in strategyId. Id 0 caps the
 * fit-inside factor at 1. Id 1 scales so that both sides reach the request. Id 2 fits inside the
 * request. Any other id leaves the image unscaled. DEFAULT, the id 1 instance, is registered as
 * the default value of OPTION_KEY.
 */
package unnamed;

/**
 * Scaling strategies for decoded images; {@code strategyId} selects the behaviour.
 */
public final class DownsampleStrategy {
  public static final DownsampleStrategy FIT_INSIDE = new DownsampleStrategy(2);
  public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(0);
  public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(1);
  public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
  public static final DownsampleStrategy DEFAULT = AT_MOST;
  public static final OptionKey OPTION_KEY =
      OptionKey.of(
          DEFAULT,
          "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
  /**
   * Set to true in the static block, so strategy 2 returns exact float ratios and QUALITY mode.
   */
  public static final boolean EXACT_SCALING_ENABLED;

  static {
    EXACT_SCALING_ENABLED = true;
  }

  public final int strategyId;

  public DownsampleStrategy(int strategyId) {
    this.strategyId = strategyId;
  }

  public final SampleMode selectSampleMode(
      int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
    switch (this.strategyId) {
      case 0:
        float scaleFactor =
            computeScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        // Example: source 100x100 with request 200x200 gives fit-inside 2.0, capped to 1.0, so
        // QUALITY; request 50x50 gives 0.5 and defers to strategy 2.
        return scaleFactor == 1.0f
            ? SampleMode.QUALITY
            : FIT_INSIDE.selectSampleMode(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      case 1:
        return SampleMode.QUALITY;
      case 2:
        return EXACT_SCALING_ENABLED ? SampleMode.QUALITY : SampleMode.MEMORY;
      default:
        return SampleMode.QUALITY;
    }
  }

  public final float computeScaleFactor(
      int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
    int highestBit;
    switch (this.strategyId) {
      case 0:
        return Math.min(
            1.0f,
            FIT_INSIDE.computeScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
      case 1:
        // Example: source 400x200 with request 100x100 gives max(0.25, 0.5) = 0.5, so the shorter
        // side matches the request.
        return Math.max(
            requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
      case 2:
        if (EXACT_SCALING_ENABLED) {
          return Math.min(
              requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }

        // Power-of-two path: source 1000x800 with request 300x300 gives max(2, 3) = 3,
        // highestOneBit 2, factor 0.5. A zero quotient means the source is already smaller than
        // the request and gives 1.
        int integerSampleSize =
            Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
        if (integerSampleSize == 0) {
          return 1.0f;
        } else {
          highestBit = Integer.highestOneBit(integerSampleSize);
          return 1.0f / highestBit;
        }
    }
    return 1.0f;
  }
}
