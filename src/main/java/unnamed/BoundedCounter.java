package unnamed;

import androidx.collection.LruCache;

public final class BoundedCounter extends LruCache {

        /**
         * Only forwards maxSize to LruCache and adds no behaviour.
         */
        public BoundedCounter(int maxSize) {
	super(maxSize);
}
}
