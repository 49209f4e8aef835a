/*
 * Mutable holder of transform values with neutral defaults: no translation or rotation, unit
 * scale, zero pivot and an elevation of 8.
 */
package unnamed;

public final class ElementMetrics {
        public float translateX = 0.0f;
        public float translateY = 0.0f;
        public float scaleX = 1.0f;
        public float scaleY = 1.0f;
        public float rotation = 0.0f;
        public float elevation = 8.0f;
        public float pivotX = 0.0f;
        public float pivotY = 0.0f;
        public long timestamp;

        public ElementMetrics() {
            int stable = TransformOrigin.$stable;
            // timestamp is a long copied from TransformOrigin.Center, not a reading from a clock.
            timestamp = TransformOrigin.Center;
        }
}
