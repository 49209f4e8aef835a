package unnamed;

public final class BoundedCounter extends TypefaceLruCache {

        /**
         * Only forwards maxSize to TypefaceLruCache and adds no behaviour.
         */
        public BoundedCounter(int maxSize) {
	super(maxSize);
}
}
